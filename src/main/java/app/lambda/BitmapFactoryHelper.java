/*
 * Wraps Bitmap.createBitmap with null display metrics and hasAlpha true for a given size, config
 * and color space.
 */
package app.lambda;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

public final class BitmapFactoryHelper {
    public static Bitmap createBitmap(int width, int height, Bitmap.Config config, ColorSpace colorSpace) {
        return Bitmap.createBitmap(null, width, height, config, true, colorSpace);
    }
}
