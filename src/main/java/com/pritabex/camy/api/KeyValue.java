/*
 * Pairs a typed value with a string key; MotionClear implements it with key "mclear".
 */
package com.pritabex.camy.api;

public interface KeyValue<T> {
   T getValue();

   String getKey();
}
