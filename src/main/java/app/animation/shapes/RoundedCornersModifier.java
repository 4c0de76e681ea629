/*
 * Rounds the sharp corners of a shape by replacing each corner with two points joined by a cubic
 * curve, driven by an animated radius. The radius animation is registered on the layer and
 * observed, and changes only trigger a redraw. modifyShape works in two passes over the input
 * curves. The first counts the output vertices and the second writes them. Both passes must
 * classify corners identically. The output lives in a cached ShapeData that is overwritten and
 * returned on each call.
 */
package app.animation.shapes;

import android.graphics.PointF;

import androidx.camera.core.impl.v0_2;

import app.util2.CurveVertex;
import app.worktag.HandlerEntry;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

import com.airbnb.lottie.model.layer.BaseLayer;
import model.RoundedCorners;
import model.ShapeData;

/**
 * A [ShapeModifier] that rounds the corners of shapes.
 */
public final class RoundedCornersModifier implements ShapeModifier, HandlerEntry.Companion {

    public final LottieDrawable drawable;

    /**
     * Keyframed radius in the shape's own coordinate units, since modifyShape divides it by edge
     * lengths.
     */
    public final HandlerEntry<Float, Float> cornerRadius;

    /**
     * Output shape reused between calls while the vertex count stays the same. modifyShape writes
     * into it and returns it, so each result overwrites the previous one.
     */
    public ShapeData cachedShape;

    public RoundedCornersModifier(LottieDrawable drawable, BaseLayer layer, RoundedCorners roundedCorners) {
        this.drawable = drawable;
        this.cornerRadius = roundedCorners.cornerRadius.createAnimation();
        layer.addAnimation(cornerRadius);
        cornerRadius.addUpdateListener(this);
    }

    // Floor modulo: the result takes the sign of the divisor.
    public static int floorMod(int x, int y) {
        // Truncating division is corrected by one when the signs differ and there is a remainder.
        // For floorMod(-1, 4) the quotient 0 becomes -1, giving -1 - (-4) = 3, so index -1 wraps
        // to the last vertex.
        int quotient = x / y;
        return x - ((x ^ y) < 0 && quotient * y != x ? quotient - 1 : quotient) * y;
    }

