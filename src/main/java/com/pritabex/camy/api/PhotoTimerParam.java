/*
 * Carries a timer length as an ItemValue, sent as item photo_timer with an Integer value that
 * filterNonNull always keeps, because boxing an int never yields null.
 */
package com.pritabex.camy.api;

public final class PhotoTimerParam implements ItemValue<Integer> {

  public final int seconds;

  @Override
  public String getItemName() {
    return "photo_timer";
  }

  @Override
  public Integer getValue() { return seconds; }

  public PhotoTimerParam(int seconds) {
    this.seconds = seconds;
  }

  public int hashCode() {
    // Integer.hashCode of an int is the int itself, so PhotoTimerParam(3) hashes to 3.
    return Integer.hashCode(this.getValue().intValue());
  }

  public String toString() {
    return "PhotoTimer(value=" + this.getValue().intValue() + ')';
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof PhotoTimerParam)) {
      return false;
    } else {
      PhotoTimerParam that = (PhotoTimerParam)other;
      return this.getValue().intValue() == that.getValue().intValue();
    }
  }
}
