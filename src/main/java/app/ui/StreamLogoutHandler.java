/*
 * Signs out of the current live-stream service and forgets its stored credentials, then closes the
 * settings screen with result `992`. `streamType` is mapped twice through the same ordinal table:
 * once to pick the sign-out call and once to pick which six preference keys to delete.
 */
package app.ui;

import app.util.PreferenceHelper;
import streaming.StreamType;

import com.pritabex.camy.LiveStreamSettingsActivity;

import kotlin.Unit;
import app.function.Function1;
import kotlin.jvm.internal.Lambda;

// Handles logout confirmation in LiveStreamSettingsActivity
public final class StreamLogoutHandler extends Lambda implements Function1 {
    public final LiveStreamSettingsActivity activity;

    public StreamLogoutHandler(LiveStreamSettingsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object confirmed) {
        // The confirmation value is unboxed, but the sign-out runs the same way whatever it holds.
        boolean isConfirmed = ((Boolean) confirmed).booleanValue();

        // call logout on the appropriate manager depending on current stream type
        StreamType streamType = activity.getStreamType();
        int logoutIndex;
        // A stream type of 0 maps to -1, which hits `default`, so no service is signed out.
        if (streamType == null) {
            logoutIndex = -1;
        } else {
            // Converts the type to its `StreamTypes` ordinal, then to a case index: 1 is YouTube,
            // 2 is Twitch and 3 is Facebook.
            logoutIndex = StreamTypeOrdinals.stateOrdinals[streamType.ordinal()];
        }
        switch (logoutIndex) {
            case 1:
                activity.startGoogleSignIn();
                break;
            case 2:
                activity.revokeTwitchToken();
                break;
            case 3:
                activity.revokeFacebookPermissions();
                break;
            default:
                break;
        }

        // remove stored prefs for the current stream type
        StreamType currentType = activity.getStreamType();
        int prefsIndex = -1;
        if (currentType != null) {
            // The index picked here decides which keys are removed.
            prefsIndex = StreamTypeOrdinals.stateOrdinals[currentType.ordinal()];
        }
        switch (prefsIndex) {
            case 1:
                PreferenceHelper.remove(activity, "youtube_access_token");
                PreferenceHelper.remove(activity, "youtube_refresh_token");
                PreferenceHelper.remove(activity, "youtube_stream_key");
                PreferenceHelper.remove(activity, "youtube_stream_url");
                PreferenceHelper.remove(activity, "youtube_user_id");
                PreferenceHelper.remove(activity, "youtube_user_name");
                break;
            case 2:
                PreferenceHelper.remove(activity, "twitch_access_token");
                PreferenceHelper.remove(activity, "twitch_refresh_token");
                PreferenceHelper.remove(activity, "twitch_stream_key");
                PreferenceHelper.remove(activity, "twitch_stream_url");
                PreferenceHelper.remove(activity, "twitch_user_id");
                PreferenceHelper.remove(activity, "twitch_user_name");
                break;
            case 3:
                PreferenceHelper.remove(activity, "facebook_access_token");
                PreferenceHelper.remove(activity, "facebook_refresh_token");
                PreferenceHelper.remove(activity, "facebook_stream_key");
                PreferenceHelper.remove(activity, "facebook_stream_url");
                PreferenceHelper.remove(activity, "facebook_user_id");
                PreferenceHelper.remove(activity, "facebook_user_name");
                break;
            default:
                break;
        }

        // Runs for every stream type, including 0, so the screen always closes after this handler
        // runs.
        activity.setResult(992);
        activity.finish();
        return Unit.INSTANCE;
    }

    /**
     * Maps a `StreamTypes` ordinal to a sign-out case index.
     */
    public static final class StreamTypeOrdinals {
        public static final int[] stateOrdinals;

        static {
            // Sized to the enum so every ordinal can be indexed. Ordinals 0 to 2 map to 1 to 3;
            // any further ordinals stay 0 and fall to `default`.
            int[] arr = new int[StreamType.values().length];
            arr[0] = 1;
            arr[1] = 2;
            arr[2] = 3;
            stateOrdinals = arr;
        }
    }
}
