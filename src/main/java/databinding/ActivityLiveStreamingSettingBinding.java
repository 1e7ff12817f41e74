/*
 * View binding of layout activity_live_streaming_setting: the title row, the account row, the
 * custom RTMP address row, the Wi-Fi row pair, the resolution row and the Done text. Each row is
 * its own small binding with the views LiveStreamSettingsActivity reads.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritabex.camy.R;

public final class ActivityLiveStreamingSettingBinding {
    public final LinearLayout root;
    public final Title streamingTitleLayout;
    public final Account streamingAccountLayout;
    public final Rtmp streamingRtmpLayout;
    public final Network streamingNetworkLayout;
    public final Resolution streamingResolutionLayout;
    public final TextView tvSettingsDone;

    public ActivityLiveStreamingSettingBinding(LinearLayout root) {
        this.root = root;
        streamingTitleLayout = new Title(root.findViewById(R.id.streaming_title_layout));
        streamingAccountLayout = new Account(root.findViewById(R.id.streaming_account_layout));
        streamingRtmpLayout = new Rtmp(root.findViewById(R.id.streaming_rtmp_layout));
        streamingNetworkLayout = new Network(root.findViewById(R.id.streaming_network_layout));
        streamingResolutionLayout = new Resolution(root.findViewById(R.id.streaming_resolution_layout));
        tvSettingsDone = root.findViewById(R.id.tv_settings_done);
    }

    public static ActivityLiveStreamingSettingBinding inflate(LayoutInflater inflater) {
        return new ActivityLiveStreamingSettingBinding(
                (LinearLayout) inflater.inflate(R.layout.activity_live_streaming_setting, null, false));
    }

    public static final class Title {
        public final View root;
        public final ImageView titleButton;
        public final TextView titleText;

        Title(View root) {
            this.root = root;
            titleButton = root.findViewById(R.id.iv_title_button);
            titleText = root.findViewById(R.id.tv_title_text);
        }
    }

    public static final class Account {
        public final View root;
        public final TextView tvDisplayName;
        public final TextView tvLogout;

        Account(View root) {
            this.root = root;
            tvDisplayName = root.findViewById(R.id.tv_display_name);
            tvLogout = root.findViewById(R.id.tv_logout);
        }
    }

    public static final class Rtmp {
        public final View root;
        public final EditText editUrl;
        public final ImageView delUrl;
        /** editUrl under the name the click dispatchers use. */
        public final EditText urlInput;

        Rtmp(View root) {
            this.root = root;
            editUrl = root.findViewById(R.id.et_rtmp_url);
            delUrl = root.findViewById(R.id.iv_rtmp_url_delete);
            urlInput = editUrl;
        }
    }

    public static final class Network {
        public final View root;
        public final EditText etSsid;
        public final ImageView ivSsidSearch;
        public final EditText etPw;
        public final ImageView ivPwShow;
        /** The same views under the names the click dispatchers use. */
        public final EditText ssidInput;
        public final EditText ssidEdit;
        public final EditText passwordInput;
        public final EditText passwordEdit;
        public final ImageView showPasswordToggle;

        Network(View root) {
            this.root = root;
            etSsid = root.findViewById(R.id.et_ssid);
            ivSsidSearch = root.findViewById(R.id.iv_ssid_search);
            etPw = root.findViewById(R.id.et_pw);
            ivPwShow = root.findViewById(R.id.iv_pw_show);
            ssidInput = etSsid;
            ssidEdit = etSsid;
            passwordInput = etPw;
            passwordEdit = etPw;
            showPasswordToggle = ivPwShow;
        }
    }

    public static final class Resolution {
        public final View root;
        public final TextView btnResolution;

        Resolution(View root) {
            this.root = root;
            btnResolution = root.findViewById(R.id.btn_resolution);
        }
    }
}
