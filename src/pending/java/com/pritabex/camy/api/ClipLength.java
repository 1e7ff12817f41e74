/*
 * Unknown lacks a v9.b_2 string; the other constants map to "off", "15sec" or a minute count.
 */
package com.pritabex.camy.api;

public enum ClipLength {
   Unknown,
   @v9.b_2("off")
   Off,
   @v9.b_2("15sec")
   VALUE_15SEC,
   @v9.b_2("1min")
   VALUE_1MIN,
   @v9.b_2("3min")
   VALUE_3MIN,
   @v9.b_2("5min")
   VALUE_5MIN,
   @v9.b_2("10min")
   VALUE_10MIN;
}
