/*
 * Touch types. Unknown has no @v9.b_2 string, while None, Single and Double each have one.
 */
package com.pritabex.camy.api;

public enum TouchType {
    Unknown,
    @com.google.gson.annotations.SerializedName("none") None,
    @com.google.gson.annotations.SerializedName("single") Single,
    @com.google.gson.annotations.SerializedName("double") Double
}
