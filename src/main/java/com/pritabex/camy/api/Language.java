/*
 * Language constants, each except Unknown tagged with a v9.b_2 string. Only Korean has a string
 * resource; every other constant, Unknown included, returns 0 from getStringRes.
 */
package com.pritabex.camy.api;

import com.pritabex.camy.R;

public enum Language {
   Unknown(0),
   @com.google.gson.annotations.SerializedName("kor")
   Korean(R.string.lang_kor),
   @com.google.gson.annotations.SerializedName("eng")
   English(0),
   @com.google.gson.annotations.SerializedName("chn_s")
   ChineseSimple(0),
   @com.google.gson.annotations.SerializedName("chn_t")
   ChineseTraditional(0),
   @com.google.gson.annotations.SerializedName("spn")
   Spanish(0),
   @com.google.gson.annotations.SerializedName("frn")
   French(0),
   @com.google.gson.annotations.SerializedName("ger")
   German(0),
   @com.google.gson.annotations.SerializedName("jpn")
   Japan(0);

   private final int stringRes;

   public final int getStringRes() {
      return this.stringRes;
   }

   private Language(int stringRes) {
      this.stringRes = stringRes;
   }
}
