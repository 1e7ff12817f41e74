/*
 * Handles a photo presets response for the preview screen. It takes the preset list from the
 * response, hands it to the activity's preset layout, and then runs the follow-up callback it was
 * built with.
 */
package app.ui;

import com.pritabex.camy.PreviewActivity;
import com.pritabex.camy.api.Response;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreviewPhotoListCallback extends Lambda implements Function1 {
    public final PreviewActivity activity;
    public final Function0<Unit> callback;

    public PreviewPhotoListCallback(PreviewActivity activity, Function0<Unit> callback) {
        super(1);
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object o) {
        Response.PhotoPresets photo = (Response.PhotoPresets)o;
        Intrinsics.checkNotNullParameter(photo, "photo");

        // A response with no preset list counts as having none, so the preset layout always gets a
        // non-null list.
        List presets = photo.presets;
        if (presets == null) {
            presets = EmptyList.INSTANCE;
        }
        int slot = PreviewActivity.noopSlot;
        activity.getPresetLayout().updatePresetList(presets);
        // The callback runs only after the layout holds the new presets, so anything it does sees
        // them in place.
        callback.invoke();
        return Unit.INSTANCE;
    }
}
