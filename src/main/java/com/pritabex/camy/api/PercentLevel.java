/*
 * Percentage levels from off to 100% in quarter steps, with Unknown as the unannotated first
 * constant.
 */
package com.pritabex.camy.api;

public enum PercentLevel {
    Unknown,
    @com.google.gson.annotations.SerializedName("off") Off,
    @com.google.gson.annotations.SerializedName("25%") Quarter,
    @com.google.gson.annotations.SerializedName("50%") Half,
    @com.google.gson.annotations.SerializedName("75%") ThreeQuarters,
    @com.google.gson.annotations.SerializedName("100%") Max;
}
