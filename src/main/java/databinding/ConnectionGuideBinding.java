/*
 * View binding of layout activity_connection_guide (the paged connection guide).
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

public final class ConnectionGuideBinding {
    public final ConstraintLayout root;
    public final ViewPager2 viewPager;
    public final TextView nextButton;

    public ConnectionGuideBinding(ConstraintLayout root, ViewPager2 viewPager, TextView nextButton) {
        this.root = root;
        this.viewPager = viewPager;
        this.nextButton = nextButton;
    }
}
