package com.pritabex.camy;

import static com.pritabex.camy.PreviewLiveViewTest.notice;
import static com.pritabex.camy.PreviewLiveViewTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.viewmodel.CameraOnThisMachine;
import camera.CameraStub;
import com.pritabex.camy.widget.PreviewPresetLayout;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The camera's custom presets listed, added, edited, deleted and reset from the preview. */
@RunWith(RobolectricTestRunner.class)
public class PreviewPresetsTest {
    private CameraStub camera;
    private PreviewActivity preview;
    private PreviewPresetLayout presets;

    @Before
    public void start() throws Exception {
        camera = CameraOnThisMachine.start();
        FromStart.firstRunPassed();
        FromStart.phoneAddress("192.168.42.5");
        preview = FromStart.preview(FromStart.main().get()).get();
        presets = preview.getPresetLayout();
        CameraOnThisMachine.await(() -> presets.getStatus() != null);
    }

    @After
    public void stop() {
        preview.getViewModel().cancelAllPolling();
        CameraOnThisMachine.stop(camera);
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> cameraVideoPresets() {
        return (List<Map<String, Object>>) camera.get("video").get("presets");
    }

    private RecyclerView list() {
        return presets.binding.previewPresetListLayout.rvPresetList;
    }

    /** A button of the listed preset row at this position, scrolled into view as a user would. */
    private void clickRow(int position, int button) throws Exception {
        list().scrollToPosition(position);
        CameraOnThisMachine.await(() -> list().findViewHolderForAdapterPosition(position) != null);
        list().findViewHolderForAdapterPosition(position).itemView.findViewById(button).performClick();
    }

    private void openList() throws Exception {
        preview.findViewById(R.id.iv_expand).performClick();
        CameraOnThisMachine.await(() -> list().getAdapter().getItemCount() == cameraVideoPresets().size() && list().getChildCount() > 0);
    }

    /** The editor's picker row of this option, scrolled into view. */
    private app.gallery2.PresetEditorAdapter.PresetViewHolder row(Class<?> option) throws Exception {
        RecyclerView editor = presets.binding.previewPresetEditorLayout.rvPresetEditor;
        app.gallery2.PresetEditorAdapter adapter = presets.presetEditorAdapter;
        CameraOnThisMachine.await(() -> editor.getChildCount() > 0);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object row = adapter.getCurrentList().get(i);
            if (row instanceof app.gallery2.DialogItem.PickerItem && option.isInstance(((app.gallery2.DialogItem.PickerItem) row).data)) {
                editor.scrollToPosition(i);
                int position = i;
                CameraOnThisMachine.await(() -> editor.findViewHolderForAdapterPosition(position) != null);
                return (app.gallery2.PresetEditorAdapter.PresetViewHolder) editor.findViewHolderForAdapterPosition(position);
            }
        }
        throw new AssertionError("no " + option.getSimpleName() + " row");
    }

    /** The position of a picker's value. */
    private static int valueAt(app.gallery2.PresetEditorAdapter.PresetViewHolder row, Object value) {
        List<?> values = row.valuePickerAdapter.getCurrentList();
        for (int v = 0; v < values.size(); v++) {
            if (value.equals(((app.gallery2.PresetEditorPickerItem) values.get(v)).value)) return v;
        }
        throw new AssertionError("no value " + value);
    }

    /** The adapter position of the item whose centre is nearest the picker's centre. */
    private static int centred(RecyclerView picker) {
        View centred = null;
        for (int i = 0; i < picker.getChildCount(); i++) {
            View child = picker.getChildAt(i);
            if (centred == null || Math.abs(child.getLeft() + child.getRight() - picker.getWidth()) < Math.abs(centred.getLeft() + centred.getRight() - picker.getWidth())) centred = child;
        }
        return picker.getChildAdapterPosition(centred);
    }

    /** Scrolls the editor's picker row of this option to the value, as a user's swipe ends on it. */
    private void pick(Class<?> option, Object value) throws Exception {
        app.gallery2.PresetEditorAdapter.PresetViewHolder holder = row(option);
        RecyclerView.ViewHolder item = holder.valuePickerAdapter.onCreateViewHolder(holder.itemBinding.valuePicker, 0);
        new app.gallery2.ItemChangeListener(holder, presets.presetEditorAdapter).onScrollEnd(item, valueAt(holder, value));
        CameraOnThisMachine.await(() -> true);
    }

