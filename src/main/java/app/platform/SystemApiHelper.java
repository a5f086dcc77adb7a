/*
 * Thin static wrappers over platform APIs for notification channels, audio focus, broadcast
 * receivers, vibration and canvas clipping. The audio focus helpers return the builder they are
 * given, so a request is built by starting from newFocusRequestBuilder and chaining the with
 * methods. abandonFocus needs that same request object afterwards. The channel helpers change a
 * NotificationChannel object, which only affects the system if they run before the channel is
 * registered with NotificationManager.
 */
package app.platform;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;
import android.os.VibrationEffect;

import com.loader.proxy.BroadcastReceiverProxy;

public abstract class SystemApiHelper {

    public static AudioFocusRequest.Builder withDelayedFocusGain(AudioFocusRequest.Builder builder) {
        return builder.setAcceptsDelayedFocusGain( true);
    }

    public static void hideBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static NotificationChannel createChannel() {
        // Uses default importance, so notifications on this channel make sound unless
        // silenceChannel removes it.
        return new NotificationChannel("111111", "channel_appdownloader",
                NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static Intent registerFilterOnly(Context context, IntentFilter filter) {
        // With a null receiver nothing is registered; the call only returns the current sticky
        // intent that matches the filter, or null if there is none.
        return context.registerReceiver(null, filter, Context.RECEIVER_EXPORTED );
    }

    public static Intent registerReceiver(Context context, BroadcastReceiverProxy receiver, IntentFilter filter) {
        return context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static Intent registerReceiverWithHandler(Context context, BroadcastReceiverProxy receiver, IntentFilter filter, String permission, Handler handler) {
        return context.registerReceiver(receiver, filter, permission, handler, Context.RECEIVER_EXPORTED);
    }

    public static AudioFocusRequest.Builder newFocusRequestBuilder() {
        // Transient gain asks for audio focus for a short time only.
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    public static AudioFocusRequest.Builder withWillPauseWhenDucked(AudioFocusRequest.Builder builder) {
        return builder.setWillPauseWhenDucked( true);
    }

    public static VibrationEffect createWaveformVibration(long[] pattern, int[] amplitudes) {
        // A repeat index of -1 plays the waveform once, and pattern and amplitudes must have the
        // same length.
        return VibrationEffect.createWaveform( pattern, amplitudes, -1);
    }

    public static void noOp() {
    }

    public static void silenceChannel(NotificationChannel channel) {
        channel.setSound( null, null);
    }

    public static void clipOutRect(Canvas canvas, Rect rect) {
        canvas.clipOutRect( rect);
    }

    public static void abandonFocus(AudioManager audioManager, AudioFocusRequest request) {
        audioManager.abandonAudioFocusRequest( request);
    }
}
