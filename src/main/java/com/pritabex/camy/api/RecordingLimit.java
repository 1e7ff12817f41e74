/*
 * Unknown lacks a v9.b_2 string; the other constants map to "off" or a minute count.
 */
package com.pritabex.camy.api;

public enum RecordingLimit {
   Unknown,
   @com.google.gson.annotations.SerializedName("off")
   Off,
   @com.google.gson.annotations.SerializedName("3min")
   VALUE_3MIN,
   @com.google.gson.annotations.SerializedName("5min")
   VALUE_5MIN,
   @com.google.gson.annotations.SerializedName("10min")
   VALUE_10MIN,
   @com.google.gson.annotations.SerializedName("30min")
   VALUE_30MIN;
}
