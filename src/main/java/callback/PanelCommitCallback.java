/*
 * Runs once the main panel list has taken a new list (ListAdapter.submitList commit callback):
 * the content list goes back to its first item.
 */
package callback;

import com.pritabex.camy.MainActivity;

public final class PanelCommitCallback implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public PanelCommitCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.getMainLayout().contentList.scrollToPosition(0);
    }
}
