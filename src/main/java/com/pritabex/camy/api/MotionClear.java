/*
 * Key-value pair with the fixed key "mclear" and a string value, returned as Object because the
 * raw KeyValue type is implemented. equals and hashCode use only the value, since the key never
 * differs. The value must be non-null, because both methods call methods on it.
 */
package com.pritabex.camy.api;

public final class MotionClear implements KeyValue {
   public final String key = "mclear";
   public final String value;

   public MotionClear(String value) {
      this.value = value;
   }

   @Override
   public Object getValue() {
      return this.value;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof MotionClear)) {
         return false;
      } else {
         MotionClear other = (MotionClear)o;
         if (!this.value.equals(other.value)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public String getKey() {
      return this.key;
   }

   @Override
   public int hashCode() {
      return this.value.hashCode();
   }

   @Override
   public String toString() {
      return "MotionClear(value=" + this.value + ')';
   }
}
