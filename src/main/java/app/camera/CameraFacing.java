package app.camera;

/**
 * Declaration order matters, because CameraInfo.facing is used directly as an index into values().
 */
public enum CameraFacing {
    BACK,
    FRONT

    // Note: may be used as an index; their ordinal must match Camera.CameraInfo.
}
