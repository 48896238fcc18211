/*
 * Eases animation progress with a damped cosine. At input 0 it returns 0; with factor 0.2 and
 * frequency 15, input 1 gives 1 - e^-5 · cos 15 ≈ 1.005, settling near 1.
 */
package app.ui.adapter;

import android.view.animation.Interpolator;

public class BounceInterpolator implements Interpolator {
    public double factor = 1.0d;
    public double frequency = 10.0d;

    public BounceInterpolator(double factor, double frequency) {
        this.factor = factor;
        this.frequency = frequency;
    }

    // Damped oscillation: 1 - e^(-t / factor) * cos(frequency * t)
    @Override
    public float getInterpolation(float input) {
        return (float) ((-Math.pow(Math.E, (double) (-input) / this.factor)) * Math.cos(this.frequency * ((double) input)) + 1.0d);
    }
}
