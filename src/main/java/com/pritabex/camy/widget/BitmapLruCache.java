/*
 * Bitmap LRU cache whose maxSize counts kilobytes, because each entry's cost is its byte count
 * divided by 1024.
 */
package com.pritabex.camy.widget;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapLruCache extends LruCache<String, Bitmap> {
   public BitmapLruCache(int maxSize) {
      super(maxSize);
   }

   // Size entries in kilobytes.
   @Override
   public int sizeOf(String key, Bitmap value) {
      Bitmap bitmap = value;
      // Integer division: a 1920x1080 ARGB_8888 bitmap (8,294,400 bytes) counts as 8100, and a
      // bitmap under 1024 bytes counts as 0.
      return bitmap.getByteCount() / 1024;
   }
}
