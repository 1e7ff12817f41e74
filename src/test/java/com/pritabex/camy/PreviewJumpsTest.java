package com.pritabex.camy;

import static com.pritabex.camy.PreviewLiveViewTest.notice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.gallery2.SettingItem;
import app.viewmodel.CameraOnThisMachine;
import camera.CameraStub;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The gallery and live-streaming buttons of the preview, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class PreviewJumpsTest {
    private CameraStub camera;
    private PreviewActivity preview;

    @Before
    public void start() throws Exception {
        camera = CameraOnThisMachine.start();
        preview = FromStart.previewOnTheCamera();
    }

    @After
    public void stop() {
        CameraOnThisMachine.stop(camera);
    }

    @Test
    public void galleryButtonOpensTheCameraAlbum() throws Exception {
        preview.findViewById(R.id.iv_bottom_menu_gallery).performClick();
        GalleryActivity gallery = FromStart.next(preview, GalleryActivity.class).get();
        assertEquals(5, gallery.getIntent().getIntExtra("gallery_entry", 0));
        // Camera album only: the album choice is locked.
        assertTrue(gallery.isRestricted);
    }

    @Test
    public void galleryButtonIsRefusedWhenTheSdCardIsOut() throws Exception {
        camera.setDevice("sd_state", "ejected");
        CameraOnThisMachine.await(() -> preview.getStatusLayout().getStatus().getSdState() == com.pritabex.camy.api.StorageState.Ejected);
        preview.findViewById(R.id.iv_bottom_menu_gallery).performClick();
        assertEquals("Sdcard ejected", notice(preview));
        assertNull(shadowOf(preview).getNextStartedActivity());
    }

    /** The live-streaming item of the video preset picker. */
    private static View liveStreamingItem(RecyclerView picker) {
        for (int i = 0; i < picker.getChildCount(); i++) {
            if (picker.getChildAt(i).getTag() instanceof SettingItem.SpacerItem) return picker.getChildAt(i);
        }
        return null;
    }

    @Test
    public void liveStreamingItemOfThePresetPickerOpensLiveStreaming() throws Exception {
        RecyclerView picker = preview.getPresetLayout().binding.rvPreviewVideoPreset;
        CameraOnThisMachine.await(() -> picker.getChildCount() > 1);
        // The user swipes the picker to the live-streaming item, after the built-in presets.
        long t = android.os.SystemClock.uptimeMillis();
        float x = picker.getWidth() / 2f, y = picker.getHeight() / 2f;
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i < 1000 && (liveStreamingItem(picker) == null || Math.abs(liveStreamingItem(picker).getLeft() + liveStreamingItem(picker).getRight() - picker.getWidth()) > 10); i++) {
            x -= 5;
            picker.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 200, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 500_000, MotionEvent.ACTION_UP, x, y, 0));
        CameraOnThisMachine.await(() -> liveStreamingItem(picker) != null && liveStreamingItem(picker).isSelected());
        assertEquals(View.VISIBLE, preview.binding.tvLiveStreaming.getVisibility());
        // The preview under the live state is dimmed.
        assertTrue(preview.binding.viewPreviewLiveStreamingDim.isShown());
        assertNotNull(preview.binding.viewPreviewLiveStreamingDim.getBackground());
        liveStreamingItem(picker).performClick();
        Intent intent = shadowOf(preview).getNextStartedActivity();
        assertEquals(LiveStreamSelectActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("streaming_select_is_from_preview", false));
    }
}
