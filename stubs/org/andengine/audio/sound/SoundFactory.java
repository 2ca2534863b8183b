// Stand-in for the game engine's sound factory; the engine is not in the tree.
package org.andengine.audio.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import audio.SoundClip;

public final class SoundFactory {
    private SoundFactory() {
    }

    /** Loads an asset into the manager's SoundPool (through a cache file when the asset is compressed). */
    public static SoundClip createSoundFromAsset(SoundManager manager, Context context, String assetPath)
            throws IOException {
        int soundId;
        try (AssetFileDescriptor descriptor = context.getAssets().openFd(assetPath)) {
            soundId = manager.getSoundPool().load(descriptor, 1);
        } catch (IOException compressed) {
            File file = new File(context.getCacheDir(), "sound_" + assetPath.replace('/', '_'));
            try (InputStream in = context.getAssets().open(assetPath); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
            soundId = manager.getSoundPool().load(file.getPath(), 1);
        }
        return new SoundClip(manager, soundId);
    }
}
