/*
 * Dispatches clicks for MainActivity by the type fixed at construction. Type 0 opens the
 * start-edge drawer. Type 1 opens GalleryViewerActivity for the header video whose adapter
 * position is stored in the clicked view's tag. Type 2 starts ManualActivity and then calls
 * b(8388611) on the drawer. Any other value hands off to MainActivity.handleClick. Each branch
 * reads the activity's binding or headerVideoAdapter at click time, so a null value there aborts
 * the click with an exception instead of being ignored.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.gallery2.MainHeaderVideoAdapter;
import app.gallery2.MainHeaderVideoItem;

import com.pritabex.camy.GalleryViewerActivity;
import com.pritabex.camy.MainActivity;
import com.pritabex.camy.ManualActivity;
import databinding.MainBinding;

/** Click listener shared by several views of {@link MainActivity}; {@code type} selects the action. */
public final class MainClickListener2 implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Values other than 0, 1 and 2 all fall to the default branch,
     * so 3 or -1 both end in handleClick.
     */
    public final int type;
    public final MainActivity activity;

    public MainClickListener2(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                // Open the drawer at the start edge (8388611 = Gravity.START)
                MainActivity mainActivity = this.activity;
                int i10 = MainActivity.NO_ARG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                MainBinding mainBinding = mainActivity.binding;
                if (mainBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                DrawerLayout drawerLayout = mainBinding.drawerLayout;
                // openDrawer raises IllegalArgumentException when no drawer view has this gravity.
                drawerLayout.openDrawer(8388611);
                return;
            }
            case 1: {
                MainActivity mainActivity = this.activity;
                int i10 = MainActivity.NO_ARG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The tag must hold the item's position as an Integer. A missing or non-Integer
                // tag makes num null, and the click then does nothing.
                Object tag = view.getTag();
                Integer num = tag instanceof Integer ? (Integer) tag : null;
                if (num != null) {
                    int intValue = num.intValue();
                    MainHeaderVideoAdapter mainHeaderVideoAdapter = mainActivity.headerVideoAdapter;
                    if (mainHeaderVideoAdapter == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("headerVideoAdapter");
                        throw null;
                    }
                    // A null item ends the click without starting any activity.
                    MainHeaderVideoItem item = mainHeaderVideoAdapter.getItem(intValue);
                    if (item != null) {
                        Intent intent = new Intent(mainActivity, GalleryViewerActivity.class);
                        // Only the item's data field is passed to the viewer, under the
                        // gallery_viewer_data key.
                        intent.putExtra("gallery_viewer_data", item.data);
                        mainActivity.startActivity(intent);
                    }
                }
                return;
            }
            case 2: {
                MainActivity mainActivity = this.activity;
                int i10 = MainActivity.NO_ARG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The manual screen is started before the binding is read. If the binding is null,
                // ManualActivity has already been launched when the exception is thrown.
                mainActivity.startActivity(new Intent(mainActivity, ManualActivity.class));
                MainBinding mainBinding = mainActivity.binding;
                if (mainBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Uses the same start-edge gravity value as case 0.
                mainBinding.drawerLayout.closeDrawer(8388611);
                return;
            }
            default: {
                MainActivity mainActivity = this.activity;
                int i10 = MainActivity.NO_ARG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.connectToCamy();
                return;
            }
        }
    }
}
