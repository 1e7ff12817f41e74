/*
 * Dismisses the main-screen tutorial overlay. If the tutorial's check box is selected,
 * main_tutorial_passed is saved as true in preferences. The tutorial view is then removed from
 * MainActivity's root layout. The preference is written before the removal, so it is kept even
 * when the binding is null and the removal throws.
 */
package app.ui;

import android.view.View;

import app.util.PreferenceHelper;

import com.pritabex.camy.MainActivity;
import databinding.MainBinding;
import databinding.TutorialBinding;

public final class TutorialDismissClickListener implements View.OnClickListener {
    public final TutorialBinding inflatedBinding;
    public final MainActivity activity;
    public final MainActivity mainActivity;
    /**
     * The view to remove. It has to be a direct child of rootLayout, or removeView leaves the
     * layout unchanged.
     */
    public final View tutorialView;

    public TutorialDismissClickListener(TutorialBinding tutorialBinding, MainActivity mainActivity, MainActivity mainActivity2, View view) {
        this.inflatedBinding = tutorialBinding;
        this.activity = mainActivity;
        this.mainActivity = mainActivity2;
        this.tutorialView = view;
    }

    @Override
    public final void onClick(View view) {
        TutorialBinding tutorialBinding = this.inflatedBinding;
        MainActivity mainActivity = this.activity;
        MainActivity mainActivity2 = this.mainActivity;
        View view2 = this.tutorialView;
        int i10 = MainActivity.NO_ARG;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tutorialBinding, "$inflatedBinding");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "$activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity2, "this$0");
        // The box's selected state is tested, not a checked state. An unselected box leaves the
        // preference unchanged rather than writing false, so a true saved earlier stays.
        if (tutorialBinding.checkBox.isSelected()) {
            PreferenceHelper.putBoolean(mainActivity, "main_tutorial_passed", true);
        }
        MainBinding mainBinding = mainActivity2.binding;
        if (mainBinding != null) {
            mainBinding.root.removeView(view2);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
