// Stand-in: the engine's button sprite (d8.a_2) under the readable name the project uses.
package ui;

public class ScalableSprite extends d8.a_2 {
    /** Click listener; the obfuscated d8.a_2.a_3 is a subtype. */
    public interface Listener {
        void j(d8.a_2 button, float localX, float localY);
    }

    public ScalableSprite(float pX, float pY, graphics.TiledTextureRegion pRegion, graphics.BufferManager vbom,
            Listener pListener) {
        super(pX, pY, pRegion, vbom, pListener);
    }

    public void setCurrentTileIndex(int argb) {
        Z(argb);
    }

    public void setScale(float pScale) {
        E(pScale);
    }

    public boolean contains(float x, float y) {
        return r(x, y);
    }

    @Override
    public boolean L(i8.a_2 event, float localX, float localY) {
        return onTouch(input.TouchEvent.of(event), localX, localY);
    }

    public boolean onTouch(input.TouchEvent event, float localX, float localY) {
        return super.L(event, localX, localY);
    }

    @Override
    public void b0(s7.c_2 callable) {
        applyParameters(callable instanceof scene.ParameterCallable ? (scene.ParameterCallable) callable : callable::a);
    }

    public void applyParameters(scene.ParameterCallable callable) {
        super.b0(callable);
    }
}
