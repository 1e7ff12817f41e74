/*
 * Base checked exception for this package, built with or without a message.
 */
package com.pritabex.camy.api;

public class CamyException extends Exception {
   public CamyException() {
   }

   public CamyException(String message) {
      super(message);
   }
}
