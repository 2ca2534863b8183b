// Stand-in for the game engine's camera under its real name (the members are in l7.a_2); the engine is not in the tree.
package org.andengine.engine.camera;

public class Camera extends l7.a_2 {
    public Camera(float pX, float pY, float pWidth, float pHeight) {
        super(pX, pY, pWidth, pHeight);
    }
}
