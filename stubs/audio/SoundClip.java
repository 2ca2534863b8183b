// Stand-in: the engine's sound (i7.a_2) under the readable name the project uses.
package audio;

import android.media.SoundPool;

import org.andengine.audio.sound.SoundManager;

/**
 * The readable names of i7.a_2's members. The fields leftVolume, rightVolume and streamId are b, c
 * and f under other names: every prepare() / b() carries the side written last over to the other.
 */
public class SoundClip extends i7.a_2 {
    public final SoundManager bank;
    public float leftVolume = 1f, rightVolume = 1f;
    public int streamId;

    private float syncedLeft = 1f, syncedRight = 1f;
    private int syncedStreamId;

    public SoundClip(SoundManager manager, int soundId) {
        super(manager, soundId);
        bank = manager;
    }

    public void prepare() {
        b();
    }

    @Override
    public void b() {
        super.b();
        if (leftVolume != syncedLeft) b = leftVolume; else leftVolume = b;
        if (rightVolume != syncedRight) c = rightVolume; else rightVolume = c;
        if (streamId != syncedStreamId) f = streamId; else streamId = f;
        syncedLeft = leftVolume;
        syncedRight = rightVolume;
        syncedStreamId = streamId;
    }

    public SoundPool player() {
        return c();
    }

    public void release() {
        if (released) return;
        c().unload(e);
        released = true;
    }
}
