// Stand-in for the game engine's resolution policy interface (readable name ui.MeasurePolicy); the engine is not in the tree.
package ui;

public interface MeasurePolicy {
    interface Callback {
        void setMeasuredDimensionProxy(int width, int height);
    }

    void onMeasure(Callback callback, int widthMeasureSpec, int heightMeasureSpec);
}
