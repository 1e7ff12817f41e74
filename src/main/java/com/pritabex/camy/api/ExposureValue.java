/*
 * Exposure value kept as a string and shown unchanged through ErrorMessage.RawMessage. equals and
 * hashCode use only that string, and toString prints it as Ev(ev=...). The string must be
 * non-null, because equals and hashCode call methods on it.
 */
package com.pritabex.camy.api;

import app.preset.ErrorMessage;

public final class ExposureValue implements StringValueHolder {
   public final String ev;

   public ExposureValue(String ev) {
      this.ev = ev;
   }

   @Override
   public ErrorMessage getStringValue() {
      return new ErrorMessage.RawMessage(this.ev);
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof ExposureValue)) {
         return false;
      } else {
         ExposureValue other = (ExposureValue)o;
         if (!this.ev.equals(other.ev)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      return this.ev.hashCode();
   }

   @Override
   public String toString() {
      return "Ev(ev=" + this.ev + ')';
   }
}
