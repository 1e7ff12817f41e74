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
    @v9.b_2("8") VALUE_8("8"),
    @v9.b_2("4") VALUE_4("4"),
    @v9.b_2("2") VALUE_2("2"),
    @v9.b_2("1") VALUE_1("1"),
    /**
     * From here on the names use the denominator, so VALUE_15 stands for "1/15" while VALUE_8
     * above stands for "8".
     */
    @v9.b_2("1/15") VALUE_15("1/15"),
    @v9.b_2("1/25") VALUE_25("1/25"),
    @v9.b_2("1/30") VALUE_30("1/30"),
    @v9.b_2("1/50") VALUE_50("1/50"),
    @v9.b_2("1/60") VALUE_60("1/60"),
    @v9.b_2("1/100") VALUE_100("1/100"),
    @v9.b_2("1/120") VALUE_120("1/120"),
    @v9.b_2("1/125") VALUE_125("1/125"),
    @v9.b_2("1/200") VALUE_200("1/200"),
    @v9.b_2("1/240") VALUE_240("1/240"),
    @v9.b_2("1/250") VALUE_250("1/250"),
    @v9.b_2("1/400") VALUE_400("1/400"),
    @v9.b_2("1/500") VALUE_500("1/500"),
    @v9.b_2("1/800") VALUE_800("1/800"),
    @v9.b_2("1/1000") VALUE_1000("1/1000"),
    @v9.b_2("1/2000") VALUE_2000("1/2000"),
    @v9.b_2("1/4000") VALUE_4000("1/4000"),
    @v9.b_2("1/8000") VALUE_8000("1/8000");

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