    @Override
    public final void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }

    @Override
    public final ShapeData modifyShape(ShapeData startingShape) {
        // Shapes with two or fewer curve entries are returned unchanged, as are all shapes when
        // the radius is zero.
        if (startingShape.curves.size() <= 2) {
            return startingShape;
        }
        float roundedness = cornerRadius.getValue().floatValue();
        if (roundedness == 0f) {
            return startingShape;
        }
        ArrayList<CurveVertex> vertices = startingShape.curves;
        // Control point factor for approximating a circular arc with a cubic Bezier curve.
        float cpv = 0.5519F;
        final boolean closed = startingShape.closed;
        int numVerts = 0;
        // The first pass only counts output vertices. Each sharp corner becomes two and anything
        // else stays one, so a closed square with four sharp corners needs 8.
        for (int i = vertices.size() - 1; i >= 0; i--) {
            CurveVertex curveVertex = vertices.get(i);
            CurveVertex previousCurveVertex = vertices.get(floorMod(i - 1, vertices.size()));
            // Entry i describes the segment ending at its own vertex, so the corner examined is
            // the previous entry's vertex. For i == 0 that wraps to the last entry on a closed
            // shape, or uses initialPoint on an open one.
            PointF vertex = i == 0 && !closed ? startingShape.initialPoint : previousCurveVertex.vertex;
            PointF previousOutTangent = i == 0 && !closed
                    ? vertex
                    : previousCurveVertex.controlPoint2;
            PointF inTangent = curveVertex.controlPoint1;

            // A corner is sharp when both adjacent control points lie exactly on it and, on an
            // open shape, it is not at the first or last index. Since equals is exact, nearly
            // coincident points do not count.
            boolean isStraightCorner = previousOutTangent.equals(vertex) && inTangent.equals(vertex) && (startingShape.closed || (i != 0 && i != vertices.size() - 1));
            if (isStraightCorner) {
                numVerts += 2;
            } else {
                numVerts += 1;
            }
        }
        // Reallocation happens only when the count changes, so frames with the same topology reuse
        // the same vertex objects.
        if (cachedShape == null || cachedShape.curves.size() != numVerts) {
            ArrayList<CurveVertex> newVertices = new ArrayList<>(numVerts);
            for (int i = 0; i < numVerts; i++) {
                newVertices.add(new CurveVertex());
            }
            this.cachedShape = new ShapeData(new PointF(), false, newVertices);
        }
        ShapeData newShape = this.cachedShape;
        newShape.closed = closed;
        PointF newInitialPoint = startingShape.initialPoint;
        // The start point is copied first and replaced later if the first corner turns out to be
        // rounded.
        newShape.setInitialPoint(newInitialPoint.x, newInitialPoint.y);
        ArrayList<CurveVertex> newVertices = newShape.curves;
        int newVertexIndex = 0;
        // The second pass writes the output in the same order, advancing newVertexIndex by 2 or 1
        // exactly as counted above, so it ends at numVerts.
        for (int i = 0; i < vertices.size(); i++) {
            CurveVertex curveVertex = vertices.get(i);
            CurveVertex previousCurveVertex = vertices.get(floorMod(i - 1, vertices.size()));
            CurveVertex secondPreviousCurveVertex = vertices.get(floorMod(i - 2, vertices.size()));
            PointF vertex = i == 0 && !closed ? startingShape.initialPoint : previousCurveVertex.vertex;
            PointF previousOutTangent = i == 0 && !closed
                    ? vertex
                    : previousCurveVertex.controlPoint2;
            PointF inTangent = curveVertex.controlPoint1;
            PointF previousVertex = secondPreviousCurveVertex.vertex;
            PointF nextVertex = curveVertex.vertex;

            boolean isStraightCorner =
                    previousOutTangent.equals(vertex)
                            && inTangent.equals(vertex)
                            && (startingShape.closed || (i != 0 && i != vertices.size() - 1));
            if (isStraightCorner) {
                // The corner is replaced by two vertices joined by a curve.
                float distToVertex = (float) Math.hypot(vertex.x - previousVertex.x, vertex.y - previousVertex.y);
                float distFromVertex = (float) Math.hypot(nextVertex.x - vertex.x, nextVertex.y - vertex.y);
                // The radius becomes a fraction of each edge, capped at one half so two rounded
                // corners sharing an edge meet at most at its midpoint. Radius 10 gives 0.25 on a
                // 40-long edge and 0.5 on a 12-long edge.
                float distToVertexAsPcntg = Math.min(roundedness / distToVertex, 0.5F);
                float distFromVertexAsPcntg = Math.min(roundedness / distFromVertex, 0.5F);

                float px = vertex.x;
                float py = vertex.y;

                // Point on the edge towards the previous vertex
                float t_1x = v0_2.n(previousVertex.x, px, distToVertexAsPcntg, px);
                float t_1y = v0_2.n(previousVertex.y, py, distToVertexAsPcntg, py);

                // Point on the edge towards the next vertex
                float tx = v0_2.n(nextVertex.x, px, distFromVertexAsPcntg, px);
                float ty = v0_2.n(nextVertex.y, py, distFromVertexAsPcntg, py);

                // Each control point moves from its tangent point toward the corner by cpv of that
                // distance. A tangent point 10 units from the corner gives a control point about
                // 4.48 units from it.
                float cp_1x = t_1x - ((t_1x - px) * cpv);
                float cp_1y = t_1y - ((t_1y - py) * cpv);

                float cp_2x = tx - ((tx - px) * cpv);
                float cp_2y = ty - ((ty - py) * cpv);

                // The previous output entry now ends at t_1 with its second control point on that
                // end, so the incoming edge stays straight. For the first corner this index wraps
                // to the last output entry.
                CurveVertex previousNewVertex = newVertices.get(floorMod(newVertexIndex - 1, newVertices.size()));
                CurveVertex newVertex = newVertices.get(newVertexIndex);
                previousNewVertex.controlPoint2.set(t_1x, t_1y);
                previousNewVertex.vertex.set(t_1x, t_1y);
                // This is only reachable on a closed shape, because an open shape's index 0 is
                // never sharp. The start point moves to t_1 so the path begins where the wrapped
                // last segment ends.
                if (i == 0) {
                    newShape.setInitialPoint(t_1x, t_1y);
                }
                newVertex.controlPoint1.set(cp_1x, cp_1y);
                CurveVertex nextNewVertex = newVertices.get(newVertexIndex + 1);
                newVertex.controlPoint2.set(cp_2x, cp_2y);
                newVertex.vertex.set(tx, ty);
                // The next entry's first control point sits on t, so the edge leaving the arc
                // starts straight. That entry's end point is written when the following corner is
                // processed, or for the final corner by the first one through the wrap-around.
                nextNewVertex.controlPoint1.set(tx, ty);
                newVertexIndex += 2;
            } else {
                // Otherwise a single vertex is kept.
                CurveVertex previousNewVertex = newVertices.get(floorMod(newVertexIndex - 1, newVertices.size()));
                CurveVertex newVertex = newVertices.get(newVertexIndex);
                PointF previousCurvePoint = previousCurveVertex.vertex;
                // Non-sharp corners copy the original control point and vertex through unchanged.
                // The writes are split between the previous output entry and this entry's first
                // control point, as in the sharp case.
                previousNewVertex.controlPoint2.set(previousCurveVertex.controlPoint2.x, previousCurveVertex.controlPoint2.y);
                previousNewVertex.vertex.set(previousCurvePoint.x, previousCurvePoint.y);
                newVertex.controlPoint1.set(inTangent.x, inTangent.y);
                newVertexIndex += 1;
            }
        }

        return newShape;
    }
}
