// Stand-in for the game engine's fill resolution policy (readable name ui.ViewMeasurer); the engine is not in the tree.
package ui;

import android.view.View;

/** Fills the view: the measured size is the size the view is offered. */
public class ViewMeasurer implements MeasurePolicy {
    @Override
    public void onMeasure(Callback callback, int widthMeasureSpec, int heightMeasureSpec) {
        callback.setMeasuredDimensionProxy(View.MeasureSpec.getSize(widthMeasureSpec),
                View.MeasureSpec.getSize(heightMeasureSpec));
    }
}
