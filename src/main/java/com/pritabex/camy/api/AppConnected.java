/*
 * Item named "is_app_connected" wrapping one boolean, which getValue returns boxed because the raw
 * ItemValue type is implemented. Equality compares only that boolean, and hashCode maps true to 1
 * and false to 0, so all instances fall into just two equal groups.
 */
package com.pritabex.camy.api;

public final class AppConnected implements ItemValue {
   public final boolean isAppConnected;

   @Override
   public Object getValue() {
      return this.isAppConnected;
   }

   @Override
   public String getItemName() {
      return "is_app_connected";
   }

   public AppConnected(boolean isAppConnected) {
      this.isAppConnected = isAppConnected;
   }

   @Override
   public boolean equals(Object o) {
      boolean equal;
      if (this != o) {
         if (o instanceof AppConnected) {
            AppConnected other = (AppConnected)o;
            if (this.isAppConnected == other.isAppConnected) {
               return true;
            }
         }

         return false;
      } else {
         equal = true;
      }

      return equal;
   }

   @Override
   public int hashCode() {
      return this.isAppConnected ? 1 : 0;
   }

   @Override
   public String toString() {
      return "AppConnected(isAppConnected=" + this.isAppConnected + ')';
   }
}
