/*
 * The four places a live stream can go. The settings screen picks one from its "streaming_type"
 * extra; protocolOf gives the name sent to the camera as the platform of the live_streaming
 * setting.
 */
package streaming;

public enum StreamType {
    YOUTUBE("youtube"),
    TWITCH("twitch"),
    FACEBOOK("facebook"),
    RTMP("rtmp");

    public final String protocol;

    StreamType(String protocol) {
        this.protocol = protocol;
    }

    public static String protocolOf(StreamType type) {
        return type.protocol;
    }
}
