package com.pritabex.camy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;

import android.graphics.Rect;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import app.preset.FaceIdData;
import app.viewmodel.CameraOnThisMachine;
import com.pritabex.camy.widget.FaceIdImageView;
import camera.CameraStub;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The face list comes from the camera's FL0 folder; a face opened and deleted leaves its slot empty. */
@RunWith(RobolectricTestRunner.class)
public class FaceIdSettingsJobsTest {
    private CameraStub camera;

    @Before
    public void start() throws Exception {
        camera = CameraOnThisMachine.start();
    }

    @After
    public void stop() {
        CameraOnThisMachine.stop(camera);
    }

    @Test
    public void aRegisteredFaceIsListedOpenedAndDeleted() throws Exception {
        camera.setDevice("face_obj_list", List.of(Map.of("xmin", 10, "xmax", 50, "ymin", 20, "ymax", 70)));
        IntoSettings.atTheCamera(camera, "command", "{\"type\":\"set\",\"item\":\"face_id_registration\",\"value\":0}");
        IntoSettings.atTheCamera(camera, "command", "{\"type\":\"set\",\"item\":\"face_id_registration\",\"value\":0}");
        SettingActivity s = IntoSettings.open();
        IntoSettings.tap(s, 10);
        SettingFaceIdActivity faces = FromStart.next(s, SettingFaceIdActivity.class).get();
        CameraOnThisMachine.await(() -> faces.adapter.getCurrentList().size() == 5);
        List<FaceIdData> list = faces.adapter.getCurrentList();
        assertNotNull(list.get(1).imageUrl);
        assertEquals(10, list.get(0).bounds.left);
        assertNull(list.get(2).imageUrl);

        IntoSettings.tap(faces, 0);
        SettingFaceIdEditActivity edit = FromStart.next(faces, SettingFaceIdEditActivity.class).get();
        assertEquals("H1", edit.faceIdData.name);
        CameraOnThisMachine.await(() -> ((ImageView) edit.findViewById(R.id.face_id_image)).getDrawable() != null);
        assertEquals(new Rect(10, 20, 50, 70), ((FaceIdImageView) edit.findViewById(R.id.face_id_image)).getBoxRect());
        IntoSettings.press(edit, R.id.delete_button);
        IntoSettings.confirm(edit, "app_delete_face_id");
        CameraOnThisMachine.await(edit::isFinishing);
        assertEquals("H1", camera.lastValue("face_id_delete"));
        IntoSettings.returnTo(faces, edit);
        CameraOnThisMachine.await(() -> faces.adapter.getCurrentList().size() == 5
                && faces.adapter.getCurrentList().get(0).imageUrl == null);
        assertNotNull(faces.adapter.getCurrentList().get(1).imageUrl);
    }

    @Test
    public void aDeleteTheCameraRefusesIsToldAndTheFaceStaysOpen() throws Exception {
        IntoSettings.atTheCamera(camera, "command", "{\"type\":\"set\",\"item\":\"face_id_registration\",\"value\":0}");
        SettingActivity s = IntoSettings.open();
        IntoSettings.tap(s, 10);
        SettingFaceIdActivity faces = FromStart.next(s, SettingFaceIdActivity.class).get();
        CameraOnThisMachine.await(() -> faces.adapter.getCurrentList().size() == 5);
        IntoSettings.tap(faces, 0);
        SettingFaceIdEditActivity edit = FromStart.next(faces, SettingFaceIdEditActivity.class).get();
        IntoSettings.atTheCamera(camera, "command", "{\"type\":\"set\",\"item\":\"face_id_delete\",\"value\":\"H1\"}");
        edit.findViewById(R.id.delete_button).performClick();
        IntoSettings.confirm(edit, "app_delete_face_id");
        IntoSettings.awaitDialog(edit, "app_api_request_error");
        DialogFragment told = (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("app_api_request_error");
        assertEquals(edit.getString(R.string.common_error_message_delete_files),
                ((TextView) told.requireDialog().findViewById(R.id.tv_body_default_text)).getText().toString());
        assertFalse(edit.isFinishing());
    }
}
