/*
 * Turns one-finger drags on a view into pitch and yaw rotation matrices for a SphericalRenderer.
 * onTouch feeds each event to a GestureDetector, which calls back into this same object. onScroll
 * keeps a running yaw/pitch offset in degrees and writes both matrices while holding the
 * renderer's lock. The drag is first rotated by angle, which setAngle can change.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class RotateGestureListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener, AngleSetter {

    public final SphericalRenderer renderer;
    public final GestureDetector gestureDetector;
    public final PointF lastTouch = new PointF();
    public final PointF rotationOffset = new PointF();
    public final float sensitivity;
    /**
     * Read on every scroll and starts at π, so a rightward drag raises the yaw offset: cos π = −1
     * turns x -= −dX into +dX.
     */
    public volatile float angle;

    public RotateGestureListener(Context context, SphericalRenderer renderer) {
        this.renderer = renderer;
        sensitivity = 25f;
        gestureDetector = new GestureDetector(context, this);
        angle = (float) Math.PI;
    }

    @Override
    public void setAngle(float newAngle, float[] lightAngle) {
        angle = -newAngle;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true keeps the gesture's later move events coming to this listener.
        lastTouch.set(e.getX(), e.getY());
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Uses its own last point rather than distanceX/Y; 25 px of finger travel is one degree,
        // e.g. a 50 px drag gives dX = 2.
        float dX = (e2.getX() - lastTouch.x) / sensitivity;
        float dY = (e2.getY() - lastTouch.y) / sensitivity;
        lastTouch.set(e2.getX(), e2.getY());
        double currentAngle = angle;
        float cosA = (float) Math.cos(currentAngle);
        float sinA = (float) Math.sin(currentAngle);
        rotationOffset.x -= cosA * dX - sinA * dY;
        rotationOffset.y += cosA * dY + sinA * dX;
        // Pitch is clamped to ±45 degrees, while yaw has no bound.
        rotationOffset.y = Math.max(-45f, Math.min(45f, rotationOffset.y));
        synchronized (renderer) {
            float pitch = -(renderer.touchPitch = rotationOffset.y);
            float cosRoll = (float) Math.cos(renderer.roll);
            float sinRoll = (float) Math.sin(renderer.roll);
            Matrix.setRotateM(renderer.pitchMatrix, 0, pitch, cosRoll, sinRoll, 0.0F);
            Matrix.setRotateM(renderer.yawMatrix, 0, -rotationOffset.x, 0.0F, 1.0F, 0.0F);
        }

        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return renderer.view.performClick();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

}
