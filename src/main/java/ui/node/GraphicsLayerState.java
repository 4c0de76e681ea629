/*
 * Holds mutable layer transform values, defaulting to scale 1 and camera distance 8; the
 * constructor copies the shadow color from Y0.w0_2.
 */
package ui.node;

public final class GraphicsLayerState {
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public float cameraDistance = 8.0F;
    public float translationX;
    public float translationY;
    public long ambientShadowColor;
    public float rotationZ;
    public float rotationX;
    public float rotationY;

    public GraphicsLayerState() {
        int defaultMode = Y0.w0_2.c;
        ambientShadowColor = Y0.w0_2.b;
    }
}
