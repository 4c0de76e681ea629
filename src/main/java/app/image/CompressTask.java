/*
 * Runs image compression as an AsyncTask: the background step calls compressFile, and completion
 * bumps a shared counter. compressFile repeats the scaling steps of BitmapScaler inline with a
 * fixed 1280 by 1280 box: a bounds decode, a sample size, a subsampled decode drawn through a
 * centred scale matrix, then an EXIF rotation. The result is written as a JPEG at quality 95.
 * Unlike BitmapScaler, each failing step (decode, allocation, EXIF read, opening the output) is
 * logged and ends the method early without writing anything.
 */
package app.image;

import com.zalderio.flycommons.LogMessage;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.util.Log;


import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;

public final class CompressTask extends AsyncTask<Void, Void, String> {
    /**
     * Static, so it counts completions across every task instance; being atomic, other threads may
     * read it while tasks finish.
     */
    public static final AtomicInteger completedCount = new AtomicInteger(0);

    public static void compressFile() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(null, options);

        float height = options.outHeight;
        float width = options.outWidth;
        float ratio = width / height;

        // Fit the image into 1280x1280 while keeping its aspect ratio
        float targetWidth = 1280.0f;
        float targetHeight;
        // An image with neither side above 1280 keeps its own size.
        if (!(height > 1280.0f) && !(width > 1280.0f)) {
            targetHeight = height;
            targetWidth = width;
        } else if (ratio < 1.0f) {
            // Portrait example: 4000 high and 3000 wide gives width 1280 / 4000 x 3000 = 960 and
            // height 1280.
            targetWidth = 1280.0f / height * width;
            targetHeight = 1280.0f;
        } else if (ratio > 1.0f) {
            // Landscape example: 3000 high and 4000 wide gives height 1280 / 4000 x 3000 = 960,
            // width staying 1280.
            targetHeight = 1280.0f / width * height;
        } else {
            targetHeight = 1280.0f;
        }
        int inSampleSize = 1;

        // Takes the smaller rounded ratio; for 4000 x 3000 into 1280 x 960 both are 3.125, which
        // rounds to 3.
        if (height > targetHeight || width > targetWidth) {
            int round = Math.round(height / targetHeight);
            int round2 = Math.round(width / targetWidth);
            if (round > round2) {
                round = round2;
            }
            inSampleSize = round;
        }

        float totalPixels = width * height;
        float pixelCap = targetWidth * targetHeight * 2.0f;
        // Grows the sample size until decoded pixels are at most twice the target area; 12,000,000
        // / 9 = 1,333,333 is under the 2,457,600 cap, so 3 stays.
        while (totalPixels / ((float) (inSampleSize * inSampleSize)) > pixelCap) {
            ++inSampleSize;
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16384];

        Bitmap decodeFile;
        try {
            decodeFile = BitmapFactory.decodeFile(null, options);
        } catch (OutOfMemoryError e) {
            LogMessage.e(e);
            return;
        }

        Bitmap createBitmap;
        try {
            createBitmap = Bitmap.createBitmap((int) targetWidth, (int) targetHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            LogMessage.e(e);
            return;
        }

        // After the full decode outWidth and outHeight give the decoded size, so these factors map
        // the subsampled bitmap onto the target.
        float scaleX = targetWidth / options.outWidth;
        float scaleY = targetHeight / options.outHeight;

        float ppx = targetWidth / 2.0f;
        float ppy = targetHeight / 2.0f;

        Matrix m = new Matrix();
        m.setScale(scaleX, scaleY, ppx, ppy);

        Canvas canvas = new Canvas(createBitmap);
        canvas.setMatrix(m);
        // Centring the bitmap on the pivot of the scale makes its scaled image cover the target
        // canvas; the paint flag filters the scaling.
        canvas.drawBitmap(decodeFile, ppx - (decodeFile.getWidth() / 2.0f), ppy - (decodeFile.getHeight() / 2.0f), new Paint(Paint.FILTER_BITMAP_FLAG));

        int orientation = 0;
        try {
            ExifInterface exifInterface = new ExifInterface((String) null);
            orientation = exifInterface.getAttributeInt("Orientation", 0);
        } catch (IOException e) {
            LogMessage.e(e);
            return;
        }
        Matrix matrix = new Matrix();
        // EXIF orientation 6, 3 and 8 need 90, 180 and 270 degree turns; any other value leaves
        // the matrix as identity.
        if (orientation == 6) {
            matrix.postRotate(90.0f);
        } else if (orientation == 3) {
            matrix.postRotate(180.0f);
        } else if (orientation == 8) {
            matrix.postRotate(270.0f);
        }

        // A 90 or 270 degree turn swaps the output's width and height.
        createBitmap = Bitmap.createBitmap(createBitmap, 0, 0, createBitmap.getWidth(), createBitmap.getHeight(), matrix, true);

        FileOutputStream out;
        String filename = null;
        try {
            out = new FileOutputStream(filename);
        } catch (FileNotFoundException e) {
            LogMessage.e(e);
            return;
        }

        // Encodes the final bitmap as JPEG at quality 95 into the opened stream.
        createBitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
    }

    @Override
    public String doInBackground(Void[] params) {
        try {
            Log.d("Compressor", "Compression in progress... Task id :0");
            compressFile();
            return null;
        } catch (OutOfMemoryError e) {
            Log.d("Compressor", "Memory limit reached. Couldn't complete task 0");
            Level level = Level.INFO;
            throw null;
        }
    }

    @Override
    public void onPostExecute(String message) {
        // Called on the main thread only after doInBackground returns normally, so failed runs
        // don't add to completedCount.
        Log.d("Compressor", "Task 0 complete!");
        completedCount.incrementAndGet();
    }
}
