/*
 * Gimbal direction values. Recenter, Selfie and Front carry @v9.b_2 strings, and every constant
 * reports the item name gimbal_dir and returns itself as its value.
 */
package com.pritabex.camy.api;

public enum GimbalDirection implements ItemValue<GimbalDirection> {
    Unknown,
    @com.google.gson.annotations.SerializedName("recenter") Recenter,
    @com.google.gson.annotations.SerializedName("selfie") Selfie,
    @com.google.gson.annotations.SerializedName("front") Front;

    private final transient String itemName = "gimbal_dir";

    @Override
    public String getItemName() {
        return itemName;
    }

    @Override
    public GimbalDirection getValue() {
        return this;
    }
}
