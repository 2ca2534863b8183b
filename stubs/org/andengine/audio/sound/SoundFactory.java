// Stand-in for the game engine's sound factory; the engine is not in the tree.
package org.andengine.audio.sound;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import audio.SoundClip;

public final class SoundFactory {
    private SoundFactory() {
    }

    /** Loads an asset into the manager's SoundPool, through a copy in the cache directory. */
    public static SoundClip createSoundFromAsset(SoundManager manager, Context context, String assetPath)
            throws IOException {
        File file = new File(context.getCacheDir(), "sound_" + assetPath.replace('/', '_'));
        try (InputStream in = context.getAssets().open(assetPath); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return new SoundClip(manager, manager.getSoundPool().load(file.getPath(), 1));
    }
}
