/*
 * Switches PreviewActivity into a histogram-focused layout for the given settings index. It
 * selects that index in the settings layout and hides the status layout, the controller's
 * histogram view and the joystick. It then shows the histogram container, re-anchors it and raises
 * it. Every access to activity.binding is checked on its own, and a null binding calls g1.b_2.B
 * and throws a NullPointerException, leaving the change half done.
 */
package app.ui;

import androidx.constraintlayout.widget.ConstraintSet;

import com.pritabex.camy.PreviewActivity;

import databinding.PreviewBinding;

public final class PreviewLayoutUpdater extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final PreviewActivity activity;
    public final int index;

    public PreviewLayoutUpdater(PreviewActivity previewActivity, int n) {
        super(0);
        this.activity = previewActivity;
        this.index = n;
    }

    @Override
    public final kotlin.Unit invoke() {
        PreviewActivity previewActivity = this.activity;
        // The index is passed straight to setSelectedIndex; this class does no range check on it.
        previewActivity.getSettingsLayout().setSelectedIndex(this.index);
        this.activity.getStatusLayout().setVisibility(8);
        this.activity.getControllerLayout().getHistogramView().setVisibility(8);
        this.activity.getControllerLayout().setJoystickVisible(false);
        PreviewBinding previewBinding = this.activity.binding;
        if (previewBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        previewBinding.histogramContainer.setVisibility(0);
        // The set is cloned from the current root, so applying it back keeps every existing
        // constraint and changes only the one connection added below.
        ConstraintSet constraintSet = new ConstraintSet();
        PreviewBinding previewBinding2 = this.activity.binding;
        if (previewBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        constraintSet.clone(previewBinding2.root);
        PreviewBinding previewBinding3 = this.activity.binding;
        if (previewBinding3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int n2 = previewBinding3.histogramContainer.getId();
        PreviewBinding previewBinding4 = this.activity.binding;
        if (previewBinding4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // In ConstraintSet, side 3 is TOP and side 4 is BOTTOM, so the histogram container's top
        // is pinned to the bottom of the controller view.
        constraintSet.connect(n2, 3, previewBinding4.previewControllerLayout.getId(), 4);
        PreviewBinding previewBinding5 = this.activity.binding;
        if (previewBinding5 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        constraintSet.applyTo(previewBinding5.root);
        PreviewBinding previewBinding6 = this.activity.binding;
        if (previewBinding6 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The histogram container is raised first and the settings layout second, which leaves the
        // settings layout on top, drawn over the histogram where the two overlap.
        previewBinding6.root.bringChildToFront(previewBinding6.histogramContainer);
        PreviewActivity previewActivity2 = this.activity;
        PreviewBinding previewBinding7 = previewActivity2.binding;
        if (previewBinding7 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        previewBinding7.root.bringChildToFront(previewActivity2.getSettingsLayout());
        return kotlin.Unit.INSTANCE;
    }
}
