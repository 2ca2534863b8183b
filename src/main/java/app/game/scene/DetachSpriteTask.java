/*
 * Runnable whose only work is calling h0 on the sprite it was built with.
 */
package app.game.scene;

public final class DetachSpriteTask implements Runnable {
    public final d8.e_2 sprite;

    @Override
    public final void run() {
        this.sprite.h0();
    }

    public DetachSpriteTask(d8.e_2 sprite) {
        this.sprite = sprite;
    }
}