    /** Waits until a later status of the camera has reached the preset picker, and the picker is still. */
    private void awaitNextStatus() throws Exception {
        Object shown = presets.getStatus();
        RecyclerView picker = presets.binding.rvPreviewVideoPreset;
        CameraOnThisMachine.await(() -> presets.getStatus() != shown && picker.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
    }

    /** The adapter position of the picker's item shown marked (selected), or -1. */
    private static int marked(RecyclerView picker) {
        for (int i = 0; i < picker.getChildCount(); i++) {
            if (picker.getChildAt(i).isSelected()) return picker.getChildAdapterPosition(picker.getChildAt(i));
        }
        return -1;
    }

    /** The middle of this view as the screen shows it is the view's own: nothing lies over it. */
    private void assertSeen(int id) {
        View view = preview.findViewById(id);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int x = view.getWidth() / 2, y = view.getHeight() / 2;
        assertEquals(pixel(view, x, y), pixel(preview.getWindow().getDecorView(), at[0] + x, at[1] + y));
    }

    private static int pixel(View view, int x, int y) {
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(drawn));
        return drawn.getPixel(x, y);
    }

    /** A finger on the overlay popup's button, where it shows on the screen over the preset list. */
    private void tapPopup(int button) throws Exception {
        CameraOnThisMachine.await(() -> preview.findViewById(button).isShown());
        IntoSettings.press(preview, button);
    }

    @Test
    public void customPresetAddedEditedDeletedAndBuiltInOneReset() throws Exception {
        openList();
        assertEquals(4, list().getAdapter().getItemCount());

        presets.binding.previewPresetListLayout.clAdd.performClick();
        assertTrue(presets.isEditorVisible());
        presets.binding.previewPresetEditorLayout.clSave.performClick();
        CameraOnThisMachine.await(() -> cameraVideoPresets().size() == 5 && list().getAdapter().getItemCount() == 5);
        assertEquals(1L, ((Number) cameraVideoPresets().get(4).get("custom_num")).longValue());

        clickRow(4, R.id.iv_edit);
        CameraOnThisMachine.await(() -> presets.isEditorVisible());
        pick(app.preset.PresetOption.Fov.class, com.pritabex.camy.api.FovPreset.Narrow);
        presets.binding.previewPresetEditorLayout.clSave.performClick();
        CameraOnThisMachine.await(() -> "narrow".equals(cameraVideoPresets().get(4).get("fov")));

        clickRow(4, R.id.iv_delete);
        tapPopup(R.id.tv_right_button);
        CameraOnThisMachine.await(() -> cameraVideoPresets().size() == 4 && list().getAdapter().getItemCount() == 4);

        post(camera, "video", "{\"type\":\"set\",\"preset\":{\"num\":1,\"mode\":\"normal\",\"fov\":\"narrow\"}}");
        clickRow(0, R.id.iv_delete);
        tapPopup(R.id.tv_right_button);
        CameraOnThisMachine.await(() -> "wide".equals(cameraVideoPresets().get(0).get("fov")));
    }

    /** A confirm popup's left button reads Cancel and cancels; the preset stays as it was. */
    @Test
    public void aResetIsCancelledFromItsPopup() throws Exception {
        post(camera, "video", "{\"type\":\"set\",\"preset\":{\"num\":1,\"mode\":\"normal\",\"fov\":\"narrow\"}}");
        openList();
        clickRow(0, R.id.iv_delete);
        android.widget.TextView cancel = preview.getOverlayLayout().binding.leftButton;
        assertEquals(preview.getString(R.string.common_cancel), cancel.getText().toString());
        tapPopup(R.id.tv_left_button);
        assertFalse(preview.getOverlayLayout().binding.dialog.isShown());
        List<?> shown = presets.presetListAdapter.getCurrentList();
        CameraOnThisMachine.await(() -> presets.presetListAdapter.getCurrentList() != shown); // the list fetched again
        assertEquals("narrow", cameraVideoPresets().get(0).get("fov"));
    }

