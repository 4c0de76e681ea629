package ui.node;

import X0.b_2;
import Y0.I_2;
import Y0.n0_2;
import b1.c_2;
import kotlin.jvm.functions.Function2;

/**
 * A layer that can be drawn into, using {@link #drawInto(I_2, c_2)}.
 */
public interface RenderLayer {
    float[] getUnderlyingMatrix_sQKQjiQ();

    void transform(float[] matrix);

    void inverseTransform(float[] matrix);

    /**
     * The inverse flag chooses whether bounds are mapped through the layer's transform or through
     * its inverse.
     */
    void mapBounds(b_2 bounds, boolean inverse);

    void setSize(long size);

    void setPivot(long pivot);

    void invalidate();

    void applyTransform(n0_2 state);

    void reset();

    void destroy();

    void drawLayer(Function2 drawBlock, LayerScopeImpl parentScope);

    /**
     * Draw the contents of the layer into the provided canvas.
     */
    void drawInto(I_2 canvas, c_2 parentLayer);

    /**
     * Check if the layer contains the specified position.
     */
    boolean containsPoint(long position);

    long calculateOffset(long offset, boolean includeParent);
}
