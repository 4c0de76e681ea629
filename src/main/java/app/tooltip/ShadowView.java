/*
 * Draws a translucent overlay over the whole view with a transparent hole around a highlighted
 * rectangle. dispatchDraw renders the overlay once into a cached bitmap and then only blits it.
 * onLayout marks the cache stale, so the next draw rebuilds it at the new size and window
 * position. The hole is a rectangle, rounded rectangle or oval, enlarged on each side by 10 px.
 */
package app.tooltip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

@SuppressLint({"ViewConstructor"})
public final class ShadowView extends View {
    public Bitmap bitmap;
    // Starts true so the first draw builds the bitmap.
    public boolean needsRedraw = true;
    public final RectF anchorRect;
    public final float shadowRadius;
    public final int shape;
    public final int overlayColor;
    public final float cornerRadius;

    public ShadowView(Context context, RectF rectF, int shape, float cornerRadius) {
        super(context);
        this.anchorRect = rectF;
        this.shadowRadius = 10.0f;
        this.shape = shape;
        this.overlayColor = -16777216;
        this.cornerRadius = cornerRadius;
    }

    @Override // android.view.View
    public final void dispatchDraw(Canvas canvas) {
        Bitmap current;
        // Rebuild when marked stale or when the cached bitmap is missing or recycled; otherwise
        // the cached one is drawn as is.
        if (this.needsRedraw || (current = this.bitmap) == null || current.isRecycled()) {
            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();
            // At zero size nothing is built and needsRedraw stays true, so the build is retried on
            // a later draw.
            if (measuredWidth > 0 && measuredHeight > 0) {
                Bitmap old = this.bitmap;
                if (old != null && !old.isRecycled()) {
                    this.bitmap.recycle();
                }
                this.bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
                Canvas bitmapCanvas = new Canvas(this.bitmap);
                RectF bounds = new RectF(0.0f, 0.0f, measuredWidth, measuredHeight);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(this.overlayColor);
                paint.setAntiAlias(true);
                // Overlay alpha comes from an integer resource.
                paint.setAlpha(getResources().getInteger(2131427406));
                bitmapCanvas.drawRect(bounds, paint);
                // Cut the highlighted area out of the overlay.
                paint.setColor(Color.TRANSPARENT);
                // SRC_OUT keeps the source scaled by one minus the destination alpha; with a fully
                // transparent source, every pixel under the hole shape becomes transparent.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                int[] location = new int[2];
                getLocationInWindow(location);
                int left = location[0];
                float top = location[1];
                float right = getMeasuredWidth() + left;
                int topInt = location[1];
                float bottom = getMeasuredHeight() + topInt;
                RectF viewRect = new RectF(left, top, right, bottom);
                RectF anchor = this.anchorRect;
                // anchorRect is in window coordinates; subtracting this view's window position
                // makes it view-local. Example: view at (0, 100) and anchor (40, 300, 140, 350)
                // give a hole of (30, 190, 150, 260) after the 10 px margin.
                float holeLeft = anchor.left - viewRect.left;
                float holeTop = anchor.top - viewRect.top;
                float inset = this.shadowRadius;
                float holeRight = anchor.width() + holeLeft + inset;
                float holeBottom = anchor.height() + holeTop + inset;
                RectF hole = new RectF(holeLeft - inset, holeTop - inset, holeRight, holeBottom);
                int shape = this.shape;
                // Shape 1 draws a plain rectangle, 2 a rounded one using cornerRadius, and every
                // other value an oval.
                if (shape == 1) {
                    bitmapCanvas.drawRect(hole, paint);
                } else if (shape == 2) {
                    float radius = this.cornerRadius;
                    bitmapCanvas.drawRoundRect(hole, radius, radius, paint);
                } else {
                    bitmapCanvas.drawOval(hole, paint);
                }
                this.needsRedraw = false;
            }
        }
        Bitmap drawn = this.bitmap;
        if (drawn != null && !drawn.isRecycled()) {
            canvas.drawBitmap(this.bitmap, 0.0f, 0.0f, null);
        }
    }

    @Override // android.view.View
    public final boolean isInEditMode() {
        return true;
    }

    @Override // android.view.View
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The hole depends on the view's size and window location, and layout may change both.
        this.needsRedraw = true;
    }
}
