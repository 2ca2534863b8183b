// Stand-in for the game engine's render view (readable name view.BannerView); the engine is not in the tree.
package view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;

import input.TouchEvent;
import ui.MeasurePolicy;

/**
 * Renders nothing. It measures itself through the engine's resolution policy and turns MotionEvents
 * into touch events in camera coordinates (the view's top is the camera's yMax) for the current scene.
 */
public class BannerView extends View implements MeasurePolicy.Callback {
    private Engine engine;

    public BannerView(Context context) {
        super(context);
    }

    /**
     * Only the engine is kept here; rendererListener is ignored and no GL renderer is set up,
     * whereas the engine's render view builds its renderer here with that listener.
     */
    public void init(Engine pEngine, activity.BaseActivity rendererListener) {
        engine = pEngine;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MeasurePolicy policy = engine == null ? null : engine.getEngineOptions().getResolutionPolicy();
        if (policy == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            policy.onMeasure(this, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setMeasuredDimensionProxy(int width, int height) {
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (engine == null) return false;
        int action;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                action = TouchEvent.ACTION_DOWN;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                action = TouchEvent.ACTION_UP;
                break;
            case MotionEvent.ACTION_MOVE:
                action = TouchEvent.ACTION_MOVE;
                break;
            case MotionEvent.ACTION_CANCEL:
                action = TouchEvent.ACTION_CANCEL;
                break;
            default:
                return false;
        }
        int index = event.getActionIndex();
        float viewX = event.getX(index);
        float viewY = event.getY(index);
        float sceneX = viewX, sceneY = viewY;
        Camera camera = engine.getCamera();
        int width = getWidth() > 0 ? getWidth() : getMeasuredWidth();
        int height = getHeight() > 0 ? getHeight() : getMeasuredHeight();
        if (camera != null && width > 0 && height > 0) {
            sceneX = camera.getXMin() + viewX / width * camera.getWidth();
            sceneY = camera.getYMax() - viewY / height * (camera.getYMax() - camera.getYMin());
        }
        engine.onTouchEvent(new TouchEvent(action, event.getPointerId(index), sceneX, sceneY, viewX, viewY));
        return true;
    }
}
