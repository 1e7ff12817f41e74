/*
 * Shutter speed settings from 8 down to 1/8000, in declaration order. Each constant carries its
 * text twice, once in the v9.b_2 annotation and once in the string field, and getStringValue shows
 * that text unchanged.
 */
package com.pritabex.camy.api;

import app.preset.ErrorMessage;

public enum ShutterSpeed implements StringValueHolder {
    /**
     * Unknown has an empty string and no annotation.
     */
    Unknown(""),
    @com.google.gson.annotations.SerializedName("8") VALUE_8("8"),
    @com.google.gson.annotations.SerializedName("4") VALUE_4("4"),
    @com.google.gson.annotations.SerializedName("2") VALUE_2("2"),
    @com.google.gson.annotations.SerializedName("1") VALUE_1("1"),
    /**
     * From here on the names use the denominator, so VALUE_15 stands for "1/15" while VALUE_8
     * above stands for "8".
     */
    @com.google.gson.annotations.SerializedName("1/15") VALUE_15("1/15"),
    @com.google.gson.annotations.SerializedName("1/25") VALUE_25("1/25"),
    @com.google.gson.annotations.SerializedName("1/30") VALUE_30("1/30"),
    @com.google.gson.annotations.SerializedName("1/50") VALUE_50("1/50"),
    @com.google.gson.annotations.SerializedName("1/60") VALUE_60("1/60"),
    @com.google.gson.annotations.SerializedName("1/100") VALUE_100("1/100"),
    @com.google.gson.annotations.SerializedName("1/120") VALUE_120("1/120"),
    @com.google.gson.annotations.SerializedName("1/125") VALUE_125("1/125"),
    @com.google.gson.annotations.SerializedName("1/200") VALUE_200("1/200"),
    @com.google.gson.annotations.SerializedName("1/240") VALUE_240("1/240"),
    @com.google.gson.annotations.SerializedName("1/250") VALUE_250("1/250"),
    @com.google.gson.annotations.SerializedName("1/400") VALUE_400("1/400"),
    @com.google.gson.annotations.SerializedName("1/500") VALUE_500("1/500"),
    @com.google.gson.annotations.SerializedName("1/800") VALUE_800("1/800"),
    @com.google.gson.annotations.SerializedName("1/1000") VALUE_1000("1/1000"),
    @com.google.gson.annotations.SerializedName("1/2000") VALUE_2000("1/2000"),
    @com.google.gson.annotations.SerializedName("1/4000") VALUE_4000("1/4000"),
    @com.google.gson.annotations.SerializedName("1/8000") VALUE_8000("1/8000");

    private final String string;

    ShutterSpeed(String string) {
        this.string = string;
    }

    public final String getString() {
        return this.string;
    }

    @Override
    public ErrorMessage getStringValue() {
        return new ErrorMessage.RawMessage(this.string);
    }
}
