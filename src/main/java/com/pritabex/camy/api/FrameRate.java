/*
 * Immutable frame rate whose display text is the number followed by "fps", e.g. 30 gives "30fps".
 * equals and hashCode use fps alone, so two instances with the same rate are interchangeable,
 * including as map keys.
 */
package com.pritabex.camy.api;

import app.preset.ErrorMessage;

public final class FrameRate implements StringValueHolder {
   public final int fps;

   /**
    * The no-argument form sets fps to 0, shown as "0fps".
    */
   public FrameRate() {
      this(0);
   }

   public FrameRate(int fps) {
      this.fps = fps;
   }

   @Override
   public ErrorMessage getStringValue() {
      return new ErrorMessage.RawMessage(String.valueOf(this.fps) + "fps");
   }

   @Override
   public boolean equals(Object o) {
      boolean equal;
      if (this != o) {
         if (o instanceof FrameRate) {
            FrameRate other = (FrameRate)o;
            if (this.fps == other.fps) {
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
      return this.fps;
   }

   @Override
   public String toString() {
      return "FrameRate(fps=" + this.fps + ')';
   }
}
