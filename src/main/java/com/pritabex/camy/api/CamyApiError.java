/*
 * Checked exception carrying a numeric result code, with describe turning that code into a user
 * message built from string resources of the given Context. Codes 4 through 8 each map to a fixed
 * message, while any other code yields a generic failure line followed by the code itself.
 */
package com.pritabex.camy.api;

import android.content.Context;

import com.pritabex.camy.R;

import java.util.Arrays;

public final class CamyApiError extends CamyException {
   public final int code;

   public CamyApiError(int code) {
      super("API error");
      this.code = code;
   }

   public final String describe(Context context) {
      switch (this.code) {
         case 4:
            // The panorama message is a format string whose single argument is the app title.
            String panoramaFormat = context.getString(R.string.common_error_message_panorama_failure);
            Object[] titleArgs = new Object[]{context.getString(R.string.app_title)};
            return String.format(panoramaFormat, Arrays.copyOf(titleArgs, titleArgs.length));
         case 5:
            return context.getString(R.string.common_error_message_tracking_unavailable);
         case 6:
            // The shot failure text and the retry prompt are joined on two lines.
            return context.getString(R.string.common_error_message_shot_failure) + "\n" + context.getString(R.string.common_retry_message);
         case 7:
            return context.getString(R.string.face_id_registration_over_limit);
         case 8:
            return context.getString(R.string.common_error_message_delete_files);
         default:
            // Example: code 12 yields the failure text, a newline, then response_result_code
            // formatted with 12.
            String failure = context.getString(R.string.common_popup_api_response_failure);
            String resultCodeFormat = context.getString(R.string.response_result_code);
            Object[] codeArgs = new Object[]{this.code};
            String resultCode = String.format(resultCodeFormat, Arrays.copyOf(codeArgs, codeArgs.length));
            return failure + "\n" + resultCode;
      }

   }
}