    /**
     * On a screen wider than the host's default: after the first statuses the preset picker
     * sits on the preset held and nothing is sent by itself; the editor's pickers open on the
     * values held, and a tap on an item picks it.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void pickersSitOnTheValuesHeldAndATapPicks() throws Exception {
        awaitNextStatus();
        assertEquals(0, centred(preview.findViewById(R.id.rv_preview_video_preset)));
        assertNull(camera.lastValue("preset"));

        openList();
        clickRow(0, R.id.iv_edit);
        CameraOnThisMachine.await(() -> presets.isEditorVisible());
        app.gallery2.PresetEditorAdapter.PresetViewHolder fov = row(app.preset.PresetOption.Fov.class);
        RecyclerView picker = fov.itemBinding.valuePicker;
        assertEquals(valueAt(fov, com.pritabex.camy.api.FovPreset.Wide), centred(picker));
        int linear = valueAt(fov, com.pritabex.camy.api.FovPreset.Linear);
        picker.findViewHolderForAdapterPosition(linear).itemView.performClick();
        CameraOnThisMachine.await(() -> centred(picker) == linear);
        presets.binding.previewPresetEditorLayout.clSave.performClick();
        CameraOnThisMachine.await(() -> "linear".equals(cameraVideoPresets().get(0).get("fov")));
    }

    /** On a wide screen a short drag of the video preset picker, as a finger's, settles back on the preset held. */
    @Test
    @Config(qualifiers = "w891dp-h411dp")
    public void aShortDragOfThePickerSettlesOnThePresetHeld() throws Exception {
        RecyclerView picker = presets.binding.rvPreviewVideoPreset;
        CameraOnThisMachine.await(() -> picker.getChildCount() > 1 && picker.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        float x = picker.getWidth() / 2f, y = picker.getHeight() / 2f;
        float by = android.view.ViewConfiguration.get(preview).getScaledTouchSlop() + 20 * preview.getResources().getDisplayMetrics().density;
        long t = android.os.SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            picker.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20, android.view.MotionEvent.ACTION_MOVE, x - by * i / 5, y, 0));
        }
        picker.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 300, android.view.MotionEvent.ACTION_MOVE, x - by, y, 0));
        picker.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 350, android.view.MotionEvent.ACTION_UP, x - by, y, 0));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        awaitNextStatus();
        assertEquals(0, centred(picker));
        assertNull(camera.lastValue("preset"));
    }

    /** At 320dp the sub-mode icon lies over no part of the video preset picker, where its items pass. */
    @Test
    @Config(qualifiers = "w320dp-h640dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theSubModeIconCoversNoPresetItem() throws Exception {
        View icon = preview.binding.subModeIcon;
        View picker = presets.binding.rvPreviewVideoPreset;
        CameraOnThisMachine.await(() -> icon.isShown() && icon.getHeight() > 0 && picker.isShown() && picker.getHeight() > 0);
        android.graphics.Rect iconRect = new android.graphics.Rect();
        android.graphics.Rect pickerRect = new android.graphics.Rect();
        icon.getGlobalVisibleRect(iconRect);
        picker.getGlobalVisibleRect(pickerRect);
        assertFalse(iconRect + " over " + pickerRect, android.graphics.Rect.intersects(iconRect, pickerRect));
    }

    /**
     * When the camera changes its own video preset (#4, then #1), the picker follows and marks
     * it and the app sends none, also on a slow phone where the next status comes while the picker
     * moves (the mark stayed on a preset it passed).
     */
    @Test
    public void thePickerFollowsTheCamerasOwnPresetAndSendsNone() throws Exception {
        RecyclerView picker = preview.findViewById(R.id.rv_preview_video_preset);
        int[] slow = {0};
        picker.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int state) {
                if (state != RecyclerView.SCROLL_STATE_SETTLING || slow[0]-- <= 0) return;
                android.os.Handler screen = new android.os.Handler(android.os.Looper.getMainLooper());
                screen.postDelayed(() -> pause(800), 20); // a status comes two frames on...
                screen.postDelayed(() -> pause(300), 40); // ...and its list a frame later
            }
        });
        for (int num : new int[] {4, 1}) {
            slow[0] = 1;
            camera.setDevice("video_preset_num", num);
            CameraOnThisMachine.await(() -> picker.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && centred(picker) == num - 1);
            assertEquals(num - 1, marked(picker));
        }
        awaitNextStatus();
        assertNull(camera.lastValue("preset"));
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The over-limit popup names no left button; the list's Presets button shows over it and
     * closes it under a finger; the shot-failure popup after them shows its Cancel and Confirm.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void addingPastTheCameraLimitShowsTheOverLimitPopup() throws Exception {
        for (int i = 0; i < 5; i++) post(camera, "video", "{\"type\":\"set\",\"preset\":{\"mode\":\"normal\"}}");
        openList();
        presets.binding.previewPresetListLayout.clAdd.performClick();
        assertFalse(presets.isEditorVisible());
        assertEquals("No more presets can be added (limit 5).", notice(preview));
        assertFalse(preview.getOverlayLayout().binding.leftButton.isShown());
        tapPopup(R.id.tv_right_button);
        assertFalse(preview.getOverlayLayout().binding.dialog.isShown());

        assertSeen(R.id.iv_expand);
        IntoSettings.press(preview, R.id.iv_expand);
        assertFalse(list().isShown());
        camera.setDevice("sd_state", "ejected");
        IntoSettings.press(preview, R.id.cl_bottom_menu_shutter);
        CameraOnThisMachine.await(() -> notice(preview).startsWith("Error shot failure"));
        assertTrue(preview.getOverlayLayout().binding.leftButton.isShown());
        assertEquals(preview.getString(R.string.common_cancel), preview.getOverlayLayout().binding.leftButton.getText().toString());
    }
}
