/*
 * One shared, stateless click listener that flips the selected state of whatever view is clicked;
 * XOR with true is plain negation.
 */
package app.ui;

import android.view.View;

public final class SelectionToggleListener implements View.OnClickListener {

    public static final SelectionToggleListener instance = new SelectionToggleListener();

    @Override
    public final void onClick(View view) {
        boolean z = true ^ view.isSelected();
        view.setSelected(z);
    }
}
