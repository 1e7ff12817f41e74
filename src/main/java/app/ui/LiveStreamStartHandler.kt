/*
 * Copies the typed Wi-Fi and RTMP values into activity fields and builds an enabled LiveStreaming
 * setting whose URL and key depend on the stream type. It then submits that setting through
 * LiveStreamSubmitTask in the view model scope, together with a result callback.
 */
package app.ui

import streaming.StreamType
import app.viewmodel.LiveStreamSubmitTask
import com.pritabex.camy.LiveStreamSettingsActivity
import com.pritabex.camy.api.Response.SettingItem.LiveStreaming
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 입력된 SSID / 비밀번호 / RTMP URL 을 Activity 필드에 저장하고,
 * 스트림 타입에 맞는 LiveStreaming 설정을 만들어
 * ViewModel 스코프에서 LiveStreamSubmitTask로 전송한다.
 */
class LiveStreamStartHandler(private val activity: LiveStreamSettingsActivity) : app.function.Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        // These fields are written first because the setting built below reads them back from the
        // activity.
        activity.networkLayoutHolder.let {
            activity.ssid = it.etSsid.getText().toString()
            activity.wifiPassword = it.etPw.getText().toString()
        }
        activity.rtmpUrl = activity.rtmpLayoutHolder.editUrl.getText().toString()

        // 스트림 타입 4는 RTMP 방식이다.
        val rtmp: Boolean = ( activity.streamType == StreamType.RTMP )

        // 스트리밍 설정을 만든다.
        // Mask 0x18 leaves url and key empty; they are filled in below.
        val liveStreaming = LiveStreaming( true,
            activity.ssid,
            activity.wifiPassword,
            null,
            null,
            activity.resolution,
            // 스트림 타입이 0이면 프로토콜명을 비운다.
            if ( activity.streamType == null ) "" else StreamType.protocolOf(
                activity.streamType
            ),
            0x18
        )

        // 스트림 타입에 따라 필요한 필드를 등록한다.
        if ( rtmp ) {
            // Example: with streamType 4, the setting sends rtmpUrl with an empty key and takes
            // its protocol from StreamTypes.protocolOf(4).
            liveStreaming.url = activity.rtmpUrl
            liveStreaming.key = ""
        } else {
            // Every other type, including 0 with its empty protocol, uses the activity's streamUrl
            // and streamKey instead.
            liveStreaming.url = activity.streamUrl
            liveStreaming.key = activity.streamKey
        }

        // 결과를 전달받을 콜백
        val callback: LiveStreamResultCallback = LiveStreamResultCallback( activity)

        // Task 요청
        val viewModel = activity.viewModel
        viewModel.viewModelScope.launch(block = LiveStreamSubmitTask(viewModel, liveStreaming, callback))
    }
}
