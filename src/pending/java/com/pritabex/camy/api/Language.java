/*
 * Language constants, each except Unknown tagged with a v9.b_2 string. Only Korean has a string
 * resource; every other constant, Unknown included, returns 0 from getStringRes.
 */
package com.pritabex.camy.api;

import com.pritabex.camy.R;

public enum Language {
   Unknown(0),
   @v9.b_2("kor")
   Korean(R.string.lang_kor),
   @v9.b_2("eng")
   English(0),
   @v9.b_2("chn_s")
   ChineseSimple(0),
   @v9.b_2("chn_t")
   ChineseTraditional(0),
   @v9.b_2("spn")
   Spanish(0),
   @v9.b_2("frn")
   French(0),
   @v9.b_2("ger")
   German(0),
   @v9.b_2("jpn")
   Japan(0);

   private final int stringRes;

   public final int getStringRes() {
      return this.stringRes;
   }

   private Language(int stringRes) {
      this.stringRes = stringRes;
   }
}
