/*
 * Static helpers that forward to the Android media metrics builders. Each setter passes its value
 * unchanged to the matching builder method, and the factory methods create empty builders. Two
 * methods fill the player name and version with fixed strings, and isNoneSession compares a
 * session id with the platform's "none" constant.
 */
package unnamed;

import android.media.metrics.LogSessionId;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;

public abstract class PlaybackMetricsHelper {

    /**
     * The setters return nothing, so a caller chaining builder calls must keep its own reference
     * to the builder; only withPlayerName and withPlayerVersion return it.
     */
    public static void setAudioUnderrunCount(PlaybackMetrics.Builder builder, int count) {
        builder.setAudioUnderrunCount(count);
    }

    public static void setChannelCount(TrackChangeEvent.Builder builder, int count) {
        builder.setChannelCount(count);
    }

    public static void setDrmType(PlaybackMetrics.Builder builder, int type) {
        builder.setDrmType(type);
    }

    public static void setMediaDurationMillis(PlaybackMetrics.Builder builder, long millis) {
        builder.setMediaDurationMillis(millis);
    }

    public static void setNetworkBytesRead(PlaybackMetrics.Builder builder, long bytes) {
        builder.setNetworkBytesRead(bytes);
    }

    public static void setNetworkTransferDurationMillis(PlaybackMetrics.Builder builder, long millis) {
        builder.setNetworkTransferDurationMillis(millis);
    }

    public static void setPlaybackType(PlaybackMetrics.Builder builder, int type) {
        builder.setPlaybackType(type);
    }

    public static void setStreamSource(PlaybackMetrics.Builder builder, int source) {
        builder.setStreamSource(source);
    }

    public static void setStreamType(PlaybackMetrics.Builder builder, int type) {
        builder.setStreamType(type);
    }

    public static void setVideoFramesDropped(PlaybackMetrics.Builder builder, int count) {
        builder.setVideoFramesDropped(count);
    }

    public static void setVideoFramesPlayed(PlaybackMetrics.Builder builder, int count) {
        builder.setVideoFramesPlayed(count);
    }

    /**
     * Returns the builder that setPlayerName returns, so callers can chain further calls.
     */
    public static PlaybackMetrics.Builder withPlayerName(PlaybackMetrics.Builder builder) {
        return builder.setPlayerName("ExoPlayerLib");
    }

    public static PlaybackMetrics.Builder withPlayerVersion(PlaybackMetrics.Builder builder) {
        // The version string is fixed here and takes no input, so changing it changes every
        // builder passed through this method.
        return builder.setPlayerVersion("2.18.1");
    }

    public static PlaybackMetrics.Builder newPlaybackMetricsBuilder() {
        return new PlaybackMetrics.Builder();
    }

    public static PlaybackStateEvent.Builder newPlaybackStateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }

    public static boolean isNoneSession(LogSessionId sessionId) {
        // Uses equals rather than identity, so a distinct id object equal to the constant also
        // counts; a null sessionId throws NullPointerException.
        return sessionId.equals(LogSessionId.LOG_SESSION_ID_NONE);
    }

    // Only reads the constant; the value is not used.
    public static void touchNoneSessionId() {
        LogSessionId nul = LogSessionId.LOG_SESSION_ID_NONE;
    }

}
