// Stand-in for the game engine's engine (never named in the callers); the engine is not in the tree.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.shader.ShaderProgramManager;
import org.andengine.opengl.texture.TextureManager;

/**
 * Holds the managers and the current scene. While started it ticks on the main looper about every
 * 16 ms: it runs the queued tasks, then updates the scene with the elapsed seconds.
 */
public class Engine {
    private static final long TICK_MILLIS = 16;

    /** Vertex buffer object manager, texture manager, font manager, shader program manager. */
    public final m4.j2_2 t = new m4.j2_2();
    public final TextureManager u = new TextureManager();
    public final FontManager v = new FontManager();
    public final ShaderProgramManager w = new ShaderProgramManager();

    private final EngineOptions options;
    private final SoundManager soundManager = new SoundManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Runnable> tasks = new ArrayList<>();
    private final Runnable tick = this::tick;
    private w7.e_2 scene;
    private boolean running;
    private long lastTickMillis;

    public Engine(EngineOptions pOptions) {
        options = pOptions;
    }

    public EngineOptions getEngineOptions() {
        return options;
    }

    public Camera getCamera() {
        return options.getCamera();
    }

    public TextureManager getTextureManager() {
        return u;
    }

    public FontManager getFontManager() {
        return v;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    public w7.e_2 getScene() {
        return scene;
    }

    public void setScene(w7.e_2 pScene) {
        scene = pScene;
    }

    /** Queues a task for the next tick. */
    public void runOnUpdateThread(Runnable task) {
        synchronized (tasks) {
            tasks.add(task);
        }
    }

    public void start() {
        if (running) return;
        running = true;
        lastTickMillis = SystemClock.uptimeMillis();
        handler.postDelayed(tick, TICK_MILLIS);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    /** Gives a touch to the current scene. */
    public boolean onTouchEvent(i8.a_2 event) {
        return scene != null && scene.onSceneTouchEvent(event);
    }

    private void tick() {
        if (!running) return;
        long now = SystemClock.uptimeMillis();
        float secondsElapsed = (now - lastTickMillis) / 1000f;
        lastTickMillis = now;
        List<Runnable> due;
        synchronized (tasks) {
            due = new ArrayList<>(tasks);
            tasks.clear();
        }
        for (Runnable task : due) task.run();
        if (scene != null) scene.k0(secondsElapsed);
        if (running) handler.postDelayed(tick, TICK_MILLIS);
    }
}
