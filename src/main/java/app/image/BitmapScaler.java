/*
 * Decodes an image file into a bitmap that fits inside a given height and width with its aspect
 * ratio kept, then rotates it upright from its EXIF orientation. A bounds-only decode reads the
 * source size, from which the target size and a sample size are worked out. The file is then
 * decoded subsampled and drawn scaled onto a blank bitmap of exactly the target size, which is
 * finally copied through a rotation matrix. Out-of-memory and I/O errors are logged rather than
 * thrown, and the result is null only when the target bitmap can't be allocated.
 */
package app.image;

import com.zalderio.flycommons.LogMessage;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;

public final class BitmapScaler {
    /**
     * Takes the maximum height before the maximum width, so callers must pass them in that order.
     */
    public static Bitmap decodeScaledBitmap(String filePath, float h, float w) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and allocates
        // no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        int h1 = options.outHeight;
        int w1 = options.outWidth;

        float imgRatio = (float) w1 / (float) h1;
        float maxRatio = w / h;

        // Target size that fits into h x w while keeping the aspect ratio
        int actualHeight = h1;
        int actualWidth = w1;
        // Only shrinks: an image already inside the box keeps its own size.
        if (h1 > h || w1 > w) {
            // Example with h 816 and w 612 (maxRatio 0.75) and a 4000 x 3000 source: imgRatio
            // 1.333 is larger, so the second branch gives scale 612/4000 = 0.153, height 459 and
            // width 612.
            if (imgRatio < maxRatio) {
                imgRatio = h / h1;
                actualWidth = (int) (imgRatio * w1);
                actualHeight = (int) h;
            } else if (imgRatio > maxRatio) {
                imgRatio = w / w1;
                actualHeight = (int) (imgRatio * h1);
                actualWidth = (int) w;
            } else {
                actualHeight = (int) h;
                actualWidth = (int) w;
            }
        }
        options.inSampleSize = 1;

        // Picks the smaller of the rounded ratios so the decoded image is not reduced below the
        // target on its tighter side; for 4000 x 3000 into 612 x 459 both ratios round from 6.54
        // to 7.
        if (h1 > actualHeight || w1 > actualWidth) {

            final int heightRatio = Math.round((float) h1 / (float) actualHeight);
            final int widthRatio = Math.round((float) w1 / (float) actualWidth);

            options.inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        float totalPixels = (float) w1 * (float) h1;
        final float totalReqPixelsCap = (float) actualWidth * (float) actualHeight * 2.0f;

        // Raises the sample size until the decoded pixel count is at most twice the target area;
        // for the example, 12,000,000 / 49 = 244,898 is under the cap of 561,816, so 7 is kept.
        while (totalPixels / (options.inSampleSize * options.inSampleSize) > totalReqPixelsCap) {
            options.inSampleSize++;
        }

        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16 * 1024];
        options.inTargetDensity = 160;
        Bitmap bmp = null, scaledBitmap = null;

        // A failed decode is logged and leaves bmp null; the blank target bitmap is still
        // returned.
        try {
            bmp = BitmapFactory.decodeFile(filePath, options);
        } catch (OutOfMemoryError exception) {
            LogMessage.e(exception);
        }

        try {
            scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError exception) {
            LogMessage.e(exception);
        }

        // After the full decode outWidth and outHeight hold the decoded, subsampled size, so these
        // ratios map the decoded bitmap onto the target size.
        float ratioX = (float) actualWidth / options.outWidth;
        float ratioY = (float) actualHeight / options.outHeight;
        float middleX = actualWidth / 2.0f;
        float middleY = actualHeight / 2.0f;

        Matrix scaleMatrix = new Matrix();
        // Scaling about the canvas centre is what lets a bitmap drawn centred on that point fill
        // the canvas exactly.
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        if (scaledBitmap != null) {
            Canvas canvas = new Canvas(scaledBitmap);
            canvas.setMatrix(scaleMatrix);

            if (bmp != null) {
                // Drawn centred on the pivot; the filter flag smooths
                // the scaling.
                canvas.drawBitmap(bmp, middleX - (bmp.getWidth() / 2.0f), middleY - (bmp.getHeight() / 2.0f), new Paint(Paint.FILTER_BITMAP_FLAG));
            }
        }

        if (scaledBitmap != null) {
            try {
                // The tag defaults to 0 when absent, which matches none of the cases and leaves
                // the matrix as identity.
                int orientation = new ExifInterface(filePath).getAttributeInt("Orientation", 0);
                Matrix matrix = new Matrix();

                if (orientation == 6)
                    matrix.postRotate(90);
                else if (orientation == 3)
                    matrix.postRotate(180);
                else if (orientation == 8)
                    matrix.postRotate(270);

                // Rotation by 90 or 270 degrees swaps the bitmap's width and height; the last
                // argument turns on filtering.
                scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(),
                        matrix, true);
            } catch (IOException e) {
                // An EXIF read failure keeps the scaled but unrotated bitmap.
                LogMessage.e(e);
            }
        }
        return scaledBitmap;
    }
}
