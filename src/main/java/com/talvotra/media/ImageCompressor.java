package com.talvotra.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.exifinterface.media.ExifInterface;

import com.zalderio.flycommons.LogMessage;
import com.talvotra.utils.ImagePopUpUtils;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * <p>
 * This is a helper class to compress the image view of the respective chat message.
 * </p>
 */
public class ImageCompressor{

    /**
     * Disable class Instantiation.
     */
    private ImageCompressor() {

    }

    /**
     * Compress images based on the given maximum height and width.
     *
     * @param imageURL image url to be compresses.
     * @param outputPath destination path of the compressed image.
     * @param storeAfterCompression if should be stored after compression.
     * @return Returns the compressed bitmap image, or null if the image fails to compress.
     **/
    public static Bitmap compressImage(String imageURL, String outputPath, boolean storeAfterCompression) {
        // Default bounds are 816 high by 612 wide, a 3:4 portrait box.
        return compressImageWithSize(imageURL, 816.0f, 612.0f, outputPath, storeAfterCompression);
    }
    /**
     * Compress images based on the given image path and maximum height and width.
     *
     * @param imageURL image path to be compressed.
     * @param maxHeight image height of bitmap.
     * @param maxWidth image width of bitmap.
     * @param outputPath path of the bitmap image.
     * @param storeAfterCompression if should be stored after compression.
     * @return Returns the compressed bitmap image, or null if the image fails to compress
     **/
    public static Bitmap compressImageWithSize(String imageURL, float maxHeight, float maxWidth,
                                                String outputPath, boolean storeAfterCompression) {

        Bitmap scaledBitmap = null;

        BitmapFactory.Options rectOptions = new BitmapFactory.Options();
        // This first pass reads only the dimensions and allocates no pixels, so outWidth and
        // outHeight are available cheaply.
        rectOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageURL, rectOptions);

        int actualHeight = rectOptions.outHeight;
        int actualWidth = rectOptions.outWidth;
        if (actualHeight <= 0 || actualWidth <= 0) {
            return null;
        }
        float imgRatio = (float) actualWidth / (float) actualHeight;
        float maxRatio = maxWidth / maxHeight;

        // Images already inside both bounds keep their size and are not enlarged.
        if (actualHeight > maxHeight || actualWidth > maxWidth) {
            // A taller aspect than the box pins the height, a wider one the width. Example: a
            // 4000x2000 image has ratio 2.0 against 0.75, so the scale is 612/4000 = 0.153,
            // giving 612x306.
            if (imgRatio < maxRatio) {
                imgRatio = maxHeight / (float) actualHeight;
                actualWidth = (int) (imgRatio * (float) actualWidth);
                actualHeight = (int) maxHeight;
            } else if (imgRatio > maxRatio) {
                imgRatio = maxWidth / (float) actualWidth;
                actualHeight = (int) (imgRatio * (float) actualHeight);
                actualWidth = (int) maxWidth;
            } else {
                actualHeight = (int) maxHeight;
                actualWidth = (int) maxWidth;

            }
        }

        // inSampleSize is computed from the target size so that the full decode loads a smaller
        // power-of-two subsample, not the whole image.
        rectOptions.inSampleSize = ImagePopUpUtils.calculateInSampleSize(rectOptions, actualWidth, actualHeight);
        rectOptions.inJustDecodeBounds = false;
        rectOptions.inTargetDensity = 160;
        rectOptions.inPurgeable = true;
        rectOptions.inInputShareable = true;
        rectOptions.inTempStorage = new byte[16 * 1024];

        Bitmap bmp = null;
        try {
            // The decode can return null or run out of memory; either way bmp stays null and the
            // output is left blank.
            bmp = BitmapFactory.decodeFile(imageURL, rectOptions);
        } catch (OutOfMemoryError exception) {
            LogMessage.e(exception);

        }

        try {
            scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);

        } catch (OutOfMemoryError exception) {
            LogMessage.e(exception);
        }

        // The ratios compare the target size with the original dimensions in outWidth and
        // outHeight, not with the subsampled bitmap, so the matrix has to make up for
        // inSampleSize.
        float ratioX = actualWidth / (float) rectOptions.outWidth;
        float ratioY = actualHeight / (float) rectOptions.outHeight;
        float middleX = actualWidth / 2.0f;
        float middleY = actualHeight / 2.0f;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        if (scaledBitmap != null) {
            Canvas canvas = new Canvas(scaledBitmap);
            canvas.setMatrix(scaleMatrix);
            if(bmp != null){
                // Drawing centred on the middle point, with the matrix pivoting there, keeps the
                // scaled image centred on the canvas.
                canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2.0f, middleY - bmp.getHeight() / 2.0f, new Paint(Paint.FILTER_BITMAP_FLAG));
            }
        }

        if (scaledBitmap != null) {
            // Rotation is applied after scaling because the EXIF orientation is read from the
            // source file and the scaled bitmap carries no metadata.
            scaledBitmap = getRotatedBitmap(scaledBitmap, imageURL);
        }

        if (storeAfterCompression && scaledBitmap != null) {
            saveBitmap(scaledBitmap, outputPath);
        }

        return scaledBitmap;
    }

    /**
     * get rotated bitmap.
     *
     * @param bitmap input file to rotate to respective Angle.
     * @param imageURL image path to be compressed.
     * @return bitmap of rotated image.
     */
    private static Bitmap getRotatedBitmap(Bitmap bitmap, String imageURL) {
        ExifInterface ei;
        try {
            ei = new ExifInterface(imageURL);
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);

            Matrix matrix = new Matrix();
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.postRotate(270);
                    break;
                case ExifInterface.ORIENTATION_NORMAL:
                case ExifInterface.ORIENTATION_UNDEFINED:
                default:
                    break;
            }

            // Orientations without a case leave the identity matrix, so this returns an unrotated
            // copy. Mirrored and transposed values are not handled.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                    matrix, true);
        } catch (IOException exception) {
            LogMessage.e(exception);
        }

        // If reading EXIF fails, the scaled bitmap is returned without rotation.
        return bitmap;
    }

    /**
     * Save Bitmap to the given output path.
     *
     * @param bmp input image data to be saved.
     * @param outputPath path of the image.
     */
    private static void saveBitmap(Bitmap bmp, String outputPath) {
        try (FileOutputStream out = new FileOutputStream(outputPath)) {
            // PNG is lossless, so the quality value of 100 is ignored; the output stays PNG
            // whatever the extension of outputPath.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception exception) {
            // Write failures are only logged, and the caller still receives the bitmap.
            LogMessage.e(exception);
        }
    }

}
