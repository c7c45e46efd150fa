/*
 * Deferred task that calls x on the slider's l with a stored index f and the constant 4.
 */
package com.google.android.material.slider;

public final class c implements Runnable {
    public final BaseSlider g;
    /**
     * Stays -1 until a caller assigns it; run uses whatever value it holds when it executes.
     */
    public int f = -1;

    public c(BaseSlider slider) {
        this.g = slider;
    }

    @Override
    public final void run() {
        this.g.l.x(this.f, 4);
    }
}
