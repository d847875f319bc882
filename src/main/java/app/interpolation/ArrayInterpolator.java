/*
 * Maps animation progress onto a curve sampled at evenly spaced points. Subclasses supply the
 * table, the constructor derives the spacing, and getInterpolation blends neighbouring samples
 * linearly, returning exactly 0 or 1 at and beyond the ends.
 */
package app.interpolation;

import android.view.animation.Interpolator;

public abstract class ArrayInterpolator implements Interpolator {
    public final float step;
    public final float[] values;

    public ArrayInterpolator(float[] values) {
        this.values = values;
        this.step = 1.0f / (values.length - 1);
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }
        // Interpolate between the two neighbouring samples of the table.
        int position = Math.min((int) ((this.values.length - 1) * input), this.values.length - 2);
        // The position was capped at length minus two, so position + 1 still indexes the table.
        float quantized = position * this.step;
        float diff = input - quantized;
        float weight = diff / this.step;
        // For example, with five samples the step is 0.25; input 0.6 gives position 2 and weight
        // 0.4, so the result is values[2] plus 0.4 of the gap to values[3].
        return (this.values[position + 1] - this.values[position]) * weight + this.values[position];
    }
}
