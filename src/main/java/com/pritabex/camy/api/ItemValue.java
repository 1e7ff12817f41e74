/*
 * Pairs a typed value with an item name; AppConnected and CameraMode implement it.
 */
package com.pritabex.camy.api;

public interface ItemValue<T> {
   T getValue();

   String getItemName();
}
