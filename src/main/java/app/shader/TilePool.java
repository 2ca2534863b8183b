package app.shader;

import android.util.SparseArray;

public final class TilePool extends l9.a_2 {

    public SparseArray<ThemedTile> activeTiles = new SparseArray<>();
    public SparseArray<ThemedTile> recycledTiles = new SparseArray<>();

    /**
     * New tiles start at the origin and must be positioned by the caller.
     */
    @Override
    public Object c() {
        return new ThemedTile(0.0f, 0.0f);
    }

    /**
     * pItem must be a d8.c_2; any other type throws ClassCastException.
     */
    @Override
    public void f(Object pItem) {
        // Reset the entity flags before the tile goes back into the pool.
        final d8.c_2 sprite = (d8.c_2) pItem;
        sprite.k = false;
        sprite.l = true;
        sprite.n = true;
    }
}
