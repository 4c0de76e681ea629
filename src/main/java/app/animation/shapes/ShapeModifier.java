package app.animation.shapes;

import model.ShapeData;

/**
 * A content that modifies shape data.
 */
public interface ShapeModifier
        extends Content {
    /**
     * Implementations may return the input shape itself.
     */
    ShapeData modifyShape(ShapeData originalPath);
}
