/*
 * Shows a camera's live preview on a SurfaceView and keeps it turned to match the screen's
 * rotation. The surface callbacks drive it: surfaceCreated binds the camera to the surface.
 * surfaceChanged stops the preview, recomputes orientation through setCameraDisplayOrientation,
 * then rebinds and restarts the preview with autofocus. The camera and activity fields must be set
 * before these callbacks fire.
 */
package com.ralvovio.sync.ui.view;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Build;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback
{
    private Activity activity;
    private SurfaceHolder surfaceHolder;
    private Camera camera;

    public void setCameraDisplayOrientation()
    {
        // Before API level 9 there is no Camera.getCameraInfo, so a fixed 90 degrees is used.
        if (Build.VERSION.SDK_INT < 9)
        {
            camera.setDisplayOrientation(90);
        } else
        {
            android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
            // Reads the info for camera index 0 only.
            Camera.getCameraInfo(0, info);

            int result;
            int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
            int degrees = 0;
            switch (rotation)
            {
                case Surface.ROTATION_0:
                    degrees = 0;
                    break;
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
            }

            // For a front camera, a sensor at 270 and a screen at 90 give (270+90)%360 = 0, then
            // (360-0)%360 = 0. The second step undoes the mirrored image.
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
            {
                result = (info.orientation + degrees) % 360;
                result = (360 - result) % 360;
            } else
            {
                // For a back camera, adding 360 keeps the value non-negative. For example, a
                // sensor at 90 and a screen at 270 give (90-270+360)%360 = 180.
                result = (info.orientation - degrees + 360) % 360;
            }
            camera.setDisplayOrientation(result);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder)
    {
        try
        {
            camera.setPreviewDisplay(surfaceHolder);
        } catch (Exception e)
        {
            new StringBuilder("Error setting camera preview: ").append(e.getMessage());
        }
    }

    protected CameraPreview()
    {
        super(null);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder)
    {
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height)
    {
        // Without a surface there is nothing to draw the preview on.
        if (surfaceHolder.getSurface() == null)
        {
            return;
        }

        try
        {
            // The preview is stopped before the orientation and display change. A failure here, as
            // when no preview is running, is ignored.
            camera.stopPreview();
        } catch (Exception e)
        {

        }

        try
        {
            setCameraDisplayOrientation();

            camera.setPreviewDisplay(surfaceHolder);
            camera.setPreviewCallback(null);
            camera.setErrorCallback(null);

            camera.startPreview();
            camera.autoFocus(null);

        } catch (Exception e)
        {
            new StringBuilder("Error starting camera preview: ").append(e.getMessage());
        }
    }
}
