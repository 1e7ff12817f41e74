/*
 * Move commands. toRequestParam pairs the key move with the constant itself, so Left gives (move,
 * Left).
 */
package com.pritabex.camy.api;

public enum MoveDirection implements RequestParamSource {
    @com.google.gson.annotations.SerializedName("right") Right,
    @com.google.gson.annotations.SerializedName("left") Left,
    @com.google.gson.annotations.SerializedName("up") Up,
    @com.google.gson.annotations.SerializedName("down") Down,
    @com.google.gson.annotations.SerializedName("stop") Stop;

    @Override
    public kotlin.Pair<String, Object> toRequestParam() {
        return new kotlin.Pair<>("move", this);
    }
}
