package com.pritabex.camy.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The preview popup: a less important popup does not replace the shown one, and a button closes it. */
@RunWith(RobolectricTestRunner.class)
public class PreviewOverlayLayoutTest {

    @Test
    public void lessImportantPopupWaitsAndButtonClosesTheShownOne() {
        PreviewOverlayLayout overlay = new PreviewOverlayLayout(Robolectric.buildActivity(Activity.class).setup().get(), null);
        List<String> clicks = new ArrayList<>();
        kotlin.jvm.functions.Function1<View, Unit> onRight = view -> {
            clicks.add("right");
            return Unit.INSTANCE;
        };

        PreviewOverlayLayout.showDialog$default(overlay, "Title", "Storage full", false, null, "OK", 1, null, onRight, null, null, null, 0);
        PreviewOverlayLayout.showDialog$default(overlay, "Title", "Preset saved", false, null, "OK", 3, null, null, null, null, null, 0);
        assertEquals("Storage full", overlay.binding.contentText.getText().toString());

        overlay.binding.rightButton.performClick();
        assertEquals(1, clicks.size());
        assertEquals(View.GONE, overlay.binding.dialog.getVisibility());
        PreviewOverlayLayout.showDialog$default(overlay, "Title", "Preset saved", false, null, "OK", 3, null, null, null, null, null, 0);
        assertEquals("Preset saved", overlay.binding.contentText.getText().toString());
    }
}
