/*
 * Callback contract for reporting a long click on a view at a position.
 */
package app.gallery2;

import android.view.View;

public interface OnItemLongClickListener {

    void onItemLongClick(View view, int position);
}
