package com.talvotra.utils;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImagePopUpUtils {

    /**
     * Method used to calculate the sample size for decoding a bitmap to the requested size.
     *
     * @param options   bitmap options holding the source bounds.
     * @param reqWidth  width in int.
     * @param reqHeight height in int.
     * @return sample size calculated from the values.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        // Start from the smaller of the two rounded axis ratios. Example: 4000x3000 down to
        // 1000x1000 gives height ratio 3 and width ratio 4, so the start value is 3.
        if (height > reqHeight || width > reqWidth) {
            inSampleSize = Math.round((float) height / (float) reqHeight);
            final int inSampleSizes = Math.round((float) width / (float) reqWidth);
            if (inSampleSize >= inSampleSizes) {
                inSampleSize = inSampleSizes;
            }
        }
        final float totalPixels = (float) width * height;
        // Cap the decoded pixel count at twice the requested area. In the example, 12,000,000
        // pixels divided by 9 is about 1,333,333, which is below 2,000,000, so the result stays 3.
        final float totalReqPixelsCap = (float) reqWidth * reqHeight * 2;

        // Not limited to powers of two. reqWidth or reqHeight of 0 makes the cap 0, so this loop
        // never ends.
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }
        return inSampleSize;
    }

    /**
     * Copies until end of stream. Neither stream is flushed or closed; that is left to the caller.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        final byte[] buffer = new byte[1024];
        int read;
        while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
        }
    }
}
