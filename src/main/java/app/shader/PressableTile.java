package app.shader;

import java.util.ArrayList;

import app.game.ScreenConfig;
import m4.j2_2;

/**
 * Tile sprite that grows while pressed and keeps its first child at the same colour as itself.
 */
public final class PressableTile extends d8.a_2 {

    public PressableTile(float px, float py, z8.b_2 pTextureRegion, j2_2 vertexBufferObjectManager, d8.a_2.a_3 pSceneTouchListener) {
        super(px, py, pTextureRegion, vertexBufferObjectManager, pSceneTouchListener);
        // Z runs here before any child is attached, so the null check on the child list inside Z
        // must stay.
        Z(ScreenConfig.fontColor);
    }

    @Override
    public boolean L(i8.a_2 pSceneTouchEvent, float tx, float ty) {
        // Enlarge while pressed; restore once released, cancelled or moved off the tile.
        if (pSceneTouchEvent.b()) {
            Z(ScreenConfig.pressedFontColor);
            E(1.05f);
        } else if (pSceneTouchEvent.c() || pSceneTouchEvent.a()
                || !r(pSceneTouchEvent.b, pSceneTouchEvent.c)) {
            Z(ScreenConfig.fontColor);
            E(1.0f);
        }
        // The base handler runs for every event, and the method returns true even when the event
        // changes nothing.
        super.L(pSceneTouchEvent, tx, ty);
        return true;
    }

    @Override
    public void Z(int color) {
        super.Z(color);
        // Apply the same value to the first child.
        final ArrayList<s7.b_2> children = this.r;
        // A non-null child list must hold at least one entry, because get(0) is not guarded.
        final s7.b_2 entity = children == null ? null : children.get(0);
        if (entity != null) {
            entity.Z(color);
        }
    }

    @Override
    public void b0(s7.c_2 pEntityParameterCallable) {
        super.b0(pEntityParameterCallable);
        Z(ScreenConfig.fontColor);
    }

    @Override
    public void f0(s7.b_2 pChild) {
        super.f0(pChild);
        // A new child starts at fontColor even if the tile is pressed at that moment.
        pChild.Z(ScreenConfig.fontColor);
    }

}
