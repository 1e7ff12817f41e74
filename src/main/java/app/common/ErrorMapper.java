/*
 * Holds the camera command that presses the shutter, shared by every shot request: the command
 * item "shot" with no value. The camera starts or stops recording in video mode and takes a photo
 * in photo mode.
 */
package app.common;

import com.pritabex.camy.api.ItemValue;

public final class ErrorMapper {

    public static final ItemValue<Object> shotCommand = new ItemValue<Object>() {
        @Override
        public Object getValue() {
            return null;
        }

        @Override
        public String getItemName() {
            return "shot";
        }
    };

    private ErrorMapper() {}
}
