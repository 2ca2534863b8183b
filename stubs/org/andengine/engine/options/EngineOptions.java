// Stand-in for the game engine's engine options; the engine is not in the tree.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;

public class EngineOptions {
    private final ui.MeasurePolicy resolutionPolicy;
    private final Camera camera;

    public EngineOptions(ui.MeasurePolicy pResolutionPolicy, Camera pCamera) {
        resolutionPolicy = pResolutionPolicy;
        camera = pCamera;
    }

    public ui.MeasurePolicy getResolutionPolicy() {
        return resolutionPolicy;
    }

    public Camera getCamera() {
        return camera;
    }
}
