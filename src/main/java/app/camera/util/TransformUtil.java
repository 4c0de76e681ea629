/*
 * Geometry helpers that map rectangles with rotation and mirroring, and that compare sizes, crops
 * and rotation degrees.
 */
package app.camera.util;

import app.lambda.MiscHelpers;

import text.MessageFormatter;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

public final class TransformUtil {
    public static final RectF NORMALIZED_RECT = new RectF(-1.0f, -1.0f, 1.0f, 1.0f);

    public static Matrix getTransformMatrix(RectF source, RectF target, int rotationDegrees, boolean mirror) {
        Matrix matrix = new Matrix();
        // Mapping into the -1..1 square first puts the source centre at the origin. Rotation and
        // mirroring then turn about that centre before the result is stretched onto the target.
        matrix.setRectToRect(source, NORMALIZED_RECT, Matrix.ScaleToFit.FILL);
        matrix.postRotate(rotationDegrees);
        if (mirror) {
            // The flip comes after the rotation, so it acts on the picture that has already been
            // rotated.
            matrix.postScale(-1.0f, 1.0f);
        }
        Matrix targetMatrix = new Matrix();
        targetMatrix.setRectToRect(NORMALIZED_RECT, target, Matrix.ScaleToFit.FILL);
        matrix.postConcat(targetMatrix);
        return matrix;
    }

    public static boolean isCropped(Rect rect, Size size) {
        // Any offset, or any difference in width or height, counts as cropped.
        return (rect.left == 0 && rect.top == 0 && rect.width() == size.getWidth() && rect.height() == size.getHeight()) ? false : true;
    }

    public static boolean isSwappedRotation(int i) {
        if (i == 90 || i == 270) {
            return true;
        }
        if (i == 0 || i == 180) {
            return false;
        }
        // Only 0, 90, 180 and 270 are accepted, so rotateSize normalizes its angle before calling
        // this.
        throw new IllegalArgumentException(MessageFormatter.format(i, "Invalid rotation degrees: "));
    }

    // Checks whether the aspect ratio ranges overlap; unless exact, one pixel of rounding is allowed.
    public static boolean isAspectCompatible(Size size, boolean exact, Size other) {
        float upper;
        float lower;
        if (exact) {
            upper = (float) size.getWidth() / size.getHeight();
            lower = upper;
        } else {
            upper = (size.getWidth() + 1.0f) / (size.getHeight() - 1.0f);
            lower = (size.getWidth() - 1.0f) / (size.getHeight() + 1.0f);
        }
        // The other size always gets the one-pixel allowance, even when exact is set. For
        // 1920x1080 against 1280x720, the range of about 1.7752 to 1.7804 overlaps the range of
        // about 1.7739 to 1.7816, so the result is true.
        float otherUpper = (other.getWidth() + 1.0f) / (other.getHeight() - 1.0f);
        return upper >= (other.getWidth() - 1.0f) / (other.getHeight() + 1.0f) && otherUpper >= lower;
    }

    public static Size toSize(Rect rect) {
        return new Size(rect.width(), rect.height());
    }

    public static Size rotateSize(Size size, int i) {
        MiscHelpers.checkArgumentWithMessage("Invalid rotation degrees: " + i, i % 90 == 0);
        return isSwappedRotation(normalizeDegrees(i)) ? new Size(size.getHeight(), size.getWidth()) : size;
    }

    public static int normalizeDegrees(int i) {
        // Java's % keeps the sign of the left operand, so adding 360 makes the value positive. For
        // example, -90 gives 270 and 450 gives 90.
        return ((i % 360) + 360) % 360;
    }
}
