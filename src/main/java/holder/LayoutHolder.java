/*
 * View binding of layout main_title (included as mainTitleLayout in main_layout): the main title
 * bar. The field names are the ones its callers read: stackTrace is the drawer menu image, extra
 * the camera (connect) image and cause the connection message text.
 */
package holder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutHolder {
    public final ConstraintLayout root;
    public final ImageView extra;
    public final ImageView stackTrace;
    public final TextView cause;

    public LayoutHolder(ConstraintLayout root, ImageView camyPreview, ImageView mainMenu, TextView connectionMessage) {
        this.root = root;
        this.extra = camyPreview;
        this.stackTrace = mainMenu;
        this.cause = connectionMessage;
    }
}
