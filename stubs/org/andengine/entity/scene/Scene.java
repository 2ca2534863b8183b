// Stand-in for the game engine's scene under its real name (the members are in w7.e_2); the engine is not in the tree.
package org.andengine.entity.scene;

public class Scene extends w7.e_2 {
    public void setIgnoreUpdate(boolean ignore) {
        l = ignore;
    }

    public void setChildrenIgnoreUpdate(boolean ignore) {
        n = ignore;
    }
}
