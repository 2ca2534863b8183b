// Stand-in for the game engine's font (obfuscated name m8.a_2); the engine is not in the tree.
package m8;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.LinkedHashSet;
import java.util.Set;

/** A font: the asset's Typeface, its size, the letters prepared for it and its texture. */
public class a_2 implements graphics.TextureRegion {
    private final q8.b_2 texture;
    private final Typeface typeface;
    private final float size;
    private final Set<Character> preparedLetters = new LinkedHashSet<>();
    private boolean loaded;

    public a_2(q8.b_2 pTexture, AssetManager assets, String assetPath, float pSize) {
        texture = pTexture;
        typeface = Typeface.createFromAsset(assets, assetPath);
        size = pSize;
    }

    @Override
    public float getSize() {
        return size;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public String getPreparedLetters() {
        StringBuilder letters = new StringBuilder();
        for (char letter : preparedLetters) letters.append(letter);
        return letters.toString();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Prepares letters. */
    public void j(char... letters) {
        for (char letter : letters) preparedLetters.add(letter);
    }

    /** Loads the font (and its texture). */
    public void i() {
        texture.load();
        loaded = true;
    }

    /** Unloads the font (and its texture). */
    public void k() {
        texture.l();
        loaded = false;
    }
}
