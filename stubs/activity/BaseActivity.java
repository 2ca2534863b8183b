// Stand-in for the game engine's game activity (name activity.BaseActivity in the callers); the engine is not in the tree.
package activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View.MeasureSpec;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.ui.IGameInterface;

import utils.GLState;
import view.BannerView;

/**
 * Makes the engine from {@link #onCreateEngineOptions()} and sets the content view. On the first
 * resume it measures the render view if it has no size yet (so the resolution policy has run), then
 * runs onSurfaceCreated, onCreateResources, onCreateScene and onPopulateScene and starts the frame
 * loop (onResumeGame); pause and later resumes reach onPauseGame and onResumeGame.
 */
public abstract class BaseActivity extends ui.activity.BaseActivity implements IGameInterface {
    /** The engine (both fields hold the same object). */
    public Engine j;
    public Engine callbacks;
    public BannerView bannerView;

    private boolean gameCreated;
    private boolean gamePopulated;

    public abstract EngineOptions onCreateEngineOptions();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        j = callbacks = new Engine(onCreateEngineOptions());
        createContentView();
    }

    /** Sets the render view as the content view. */
    public void createContentView() {
        bannerView = new BannerView(this);
        bannerView.init(j, this);
        setContentView(bannerView);
    }

    public Engine getEngine() {
        return j;
    }

    /** Runs the task on the next engine tick. */
    public void o(Runnable task) {
        j.runOnUpdateThread(task);
    }

    public void onSurfaceCreated(GLState glState) {
    }

    public void onPauseGame() {
        j.stop();
    }

    public void onResumeGame() {
        j.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!gameCreated) {
            gameCreated = true;
            measureRenderView();
            onSurfaceCreated(new GLState());
            onCreateResources(() -> onCreateScene(scene -> {
                j.setScene(scene);
                onPopulateScene(scene, () -> {
                    gamePopulated = true;
                    onResumeGame();
                });
            }));
        } else if (gamePopulated) {
            onResumeGame();
        }
    }

    /** The surface exists once the render view has a size: until its first layout, the display size. */
    private void measureRenderView() {
        if (bannerView == null || bannerView.getMeasuredWidth() > 0) return;
        DisplayMetrics display = getResources().getDisplayMetrics();
        bannerView.measure(MeasureSpec.makeMeasureSpec(display.widthPixels, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(display.heightPixels, MeasureSpec.EXACTLY));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (gamePopulated) onPauseGame();
    }

    @Override
    public void onDestroy() {
        j.stop();
        super.onDestroy();
    }
}
