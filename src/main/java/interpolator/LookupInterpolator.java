/*
 * Maps input in (0, 1) onto evenly spaced table values and clamps any other input to 0 or 1; the
 * table needs at least two values.
 */
package interpolator;

import android.view.animation.Interpolator;

import mathutil.InterpolatorMath;

public abstract class LookupInterpolator implements Interpolator {
  public final float[] values;

  public final float step;

  public LookupInterpolator(float[] values) {
    this.values = values;
    step = 1f / (values.length - 1);
  }

  @Override
  public float getInterpolation(float input) {
    if (input >= 1.0f) {
      return 1.0f;
    }
    if (input <= 0.0f) {
      return 0.0f;
    }

    // E.g. with 5 values, step is 0.25, and input 0.6 gives i = 2 and fraction 0.4.
    int i = Math.min((int) (input * (values.length - 1)), values.length - 2);

    return InterpolatorMath.interpolate(values[i + 1], values[i], (input - i * step) / step, values[i]);
  }
}
