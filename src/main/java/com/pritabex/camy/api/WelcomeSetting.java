/*
 * Three-state setting where only On holds true; toRequestParam pairs the key "welcome" with that
 * boolean, so Unknown and Off both send false.
 */
package com.pritabex.camy.api;

public enum WelcomeSetting implements RequestParamSource {
   Unknown(false),
   On(true),
   Off(false);

   private final boolean value;

   public final boolean getValue() {
      return this.value;
   }

   private WelcomeSetting(boolean value) {
      this.value = value;
   }

   @Override
   public kotlin.Pair<String, Object> toRequestParam() {
      return new kotlin.Pair<>("welcome", this.value);
   }
}
