/*
 * Lists the ISO sensitivity settings. Every constant except Unknown carries a v9.b_2 annotation
 * with its wire text, and getStringValue maps each constant to a display message.
 */
package com.pritabex.camy.api;

import app.preset.ErrorMessage;
import com.pritabex.camy.R;

public enum IsoSensitivity implements StringValueHolder {
    Unknown,
    @com.google.gson.annotations.SerializedName("auto") Auto,
    @com.google.gson.annotations.SerializedName("100") VALUE_100,
    @com.google.gson.annotations.SerializedName("200") VALUE_200,
    @com.google.gson.annotations.SerializedName("400") VALUE_400,
    @com.google.gson.annotations.SerializedName("800") VALUE_800,
    @com.google.gson.annotations.SerializedName("1600") VALUE_1600,
    @com.google.gson.annotations.SerializedName("3200") VALUE_3200;

    @Override
    public ErrorMessage getStringValue() {
        // Auto uses a localized resource string, while the numeric levels are shown as their raw
        // digits, for example VALUE_400 gives "400".
        switch (this) {
            case Auto:
                return new ErrorMessage.ResourceMessage(R.string.common_auto);
            case VALUE_100:
                return new ErrorMessage.RawMessage("100");
            case VALUE_200:
                return new ErrorMessage.RawMessage("200");
            case VALUE_400:
                return new ErrorMessage.RawMessage("400");
            case VALUE_800:
                return new ErrorMessage.RawMessage("800");
            case VALUE_1600:
                return new ErrorMessage.RawMessage("1600");
            case VALUE_3200:
                return new ErrorMessage.RawMessage("3200");
            // Only Unknown reaches this branch, since every other constant has its own case; it
            // gets a RawMessage built from null and 1.
            default:
                return new ErrorMessage.RawMessage(null, 1);
        }
    }
}
