/*
 * Unknown lacks a v9.b_2 string; the other constants map to "off" or a minute count.
 */
package com.pritabex.camy.api;

public enum RecordingLimit {
   Unknown,
   @v9.b_2("off")
   Off,
   @v9.b_2("3min")
   VALUE_3MIN,
   @v9.b_2("5min")
   VALUE_5MIN,
   @v9.b_2("10min")
   VALUE_10MIN,
   @v9.b_2("30min")
   VALUE_30MIN;
}
