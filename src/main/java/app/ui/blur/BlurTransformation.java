/*
 * Image transformation that blurs a bitmap with RenderScript's intrinsic Gaussian blur at radius
 * 20 and scale 1. transform draws the input into a new ARGB_8888 bitmap and blurs that copy
 * through input and output allocations. It writes the result back into the copy and returns it,
 * and the input bitmap is only read. key() returns a string built from the class name, radius and
 * scale that identifies this transformation's output.
 */
package app.ui.blur;

import bitmap.BitmapPool;
import transform.ImageTransformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public final class BlurTransformation implements ImageTransformation {
    public final Context context;
    public final String key;

    public BlurTransformation(Context context) {
        this.context = context;
        float radius = 20.0f;
        // The range [0, 25] is what ScriptIntrinsicBlur accepts, and the fixed 20 always passes.
        if (!(0.0d <= radius && radius <= 25.0d)) {
            throw new IllegalArgumentException("radius must be in [0, 25].".toString());
        }
        // The result is the class name followed by "-20.0-1.0".
        this.key = BlurTransformation.class.getName() + "-" + radius + "-" + 1.0f;
    }

    @Override // transform.ImageTransformation
    public String key() {
        return this.key;
    }

    @Override // transform.ImageTransformation
    public Bitmap transform(Bitmap input, BitmapPool pool) {
        Bitmap inputBitmap = input;
        // Flags 3 combine ANTI_ALIAS_FLAG and FILTER_BITMAP_FLAG, so the draw into the copy is
        // filtered.
        Paint paint = new Paint(3);
        // Dividing by the scale 1.0f keeps the size, so a 300x200 input gives a 300x200 copy. The
        // copy is always ARGB_8888, which matches the U8_4 element the blur script is created
        // with.
        Bitmap scaledBitmap = Bitmap.createBitmap((int) (((float) inputBitmap.getWidth()) / 1.0f), (int) (((float) inputBitmap.getHeight()) / 1.0f), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaledBitmap);
        float f = 1;
        // A scale of 1/1.0 leaves the canvas at full size, so the input is drawn unscaled from the
        // origin.
        canvas.scale(f / 1.0f, f / 1.0f);
        canvas.drawBitmap(inputBitmap, 0.0f, 0.0f, paint);
        RenderScript rs = null;
        Allocation inputAllocation = null;
        Allocation output = null;
        ScriptIntrinsicBlur blurScript = null;
        try {
            rs = RenderScript.create(this.context);
            // The final argument is USAGE_SCRIPT, so the allocation can be read by the script.
            inputAllocation = Allocation.createFromBitmap(rs, scaledBitmap, Allocation.MipmapControl.MIPMAP_NONE, 1);
            // The output shares the input's Type, so it has the same dimensions and element for
            // forEach to fill.
            output = Allocation.createTyped(rs, inputAllocation.getType());
            blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blurScript.setRadius(20.0f);
            blurScript.setInput(inputAllocation);
            blurScript.forEach(output);
            // The blurred pixels overwrite the unblurred copy, and that bitmap is the result
            // returned to the caller.
            output.copyTo(scaledBitmap);
            return scaledBitmap;
        } finally {
            // release whatever RenderScript objects were created, on success and on failure
            if (rs != null) {
                rs.destroy();
            }
            if (inputAllocation != null) {
                inputAllocation.destroy();
            }
            if (output != null) {
                output.destroy();
            }
            if (blurScript != null) {
                blurScript.destroy();
            }
        }
    }
}
