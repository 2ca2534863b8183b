// Stand-in for the game engine's font under its real name (the members are in m8.a_2); the engine is not in the tree.
package org.andengine.opengl.font;

import android.content.res.AssetManager;

public class Font extends m8.a_2 {
    public Font(q8.b_2 texture, AssetManager assets, String assetPath, float size) {
        super(texture, assets, assetPath, size);
    }

    public void prepareLetters(char... letters) {
        j(letters);
    }

    public void load() {
        i();
    }
}
