/*
 * Opens an Android camera and wraps it, with its id, facing and sensor orientation, in a
 * TimedRingBuffer built by its camera constructor. A negative argument asks for the first
 * back-facing camera and falls back to camera 0 when none faces back. A non-negative argument is
 * taken as a camera id. Returns null when the device has no cameras or the requested id is out of
 * range.
 */
package app.camera;

import android.hardware.Camera;
import android.util.Log;

public final class CameraOpener {
    @SuppressWarnings("deprecation")
    public static TimedRingBuffer open(int facingConfig) {

        int numberOfCameras = Camera.getNumberOfCameras();
        if (numberOfCameras == 0) {
            Log.w("Rc.c", "No cameras!");
            return null;
        }

        int cameraId;

        boolean hasConfig = facingConfig >= 0;
        Camera.CameraInfo cameraInfo = null;
        if (!hasConfig) {
            int i = 0;
            while (i < numberOfCameras) {
                cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(i, cameraInfo);
                if (CameraFacing.values()[cameraInfo.facing] == CameraFacing.BACK) {
                    break;
                }
                i++;
            }
            // If the loop runs to the end without a match, i equals numberOfCameras, which sends
            // the code to the fallback to camera 0 below.
            cameraId = i;
        } else {
            cameraInfo = new Camera.CameraInfo();
            // An out-of-range id skips getCameraInfo; the null return below is reached before the
            // unfilled cameraInfo is read.
            if (facingConfig < numberOfCameras) {
                Camera.getCameraInfo(facingConfig, cameraInfo);
            }
            cameraId = facingConfig;
        }

        Camera camera;
        if (cameraId < numberOfCameras) {
            Log.i("Rc.c", "Opening camera #" + cameraId);
            camera = Camera.open(cameraId);
        } else if (hasConfig) {
            Log.w("Rc.c", "Requested camera does not exist: " + facingConfig);
            camera = null;
        } else {
            Log.i("Rc.c", "No camera facing " + CameraFacing.BACK + "; returning camera #0");
            camera = Camera.open(0);
            cameraId = 0;
            cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(0, cameraInfo);
        }

        if (camera == null) {
            return null;
        }

        // The platform facing value indexes CameraFacing.values(), so the enum's order BACK, FRONT
        // must match those values.
        return new TimedRingBuffer(cameraId, camera, CameraFacing.values()[cameraInfo.facing], cameraInfo.orientation);
    }
}
