package com.pritabex.camy.api;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.pritabex.camy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CamyApiErrorTest {

    @Test
    public void describesEachKnownCodeAndFallsBackToTheCode() {
        Context context = ApplicationProvider.getApplicationContext();
        assertEquals(context.getString(R.string.common_error_message_panorama_failure, context.getString(R.string.app_title)),
                new CamyApiError(4).describe(context));
        assertEquals(context.getString(R.string.common_error_message_tracking_unavailable), new CamyApiError(5).describe(context));
        assertEquals(context.getString(R.string.common_error_message_shot_failure) + "\n" + context.getString(R.string.common_retry_message),
                new CamyApiError(6).describe(context));
        assertEquals(context.getString(R.string.face_id_registration_over_limit), new CamyApiError(7).describe(context));
        assertEquals(context.getString(R.string.common_error_message_delete_files), new CamyApiError(8).describe(context));
        assertEquals(context.getString(R.string.common_popup_api_response_failure) + "\n" + context.getString(R.string.response_result_code, 12),
                new CamyApiError(12).describe(context));
    }
}
