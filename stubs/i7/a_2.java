// Stand-in for the game engine's sound (obfuscated name i7.a_2; audio.SoundClip is the readable subclass); the
// engine is not in the tree.
package i7;

import android.media.SoundPool;

import org.andengine.audio.sound.SoundManager;

/** A sound loaded into the manager's SoundPool. */
public class a_2 {
    /** Manager, left and right volume, sound id, last stream id. */
    public final SoundManager a;
    public float b = 1f, c = 1f;
    public final int e;
    public int f;

    protected boolean released;

    public a_2(SoundManager manager, int soundId) {
        a = manager;
        e = soundId;
    }

    /** Throws if the sound was released. */
    public void b() {
        if (released) throw new IllegalStateException("This sound has already been released.");
    }

    /** The SoundPool. */
    public SoundPool c() {
        return a.getSoundPool();
    }

    public void play() {
        b();
        f = c().play(e, a.b * b, a.b * c, 1, 0, 1f);
    }
}
