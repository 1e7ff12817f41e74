/*
 * Carries a preset index as an ItemValue, sent as item preset with the number boxed as an Integer.
 */
package com.pritabex.camy.api;

public final class PresetNumberParam implements ItemValue {

  public final int number;

  @Override
  public String getItemName() {
    return "preset";
  }

  @Override
  public Object getValue() { return number; }

  public PresetNumberParam(int number) {
    this.number = number;
  }

  public int hashCode() {
    // The hash equals the number itself and matches equals, which compares only number; for
    // example, preset 5 hashes to 5.
    return Integer.hashCode(this.number);
  }

  public String toString() {
    return "Preset(number=" + this.number + ')';
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof PresetNumberParam)) {
      return false;
    } else {
      PresetNumberParam that = (PresetNumberParam)other;
      return this.number == that.number;
    }
  }
}
