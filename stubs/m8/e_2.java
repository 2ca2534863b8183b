// Stand-in for the game engine's stroke font (obfuscated name m8.e_2); the engine is not in the tree.
package m8;

import android.content.res.AssetManager;

public class e_2 extends a_2 {
    public e_2(q8.b_2 pTexture, AssetManager assets, String assetPath, float pSize) {
        super(pTexture, assets, assetPath, pSize);
    }
}
