/*
 * Storage states. Unknown has no @v9.b_2 string, and UsbMode maps to the string msc.
 */
package com.pritabex.camy.api;

public enum StorageState {
    Unknown,
    @com.google.gson.annotations.SerializedName("inserted") Inserted,
    @com.google.gson.annotations.SerializedName("ejected") Ejected,
    @com.google.gson.annotations.SerializedName("full") Full,
    @com.google.gson.annotations.SerializedName("error") Error,
    @com.google.gson.annotations.SerializedName("msc") UsbMode
}
