/*
 * Callback contract for reporting a click on a view at a list position.
 */
package app.gallery2;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View view, int position);
}
