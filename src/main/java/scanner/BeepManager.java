/*
 * Plays a short beep tone on the music stream through one ToneGenerator, which is created on first
 * use. If the tone fails, the generator is dropped so the next call tries again, and close
 * releases it; no vibration happens here.
 */
package scanner;

import android.app.Activity;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Plays a short beep when a code is read.
 */
public class BeepManager {
    private ToneGenerator toneGenerator;

    public BeepManager(Activity activity) {
        // Points the hardware volume keys at the music stream, the same stream the beep plays on.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    public synchronized void playBeepSoundAndVibrate() {
        try {
            if (toneGenerator == null) {
                toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
            }
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        } catch (RuntimeException e) {
            toneGenerator = null;
        }
    }

    public synchronized void close() {
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
