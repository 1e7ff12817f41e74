/*
 * Turns the display message of a camera value (a preset name, a picker value) into its text: a
 * string resource for a ResourceMessage (none, 0, gives ""), the raw text for a RawMessage.
 */
package util;

import android.content.Context;

import app.preset.ErrorMessage;

public final class StringResolver {
    private StringResolver() {
    }

    public static String resolve(ErrorMessage message, Context context) {
        if (message instanceof ErrorMessage.ResourceMessage) {
            int stringRes = ((ErrorMessage.ResourceMessage) message).stringRes;
            return stringRes == 0 ? "" : context.getString(stringRes);
        }
        return ((ErrorMessage.RawMessage) message).string;
    }
}
