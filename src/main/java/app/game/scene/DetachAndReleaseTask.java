/*
 * Runnable that calls h0 on its sprite and then, if GameResources.glassTexture is set, calls l on
 * that texture and clears the reference.
 */
package app.game.scene;

import ads.GameResources;

public final class DetachAndReleaseTask implements Runnable {
    public final d8.e_2 sprite;

    @Override
    public final void run() {
        this.sprite.h0();
        // Also release the GLASS texture and clear the reference
        q8.b_2 glassTexture = GameResources.glassTexture;
        if (glassTexture != null) {
            try {
                glassTexture.l();
            } catch (Exception e) {
            } finally {
                // Runs in finally, so the reference is cleared even when l throws; a second run
                // then skips the release.
                GameResources.glassTexture = null;
            }
        }
    }

    public DetachAndReleaseTask(d8.e_2 sprite) {
        this.sprite = sprite;
    }
}
