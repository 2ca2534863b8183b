// Stand-in for the game engine's sound manager (never named in the callers); the engine is not in the tree.
package org.andengine.audio.sound;

import android.media.AudioAttributes;
import android.media.SoundPool;

/** Owns the SoundPool. */
public class SoundManager {
    /** The master volume, under its two names (i7.a_2 reads {@code a.b}, audio.SoundClip {@code bank.masterVolume}). */
    public float b = 1f;
    public float masterVolume = 1f;

    private final SoundPool soundPool = new SoundPool.Builder()
            .setMaxStreams(5)
            .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build())
            .build();

    public SoundPool getSoundPool() {
        return soundPool;
    }
}
