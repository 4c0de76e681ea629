package com.talvotra.utils;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.renderscript.Type;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Blurs bitmaps with RenderScript.
 */
public class RSBlurProcessor {

    public static final boolean IS_BLUR_SUPPORTED = true;
    private static final int MAX_RADIUS = 25;

    private RSBlurProcessor() {
    }

    /**
     * Blurs given bitmap.
     *
     * @param bitmap       bitmap to blur
     * @param renderScript render script
     * @param radius       radius of blur
     * @param iterations   number of extra times to blur bitmap
     * @return blurred bitmap
     */
    @Nullable
    @SuppressLint("NewApi")
    public static Bitmap blur(
            @NonNull Bitmap bitmap, RenderScript renderScript, float radius,
            int iterations
    ) {

        if (IS_BLUR_SUPPORTED) {
            // ScriptIntrinsicBlur accepts radii only in the range (0, 25]. Larger values are
            // clamped here, but a value of 0 or less is passed through.
            if (radius > MAX_RADIUS) {
                radius = MAX_RADIUS;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            // The allocation is RGBA_8888, so the bitmap must use ARGB_8888 config for copyFrom
            // and copyTo to match.
            Type.Builder builder = new Type.Builder(
                    renderScript, Element.RGBA_8888(renderScript))
                    .setX(width)
                    .setY(height);
            Type type = builder.setMipmaps(false).create();
            Allocation input = Allocation.createTyped(renderScript, type);
            Allocation output = Allocation.createTyped(renderScript, type);

            ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript,
                    Element.U8_4(renderScript));

            scriptIntrinsicBlur.setRadius(radius);

            input.copyFrom(bitmap);
            scriptIntrinsicBlur.setInput(input);
            // Input and output are swapped between passes, so each pass blurs the result of the
            // previous one. The total is iterations + 1 passes.
            scriptIntrinsicBlur.forEach(output);

            for (int i = 0; i < iterations; i++) {
                Allocation swap = input;
                input = output;
                output = swap;
                scriptIntrinsicBlur.setInput(input);
                scriptIntrinsicBlur.forEach(output);
            }
            // Writes back into the caller's bitmap, which must be mutable. The return value is
            // that same object.
            output.copyTo(bitmap);
            input.destroy();
            output.destroy();
            scriptIntrinsicBlur.destroy();

            return bitmap;
        }
        // Unreachable while IS_BLUR_SUPPORTED is the constant true.
        return null;
    }
}
