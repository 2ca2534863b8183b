// Stand-in for the game engine's button sprite (obfuscated name d8.a_2); the engine is not in the tree.
package d8;

/** A sprite that is pressed by a touch down inside it and clicks on a touch up inside it while pressed. */
public class a_2 extends c_2 {
    /** Click listener (readable twin: {@link ui.ScalableSprite.Listener}). */
    public interface a_3 extends ui.ScalableSprite.Listener {
    }

    private final ui.ScalableSprite.Listener listener;
    private boolean pressed;

    public a_2(float pX, float pY, graphics.TiledTextureRegion pRegion, graphics.BufferManager vbom,
            ui.ScalableSprite.Listener pListener) {
        super(pX, pY, pRegion == null ? 0f : pRegion.getWidth(), pRegion == null ? 0f : pRegion.getHeight(),
                pRegion, vbom);
        listener = pListener;
    }

    public boolean isPressed() {
        return pressed;
    }

    @Override
    public boolean L(i8.a_2 event, float localX, float localY) {
        if (event.b()) {
            pressed = true;
        } else if (event.a()) {
            boolean click = pressed && r(event.b, event.c);
            pressed = false;
            if (click && listener != null) listener.j(this, localX, localY);
        } else if (event.isCancel() || !r(event.b, event.c)) {
            pressed = false;
        }
        return true;
    }
}
