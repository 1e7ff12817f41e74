/*
 * Move commands. toRequestParam pairs the key move with the constant itself, so Left gives (move,
 * Left).
 */
package com.pritabex.camy.api;

public enum MoveDirection implements RequestParamSource {
    @v9.b_2("right") Right,
    @v9.b_2("left") Left,
    @v9.b_2("up") Up,
    @v9.b_2("down") Down,
    @v9.b_2("stop") Stop;

    @Override
    public lb.e_2<String, Object> toRequestParam() {
        return new lb.e_2<>("move", this);
    }
}
