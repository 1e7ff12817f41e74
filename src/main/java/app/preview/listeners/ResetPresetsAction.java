/*
 * No-argument callback that scrolls the preset lists of both editor layouts, the regular one and
 * the landscape one, back to position 0.
 */
package app.preview.listeners;

import com.pritabex.camy.widget.PreviewPresetLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 프리셋 목록을 처음 위치로 되돌림.
 */
public final class ResetPresetsAction extends Lambda<Unit> implements Function0<Unit> {
    public final PreviewPresetLayout layout;

    public ResetPresetsAction(PreviewPresetLayout layout) {
        super(0);
        this.layout = layout;
    }

    @Override
    public Unit invoke() {
        // Both lists are reset without checking which one is visible, so after an orientation
        // change the other list also starts at the top.
        PreviewPresetLayout.editorLayoutOf(this.layout).rvPresetEditor.scrollToPosition(0);
        PreviewPresetLayout.editorLayoutLandOf(this.layout).rvPresetEditor.scrollToPosition(0);
        return Unit.INSTANCE;
    }
}
