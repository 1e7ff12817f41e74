package com.pritabex.camy.api;

/**
 * CamyException subtype with no extra state, built with or without a message.
 */
public final class CamyIllegalStateException extends CamyException {
   public CamyIllegalStateException() {
   }

   public CamyIllegalStateException(String message) {
      super(message);
   }
}
