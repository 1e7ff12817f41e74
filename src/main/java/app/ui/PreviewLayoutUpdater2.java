/*
 * Switches PreviewActivity into a layout with the settings view on top. It hides the preset view,
 * turns off the overlay and the joystick, and shows the settings view with its top constrained to
 * the parent's top. It then raises the settings and preset views above their siblings and the
 * expand button over them, and gives the button a 15 dp bottom margin and the selected state. Each
 * step reads activity.binding again. A null read ends the call with an exception, and the earlier
 * steps stay applied.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintSet;

import app.util.DimensionUtil;

import com.pritabex.camy.PreviewActivity;
import databinding.PreviewBinding;

public final class PreviewLayoutUpdater2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PreviewActivity activity;

    public PreviewLayoutUpdater2(PreviewActivity previewActivity) {
        super(0);
        this.activity = previewActivity;
    }

    @Override
    public Object invoke() {
        PreviewActivity previewActivity0 = this.activity;
        int i10 = PreviewActivity.NO_ARG;
        // The preset view is hidden first. It stays hidden even though it is brought to the front
        // later.
        previewActivity0.getPresetLayout().showLists();
        PreviewBinding previewBinding = this.activity.binding;
        if (previewBinding != null) {
            // 8 is View.GONE, so the overlay stops taking layout space as well as drawing.
            previewBinding.tvZoomRatio.setVisibility(8);
            this.activity.getControllerLayout().setJoystickVisible(false);
            PreviewBinding previewBinding2 = this.activity.binding;
            if (previewBinding2 != null) {
                // 0 is View.VISIBLE.
                previewBinding2.previewPresetLayout.setVisibility(0);
                // Pin the settings view's top to the parent's top
                ConstraintSet constraintSet = new ConstraintSet();
                PreviewBinding previewBinding3 = this.activity.binding;
                if (previewBinding3 != null) {
                    // rootLayout is passed to the set both before and after the single change to
                    // settingsView. That view's id is the only one the set changes here, and the
                    // three calls run in this order.
                    constraintSet.clone(previewBinding3.root);
                    PreviewBinding previewBinding4 = this.activity.binding;
                    if (previewBinding4 != null) {
                        constraintSet.connect(previewBinding4.previewPresetLayout.getId(), 3, 0, 3);
                        PreviewBinding previewBinding5 = this.activity.binding;
                        if (previewBinding5 != null) {
                            constraintSet.applyTo(previewBinding5.root);
                            PreviewBinding previewBinding6 = this.activity.binding;
                            if (previewBinding6 != null) {
                                // settingsView is raised first and the preset view second. Where
                                // the two overlap, the preset view ends up in front.
                                previewBinding6.root.bringChildToFront(previewBinding6.previewPresetLayout);
                                PreviewActivity previewActivity = this.activity;
                                PreviewBinding previewBinding7 = previewActivity.binding;
                                if (previewBinding7 != null) {
                                    previewBinding7.root.bringChildToFront(previewActivity.getPresetLayout());
                                    // The selected button closes the panel: it shows and takes the
                                    // finger over it (PreviewButtonClickListener).
                                    previewBinding7.root.bringChildToFront(previewBinding7.ivExpand);
                                    PreviewBinding previewBinding8 = this.activity.binding;
                                    if (previewBinding8 != null) {
                                        ViewGroup.MarginLayoutParams marginLayoutParams = null;
                                        // Only MarginLayoutParams carry a bottom margin. With any
                                        // other params type, the margin step is skipped without
                                        // notice.
                                        ViewGroup.LayoutParams layoutParams = previewBinding8.ivExpand.getLayoutParams();
                                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                                            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                                        }
                                        if (marginLayoutParams != null) {
                                            // 15 is in dp and is converted to pixels for this
                                            // activity before it becomes the margin.
                                            marginLayoutParams.bottomMargin = DimensionUtil.dpToPx(this.activity, 15);
                                        }
                                        PreviewBinding previewBinding9 = this.activity.binding;
                                        if (previewBinding9 != null) {
                                            // The selected state is what a TextView needs for
                                            // marquee scrolling when its layout uses that
                                            // ellipsize mode.
                                            previewBinding9.ivExpand.setSelected(true);
                                        } else {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return kotlin.Unit.INSTANCE;
    }
}
