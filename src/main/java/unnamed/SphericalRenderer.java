/*
 * GL renderer for spherical video. Orientation updates fill the head and rotation matrices, and
 * each frame multiplies them with the view and projection matrices and hands the result to the
 * frame listener. The object's monitor guards the matrices that onOrientationChanged writes and
 * onDrawFrame reads. onSurfaceCreated asks the listener for a SurfaceTexture and posts it to the
 * view, and onSurfaceChanged sets the viewport and projection.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class SphericalRenderer implements GLSurfaceView.Renderer, OrientationListener {
    public final float[] combinedMatrix;
    public final float[] headMatrix;
    public final float[] intermediateMatrix;
    public final float[] mvpMatrix;
    /**
     * Starts at 0; the rotation uses its negation as an angle in degrees.
     */
    public float pitch;
    public final float[] projectionMatrix;
    public final float[] rotationMatrix;
    public final SphericalGLSurfaceView surfaceView;
    public final FrameListener frameListener;
    public float yaw;
    public final float[] viewMatrix;

    public SphericalRenderer(SphericalGLSurfaceView sphericalGLSurfaceView, FrameListener frameListener) {
        this.projectionMatrix = new float[16];
        this.mvpMatrix = new float[16];
        this.headMatrix = new float[16];
        this.rotationMatrix = new float[16];
        this.viewMatrix = new float[16];
        this.combinedMatrix = new float[16];
        this.intermediateMatrix = new float[16];
        this.surfaceView = sphericalGLSurfaceView;
        this.frameListener = frameListener;
        Matrix.setIdentityM(this.headMatrix, 0);
        Matrix.setIdentityM(this.rotationMatrix, 0);
        Matrix.setIdentityM(this.viewMatrix, 0);
        // Initial yaw of pi radians, replaced by the negated angle on each orientation update.
        this.yaw = 3.1415927f;
    }

    @Override
    public final synchronized void onOrientationChanged(float angle, float[] matrix) {
        // Copies the caller's array instead of keeping it, so later changes to that array do not
        // affect frames.
        System.arraycopy(matrix, 0, this.headMatrix, 0, this.headMatrix.length);
        this.yaw = -angle;
        // Rotates by -pitch degrees about the axis (cos yaw, sin yaw, 0); with pitch 0 this is the
        // identity.
        Matrix.setRotateM(this.rotationMatrix, 0, -this.pitch, (float) Math.cos(this.yaw), (float) Math.sin(this.yaw), 0.0f);
    }

    @Override
    public final void onDrawFrame(GL10 gl10) {
        synchronized (this) {
            // Both products are formed under the lock so that head and rotation come from the same
            // update; the result is rotation × (head × view).
            Matrix.multiplyMM(this.intermediateMatrix, 0, this.headMatrix, 0, this.viewMatrix, 0);
            Matrix.multiplyMM(this.combinedMatrix, 0, this.rotationMatrix, 0, this.intermediateMatrix, 0);
        }
        // Needs no lock: GLSurfaceView calls onSurfaceChanged and onDrawFrame on the same GL
        // thread, and only they touch projectionMatrix and mvpMatrix.
        Matrix.multiplyMM(this.mvpMatrix, 0, this.projectionMatrix, 0, this.combinedMatrix, 0);
        this.frameListener.onFrame(this.mvpMatrix);
    }

    @Override
    public final void onSurfaceChanged(GL10 gl10, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        float aspect = (float)width / ((float)height);
        float fieldOfView = 90.0f;
        if (aspect > 1.0f) {
            // Landscape narrows the vertical field of view so the horizontal one stays at 90
            // degrees: aspect 2 gives 2 × atan(0.5) ≈ 53.13 degrees, while portrait or square
            // keeps 90.
            fieldOfView = (float) (Math.toDegrees(Math.atan(Math.tan(Math.toRadians(45.0)) / aspect)) * 2.0);
        }
        Matrix.perspectiveM(this.projectionMatrix, 0, fieldOfView, aspect, 0.1f, 100.0f);
    }

    @Override
    public final synchronized void onSurfaceCreated(GL10 gl10, EGLConfig eGLConfig) {
        SurfaceTexture texture = this.frameListener.createSurfaceTexture();
        // Hands the texture to the view by posting a runnable instead of acting on it inside this
        // GL callback.
        this.surfaceView.j.post(new DispatchRunnable(19, this.surfaceView, texture));
    }
}
