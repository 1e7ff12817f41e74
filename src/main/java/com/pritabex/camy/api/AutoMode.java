/*
 * Auto modes. Unknown alone has no @v9.b_2 string; the other four carry lowercase ones.
 */
package com.pritabex.camy.api;

public enum AutoMode {
    Unknown,
    @com.google.gson.annotations.SerializedName("pan") Pan,
    @com.google.gson.annotations.SerializedName("follow") Follow,
    @com.google.gson.annotations.SerializedName("fpv") Fpv,
    @com.google.gson.annotations.SerializedName("safety") Safety
}
