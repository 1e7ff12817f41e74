/*
 * Holds four references typed as Object. The no-argument constructor fills them with fresh empty
 * containers, the other with the given views, so callers must know which constructor built an
 * instance before casting.
 */
package transition;

import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.constraintlayout.widget.ConstraintLayout;

public class ViewCache {
  public final Object layoutCache;
  public final Object imageCache;
  public final Object sparseCache;
  public final Object textCache;

  public ViewCache() {
    layoutCache = new ArrayMap();
    imageCache = new ArrayMap();
    sparseCache = new SparseArray();
    textCache = new LongSparseArray();
  }

  public ViewCache(ConstraintLayout layout, ImageView image, TextView sparse, TextView text) {
    layoutCache = layout;
    imageCache = image;
    sparseCache = sparse;
    textCache = text;
  }
}
