/*
 * A checkbox-based tile that draws its own main text, an optional details line under it and an
 * optional discount badge near its top right edge, over a rounded Material shape background
 * wrapped in a ripple. The constructor rejects side drawables and multi-line attributes, builds
 * the shape, checks the theme, reads detail and discount styling, and then applies the deferred
 * checked state, gravity, padding and ripple. onSizeChanged computes the positions that onDraw
 * uses, and updateDiscountLayout recomputes the badge whenever the discount changes.
 * backgroundShape is shared by the background, padding, stroke, tint and elevation setters, and
 * updateBackground rebuilds the ripple around it.
 */
package my.beeline.hub.libraries.feature;

import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeUtils;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import my.beeline.hub.R;

import app.formatting.TextFormatter;


import timber.log.Timber;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.internal.ThemeEnforcement;
import app.ui.feature.FeatureOutlineProvider;

import java.util.Arrays;
import java.util.HashMap;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

import androidx.core.content.ContextCompat;

import com.google.android.material.resources.MaterialResources;

public class FeatureView extends AppCompatCheckBox implements Shapeable {
    /**
     * Null until setDrawable runs in the constructor, and setChecked relies on that null to detect
     * the superclass constructor phase. The tint, shape-model and padding methods read it without
     * a null check, so they must only run after construction.
     */
    public MaterialShapeDrawable backgroundShape;
    /**
     * Pixels, 4dp from the constructor; it sets the shape's corners and padding and the ripple
     * mask radius. setCornerRadiusResource changes only this field, and updateBackground reads it
     * again when it builds the mask.
     */
    public float cornerRadius;
    /**
     * Baseline origin for the details text, written only by onSizeChanged.
     */
    public int detailsX;
    public int detailsY;
    public int discountBackgroundColor;
    public ColorStateList discountTextColor;
    /**
     * Drawing origin for the discount text, written by updateDiscountLayout; because discountPaint
     * is center aligned, discountX is the text's horizontal center.
     */
    public int discountX;
    public int discountY;
    /**
     * Holds the checked value requested while backgroundShape is still null; the constructor
     * applies it once the shape exists.
     */
    public boolean pendingChecked;
    public RippleDrawable rippleDrawable;
    public ColorStateList rippleColor;
    public String type;
    public String value;
    public int textX;
    public int textY;
    public String details;
    public String discount;
    public ColorStateList detailsTextColor;
    /**
     * Scratch rectangle reused for the main text, details and discount measurements, so it only
     * reflects the last one.
     */
    public final Rect textBounds = new Rect();
    public final Paint detailsPaint = new Paint();
    public final RectF discountRect = new RectF();
    public final TextPaint discountPaint = new TextPaint();
    public final Paint discountBackgroundPaint = new Paint();
    public final float discountCornerRadius = getResources().getDisplayMetrics().density * 8.0f;
    /**
     * The same map instance is passed to setTag, so later puts from setType and setValue show
     * through getTag without another setTag call.
     */
    public final HashMap<String, String> tags = new HashMap<>();
    /**
     * Cached direction so onRtlPropertiesChanged recomputes padding only on a real change.
     */
    public int layoutDirection;

    /**
     * Merged by onCreateDrawableState, which reserves two extra slots for these sets.
     */
    public static final int[] STATE_SELECTED_SET = {android.R.attr.state_selected};
    public static final int[] STATE_CHECKABLE_SET = {android.R.attr.state_checkable};

    public FeatureView(Context context, AttributeSet attributeSet) {
        // The context is wrapped in a Material theme overlay before the superclass sees it, so
        // every styled attribute below resolves against the overlay.
        super(MaterialThemeOverlay.wrap(context, attributeSet, 0, 2132083027), attributeSet, 0);
        cornerRadius = getResources().getDisplayMetrics().density * 4.0f;
        Context context2 = getContext();
        // A view built in code without attributes skips all of these checks.
        if (attributeSet != null) {
            if (attributeSet.getAttributeValue("http://schemas.android.com/apk/res/android", "drawableLeft") != null) {
                throw new UnsupportedOperationException("FeatureView does not support left drawable.");
            } else if (attributeSet.getAttributeValue("http://schemas.android.com/apk/res/android", "drawableStart") != null) {
                throw new UnsupportedOperationException("FeatureView does not support start drawable.");
            } else if (attributeSet.getAttributeValue("http://schemas.android.com/apk/res/android", "drawableEnd") != null) {
                throw new UnsupportedOperationException("FeatureView does not support end drawable.");
            } else if (attributeSet.getAttributeValue("http://schemas.android.com/apk/res/android", "drawableRight") != null) {
                throw new UnsupportedOperationException("FeatureView does not support right drawable.");
            } else if (!attributeSet.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "singleLine", true) || attributeSet.getAttributeIntValue("http://schemas.android.com/apk/res/android", "lines", 1) != 1 || attributeSet.getAttributeIntValue("http://schemas.android.com/apk/res/android", "minLines", 1) != 1 || attributeSet.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLines", 1) != 1) {
                throw new UnsupportedOperationException("FeatureView does not support multi-line text");
            } else if (attributeSet.getAttributeIntValue("http://schemas.android.com/apk/res/android", "gravity", 8388627) != 8388627) {
                Timber.Forest.w("FeatureView text must be vertically center and start aligned", new Object[0]);
            }
        }
        // Builds the rounded shape: every corner at cornerRadius, a 1dp stroke, fill and stroke
        // color lists from resources, and padding equal to the truncated radius, e.g. density
        // 2.625 gives 10.5 and padding 10.
        ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel().toBuilder();
        float f = this.cornerRadius;
        builder.setAllCorners(CornerFamily.ROUNDED, f);
        ShapeAppearanceModel m = builder.build();
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(m);
        materialShapeDrawable.setFillColor(ContextCompat.getColorStateList(getContext(), R.color.feature_fill));
        materialShapeDrawable.setStrokeWidth(getResources().getDisplayMetrics().density * 1.0f);
        materialShapeDrawable.setStrokeColor(ContextCompat.getColorStateList(getContext(), R.color.feature_stroke));
        int i = (int) this.cornerRadius;
        materialShapeDrawable.setPadding(i, i, i, i);
        materialShapeDrawable.invalidateSelf();
        // setDrawable stores the shape and calls updateBackground, which wraps it in the ripple
        // and refreshes the padding.
        setDrawable(materialShapeDrawable);
        int[] iArr = R.styleable.FeatureView;
        int[] iArr2 = R.styleable.ThemeEnforcement;
        boolean z = false;
        // The ThemeEnforcement attributes are read twice: first for the flag at index 1, then for
        // the flag at index 2 together with the resource id at index 0.
        TypedArray obtainStyledAttributes = context2.obtainStyledAttributes(attributeSet, iArr2, 0, 2132083027);
        boolean z2 = obtainStyledAttributes.getBoolean(1, false);
        obtainStyledAttributes.recycle();
        if (z2) {
            TypedValue typedValue = new TypedValue();
            // The Material theme check runs only when the flag is set and the theme attribute is
            // either unresolvable or resolves to a zero value of the tested type.
            if (!context2.getTheme().resolveAttribute(2130969449, typedValue, true) || typedValue.type == 18 && typedValue.data == 0) {
                ThemeEnforcement.checkMaterialTheme(context2);
            }
        }
        ThemeEnforcement.checkAppCompatTheme(context2);
        TypedArray obtainStyledAttributes2 = context2.obtainStyledAttributes(attributeSet, iArr2, 0, 2132083027);
        if (!obtainStyledAttributes2.getBoolean(2, false)) {
            obtainStyledAttributes2.recycle();
        } else {
            // A missing resource id leaves z false, and the exception below follows.
            if (obtainStyledAttributes2.getResourceId(0, -1) != -1) {
                z = true;
            }
            obtainStyledAttributes2.recycle();
            if (!z) {
                throw new IllegalArgumentException("This component requires that you specify a valid TextAppearance attribute. Update your app theme to inherit from Theme.MaterialComponents (or a descendant).");
            }
        }
        TypedArray obtainStyledAttributes3 = context2.obtainStyledAttributes(attributeSet, iArr, 0, 2132083027);
        // Below API M the text color comes from index 0 of the FeatureView attributes through
        // MaterialResources.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            setTextColor(MaterialResources.getColorStateList(context2, obtainStyledAttributes3, 0));
        }
        // Both paints and the hasValue(7) result are taken before recycle, because a TypedArray
        // must not be read after it is recycled.
        setDetailTextStyle(obtainStyledAttributes3);
        setDiscountTextStyle(obtainStyledAttributes3);
        boolean hasValue = obtainStyledAttributes3.hasValue(7);
        obtainStyledAttributes3.recycle();
        // The custom outline provider is installed only when attribute 7 is absent.
        if (!hasValue) {
            setOutlineProvider(new FeatureOutlineProvider(this));
        }
        // backgroundShape now exists, so this call reaches super.setChecked instead of being
        // deferred again.
        setChecked(this.pendingChecked);
        setGravity(49);
        setPadding(0, getResources().getDisplayMetrics().densityDpi * 4, 0, 0);
        // Replaces the start and end padding with the shape padding while keeping the top padding
        // just set, but only when text is present.
        updatePadding();
        this.layoutDirection = getLayoutDirection();
        // rippleColor is still null here, so setRippleColor differs and rebuilds the background
        // once more with this color.
        setRippleColor(ColorStateList.valueOf(Color.parseColor("#FDE499")));
        setTag(tags);
    }

    /**
     * Configures the left-aligned details paint: color from index 1 with a fallback list, resolved
     * for the current drawable state, and size from index 2 or 16sp (scaledDensity 3 gives 48px).
     */
    private void setDetailTextStyle(TypedArray typedArray) {
        Paint paint = this.detailsPaint;
        paint.setTextAlign(Paint.Align.LEFT);
        if (typedArray.hasValue(1)) {
            this.detailsTextColor = typedArray.getColorStateList(1);
        } else {
            this.detailsTextColor = ColorStateList.valueOf(-16777216);
        }
        paint.setColor(this.detailsTextColor.getColorForState(getDrawableState(), -16777216));
        if (typedArray.hasValue(2)) {
            paint.setTextSize(typedArray.getDimensionPixelSize(2, 0));
        } else {
            paint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 16.0f);
        }
    }

    /**
     * Configures the center-aligned discount paint from indices 4 and 5, the badge fill from index
     * 3, and discountBackgroundColor from index 6, which setDiscount later applies as the main
     * text color.
     */
    private void setDiscountTextStyle(TypedArray typedArray) {
        TextPaint textPaint = this.discountPaint;
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (typedArray.hasValue(4)) {
            this.discountTextColor = typedArray.getColorStateList(4);
        } else {
            this.discountTextColor = ColorStateList.valueOf(-1);
        }
        textPaint.setColor(this.discountTextColor.getColorForState(getDrawableState(), -16777216));
        if (typedArray.hasValue(5)) {
            textPaint.setTextSize(typedArray.getDimensionPixelSize(5, 0));
        } else {
            textPaint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 16.0f);
        }
        this.discountBackgroundPaint.setColor(typedArray.getColor(3, -16776961));
        this.discountBackgroundColor = typedArray.getColor(6, -16776961);
    }

    /**
     * Rebuilds the ripple: the content layer is the shape background and the mask is a rounded
     * rectangle with cornerRadius on all eight radii (x and y per corner), keeping the ripple
     * inside the rounded outline. A null ripple color becomes a fully transparent list.
     */
    public final void updateBackground() {
        int i = Build.VERSION.SDK_INT;
        ColorStateList colorStateList = this.rippleColor;
        if (colorStateList != null) {
            // On API 22 to 27, a transparent default ripple color with a visible pressed color
            // logs a warning.
            if (i >= 22 && i <= 27 && Color.alpha(colorStateList.getDefaultColor()) == 0 && Color.alpha(this.rippleColor.getColorForState(new int[]{android.R.attr.state_pressed}, 0)) != 0) {
                Timber.Forest.w("Use a non-transparent color for the default color as it will be used to finish ripple animations.", new Object[0]);
            }
        } else {
            colorStateList = ColorStateList.valueOf(0);
        }
        Drawable backgroundDrawable = getBackgroundDrawable();
        int parseColor = Color.parseColor("#FDE499");
        float f = this.cornerRadius;
        float[] fArr = new float[8];
        Arrays.fill(fArr, f);
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(fArr, null, null));
        shapeDrawable.getPaint().setColor(parseColor);
        RippleDrawable rippleDrawable = new RippleDrawable(colorStateList, backgroundDrawable, shapeDrawable);
        // rippleDrawable must be assigned before setBackground, since setBackground accepts only
        // the shape or the current ripple instance and would otherwise drop it.
        this.rippleDrawable = rippleDrawable;
        setBackground(rippleDrawable);
        updatePadding();
    }

    /**
     * Places the badge from the view width i; a null or blank discount leaves the previous values
     * untouched. Example: width 300, text bounds 40x20, density 2 (i2 = 8): discountX = 268,
     * discountY = 28, and the rectangle spans left 236, top 4, right 296, bottom 36.
     */
    public final void updateDiscountLayout(int i) {
        if (this.discount != null && !this.discount.trim().isEmpty()) {
            TextPaint textPaint = this.discountPaint;
            String str = this.discount;
            Rect rect = this.textBounds;
            textPaint.getTextBounds(str, 0, str.length(), rect);
            int i2 = (int) (getResources().getDisplayMetrics().density * 4.0f);
            this.discountX = (i - rect.width()) + i2;
            this.discountY = rect.height() + i2;
            RectF rectF = this.discountRect;
            rectF.left = (this.discountX - rect.width()) + i2;
            rectF.top = i2 / 2;
            rectF.right = i - (i2 / 2);
            rectF.bottom = (i2 * 2) + rect.height();
        }
    }

    /**
     * Start and end padding come from the shape padding (the truncated corner radius), and
     * setPaddingRelative mirrors them in RTL; with empty text the padding is left as it is.
     */
    public final void updatePadding() {
        if (!TextUtils.isEmpty(getText())) {
            Rect rect = new Rect();
            this.backgroundShape.getPadding(rect);
            setPaddingRelative(rect.left, getPaddingTop(), rect.right, getPaddingBottom());
        }
    }

    @Override
    public final void drawableStateChanged() {
        // Only the details paint follows state changes such as checked, which shows as selected;
        // discountPaint keeps the color chosen at construction.
        super.drawableStateChanged();
        ColorStateList colorStateList = this.detailsTextColor;
        if (colorStateList != null) {
            this.detailsPaint.setColor(colorStateList.getColorForState(getDrawableState(), -16777216));
        }
    }

    public Drawable getBackgroundDrawable() {
        return this.backgroundShape;
    }

    public float getCornerRadius() {
        // Negative radii are reported as 0, e.g. -3 returns 0.
        return Math.max(0.0f, this.cornerRadius);
    }

    public ColorStateList getRippleColor() {
        return this.rippleColor;
    }

    public ShapeAppearanceModel getShapeAppearanceModel() {
        return this.backgroundShape.getShapeAppearanceModel();
    }

    public ColorStateList getStrokeColor() {
        MaterialShapeDrawable materialShapeDrawable = this.backgroundShape;
        if (materialShapeDrawable != null) {
            return materialShapeDrawable.getStrokeColor();
        }
        return null;
    }

    public float getStrokeWidth() {
        MaterialShapeDrawable materialShapeDrawable = this.backgroundShape;
        if (materialShapeDrawable != null) {
            return materialShapeDrawable.getStrokeWidth();
        }
        return 0.0f;
    }

    public String getType() {
        return this.type;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Passes the summed elevation of the ancestors to the shape so its elevation-dependent
        // rendering accounts for them.
        MaterialShapeUtils.setParentAbsoluteElevation(this, this.backgroundShape);
    }

    @Override
    public final int[] onCreateDrawableState(int i) {
        // Two extra slots are requested so both merged sets fit; a checked view reports
        // state_selected, and state_checkable is always present, so color lists keyed on these
        // states react.
        int[] onCreateDrawableState = super.onCreateDrawableState(i + 2);
        if (isChecked()) {
            View.mergeDrawableStates(onCreateDrawableState, STATE_SELECTED_SET);
        }
        View.mergeDrawableStates(onCreateDrawableState, STATE_CHECKABLE_SET);
        return onCreateDrawableState;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // After the superclass draws, the main text, details and badge are drawn at the positions
        // from onSizeChanged and updateDiscountLayout, which stay 0 until the view first gets a
        // nonzero size.
        super.onDraw(canvas);
        if (getText() != null && getText().length() != 0) {
            canvas.drawText(getText().toString(), this.textX, this.textY, getPaint());
        }
        if (this.details != null && !this.details.trim().isEmpty()) {
            canvas.drawText(this.details, this.detailsX, this.detailsY, this.detailsPaint);
        }
        if (this.discount != null && !this.discount.trim().isEmpty()) {
            // The badge background is drawn before its text so the text sits on top of it.
            canvas.drawRoundRect(this.discountRect, this.discountCornerRadius, this.discountCornerRadius, this.discountBackgroundPaint);
            canvas.drawText(this.discount, this.discountX, this.discountY, this.discountPaint);
        }
    }

    @Override
    public final void onMeasure(int i, int i2) {
        int mode = View.MeasureSpec.getMode(i2);
        int size = View.MeasureSpec.getSize(i2);
        // Unless the height is exact, offer twice the height so the details line fits below the text.
        if (mode != View.MeasureSpec.EXACTLY) {
            // For example, AT_MOST 120 becomes AT_MOST 240, while EXACTLY 120 stays 120.
            i2 = View.MeasureSpec.makeMeasureSpec(size * 2, mode);
        }
        super.onMeasure(i, i2);
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcelable) {
        // State not produced by this class goes straight to the superclass, which covers
        // onSaveInstanceState returning plain state when both strings are null.
        if (!(parcelable instanceof SavedState)) {
            super.onRestoreInstanceState(parcelable);
            return;
        }
        SavedState savedState = (SavedState) parcelable;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Only non-null saved strings overwrite the current fields, and positions are not
        // recomputed here.
        if (savedState.details != null) {
            this.details = savedState.details.toString();
        }
        if (savedState.discount != null) {
            this.discount = savedState.discount.toString();
        }
    }

    @Override
    @TargetApi(17)
    public final void onRtlPropertiesChanged(int i) {
        super.onRtlPropertiesChanged(i);
        // Padding is recomputed only when the direction actually changes, because the start and
        // end sides swap in RTL.
        if (this.layoutDirection != i) {
            this.layoutDirection = i;
            updatePadding();
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable onSaveInstanceState = super.onSaveInstanceState();
        String str = this.details;
        String str2 = this.discount;
        // With neither string set, the plain superclass state is returned and no SavedState is
        // allocated.
        if (str == null && str2 == null) {
            return onSaveInstanceState;
        }
        SavedState savedState = new SavedState(onSaveInstanceState);
        savedState.details = str;
        savedState.discount = str2;
        return savedState;
    }

    @Override
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        // A zero width or height skips every position, including the badge.
        if (i == 0 || i2 == 0) {
            return;
        }
        String trim = getText().toString();
        Rect rect = this.textBounds;
        // Centers the main text horizontally and puts its glyph bottom 4dp above the vertical
        // middle. Example: size 300x200, bounds left 1, top -30, height 36 (bottom 6), width 100,
        // density 2: textX = 99, and textY = 100 - 36 + 30 - 8 = 86, so the glyph bottom lands at
        // 92.
        if (trim != null && !trim.trim().isEmpty()) {
            Paint paint = getPaint();
            paint.getTextBounds(trim, 0, trim.length(), rect);
            int i5 = (int) (getResources().getDisplayMetrics().density * 4.0f);
            this.textX = ((i / 2) - (rect.width() / 2)) - rect.left;
            this.textY = ((i2 / 2) - rect.height()) - rect.top;
            this.textY -= i5;
        }
        // The details text is centered horizontally with its glyph top 8dp below the vertical
        // middle; with density 2 and a center of 100, the glyph top lands at 116.
        if (this.details != null && !this.details.trim().isEmpty()) {
            Paint paint = this.detailsPaint;
            String str = this.details;
            paint.getTextBounds(str, 0, str.length(), rect);
            int i6 = (int) (getResources().getDisplayMetrics().density * 4.0f);
            this.detailsX = ((i / 2) - (rect.width() / 2)) - rect.left;
            this.detailsY = (i2 / 2) - rect.top;
            this.detailsY = (i6 * 2) + this.detailsY;
        }
        // The badge is placed against the new width.
        updateDiscountLayout(i);
    }

    @Override
    public void setBackground(Drawable drawable) {
        // Only the managed shape or the current ripple is accepted; any other drawable is logged
        // and dropped.
        if (drawable == getBackgroundDrawable() || drawable == this.rippleDrawable) {
            super.setBackground(drawable);
        } else {
            Timber.Forest.w("Do not set the background; FeatureView manages its own background drawable.", new Object[0]);
        }
    }

    @Override
    public void setBackgroundColor(int i) {
        MaterialShapeDrawable materialShapeDrawable = this.backgroundShape;
        // A single-state list with an empty state set matches every state, so the fill is the same
        // in all states.
        materialShapeDrawable.setFillColor(new ColorStateList(new int[][]{new int[0]}, new int[]{i}));
    }

    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        // Follows the same rule as setBackground for the legacy method.
        if (drawable == getBackgroundDrawable() || drawable == this.rippleDrawable) {
            super.setBackgroundDrawable(drawable);
        } else {
            Timber.Forest.w("Do not set the background drawable; manages its own background drawable.", new Object[0]);
        }
    }

    @Override
    public void setBackgroundResource(int i) {
    }

    @Override
    public void setBackgroundTintList(ColorStateList colorStateList) {
        // Tint goes to the shape rather than the view's background, so the ripple layer is not
        // tinted separately.
        this.backgroundShape.setTintList(colorStateList);
    }

    @Override
    public void setBackgroundTintMode(PorterDuff.Mode mode) {
        this.backgroundShape.setTintMode(mode);
    }

    @Override
    public void setChecked(boolean z) {
        // Called by the superclass constructor before the background exists; the value is applied later.
        if (this.backgroundShape == null) {
            this.pendingChecked = z;
            return;
        }
        super.setChecked(z);
    }

    @Override
    public final void setCompoundDrawables(Drawable drawable, Drawable drawable2, Drawable drawable3, Drawable drawable4) {
        // Start/left and end/right slots must be null, while top and bottom drawables pass
        // through.
        if (drawable != null) {
            throw new UnsupportedOperationException("Do not set start drawable");
        } else if (drawable3 != null) {
            throw new UnsupportedOperationException("Do not set end drawable");
        } else {
            super.setCompoundDrawables(drawable, drawable2, drawable3, drawable4);
        }
    }

    @Override
    public final void setCompoundDrawablesRelative(Drawable drawable, Drawable drawable2, Drawable drawable3, Drawable drawable4) {
        if (drawable != null) {
            throw new UnsupportedOperationException("Do not set start drawable");
        } else if (drawable3 != null) {
            throw new UnsupportedOperationException("Do not set end drawable");
        } else {
            super.setCompoundDrawablesRelative(drawable, drawable2, drawable3, drawable4);
        }
    }

    @Override
    public final void setCompoundDrawablesRelativeWithIntrinsicBounds(int i, int i2, int i3, int i4) {
        // A resource id of 0 means no drawable, so only 0 is allowed for the start and end
        // positions.
        if (i != 0) {
            throw new UnsupportedOperationException("Do not set start drawable");
        } else if (i3 != 0) {
            throw new UnsupportedOperationException("Do not set end drawable");
        } else {
            super.setCompoundDrawablesRelativeWithIntrinsicBounds(i, i2, i3, i4);
        }
    }

    @Override
    public final void setCompoundDrawablesWithIntrinsicBounds(int i, int i2, int i3, int i4) {
        if (i != 0) {
            throw new UnsupportedOperationException("Do not set start drawable");
        } else if (i3 != 0) {
            throw new UnsupportedOperationException("Do not set end drawable");
        } else {
            super.setCompoundDrawablesWithIntrinsicBounds(i, i2, i3, i4);
        }
    }

    @Deprecated
    public void setCornerRadiusResource(int i) {
        // The resource dimension is converted to whole pixels; existing drawables are not rebuilt
        // by this call.
        this.cornerRadius = getResources().getDimensionPixelSize(i);
    }

    public void setDetails(String str) {
        // Identity or equality, including both null, returns early; the details position is
        // computed only in onSizeChanged.
        if (this.details == str || (this.details != null && this.details.equals(str))) {
            return;
        }
        this.details = TextFormatter.format(0, str).toString();
    }

    public void setDiscount(String str) {
        // Runs only for a value different from the current one. A non-blank value is formatted and
        // colors the main text with discountBackgroundColor; null or blank clears the badge and
        // makes the text black.
        if (str != this.discount && (str == null || !str.equals(this.discount))) {
            if (str != null && !str.trim().isEmpty()) {
                this.discount = TextFormatter.format(0, str).toString();
                setTextColor(this.discountBackgroundColor);
            } else {
                this.discount = null;
                setTextColor(Color.BLACK);
            }
            // Reuses the last measured width, so before the first measure the badge is laid out
            // against 0.
            int measuredWidth = getMeasuredWidth();
            getMeasuredHeight();
            updateDiscountLayout(measuredWidth);
            invalidate();
        }
    }

    public void setDrawable(MaterialShapeDrawable materialShapeDrawable) {
        // A reference check: passing the current instance again does not rebuild the ripple.
        if (this.backgroundShape != materialShapeDrawable) {
            this.backgroundShape = materialShapeDrawable;
            updateBackground();
        }
    }

    @Override
    public void setElevation(float f) {
        super.setElevation(f);
        MaterialShapeDrawable materialShapeDrawable = this.backgroundShape;
        // The null check covers calls made before the shape exists.
        if (materialShapeDrawable != null) {
            materialShapeDrawable.setElevation(f);
        }
    }

    @Override
    public void setGravity(int i) {
        // Only gravity 49 is applied; any other value is logged and ignored.
        if (i != 49) {
            Timber.Forest.w("FeatureView text must be vertically center and start aligned", new Object[0]);
        } else {
            super.setGravity(i);
        }
    }

    @Override
    public void setLines(int i) {
        // Values of 0 or 1 pass through, and anything above 1 throws.
        if (i > 1) {
            throw new UnsupportedOperationException("FeatureView does not support multi-line text");
        }
        super.setLines(i);
    }

    @Override
    public void setMaxLines(int i) {
        if (i > 1) {
            throw new UnsupportedOperationException("FeatureView does not support multi-line text");
        }
        super.setMaxLines(i);
    }

    @Override
    public void setMinLines(int i) {
        if (i > 1) {
            throw new UnsupportedOperationException("FeatureView does not support multi-line text");
        }
        super.setMinLines(i);
    }

    public void setRippleColor(ColorStateList colorStateList) {
        // The comparison is by reference, so an equal but distinct list still rebuilds the
        // background.
        if (this.rippleColor != colorStateList) {
            this.rippleColor = colorStateList;
            updateBackground();
        }
    }

    public void setRippleColorResource(int i) {
        // Resolves the resource, then follows the same rule as setRippleColor.
        ColorStateList colorStateList = ContextCompat.getColorStateList(getContext(), i);
        if (this.rippleColor != colorStateList) {
            this.rippleColor = colorStateList;
            updateBackground();
        }
    }

    @Override
    public void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel) {
        // Only the shape changes; the ripple mask keeps the radius from cornerRadius that
        // updateBackground used.
        this.backgroundShape.setShapeAppearanceModel(shapeAppearanceModel);
    }

    @Override
    public void setSingleLine(boolean z) {
        // Only true is accepted, because false would allow multiple lines.
        if (!z) {
            throw new UnsupportedOperationException("FeatureView does not support multi-line text");
        }
        super.setSingleLine(z);
    }

    public void setStrokeColor(ColorStateList colorStateList) {
        MaterialShapeDrawable materialShapeDrawable = this.backgroundShape;
        // Before the shape exists these stroke setters do nothing.
        if (materialShapeDrawable != null) {
            materialShapeDrawable.setStrokeColor(colorStateList);
        }
    }

    public void setStrokeWidth(float f) {
        MaterialShapeDrawable materialShapeDrawable = this.backgroundShape;
        if (materialShapeDrawable != null) {
            materialShapeDrawable.setStrokeWidth(f);
        }
    }

    public void setStrokeWidthResource(int i) {
        MaterialShapeDrawable materialShapeDrawable = this.backgroundShape;
        if (materialShapeDrawable != null) {
            materialShapeDrawable.setStrokeWidth(getResources().getDimensionPixelSize(i));
        }
    }

    @Override
    public final void setText(CharSequence charSequence, TextView.BufferType bufferType) {
        // Null becomes empty, and the formatted result is trimmed of leading and trailing
        // whitespace before it is stored.
        if (charSequence == null) {
            charSequence = "";
        }
        super.setText(TextFormatter.format(0, charSequence.toString()).toString().trim(), bufferType);
    }

    public void setType(String str) {
        this.type = str;
        // The map is the view tag, so the type is readable as getTag()'s "type" entry; a null
        // value is stored as a null entry.
        this.tags.put("type", str);
    }

    public void setValue(String str) {
        this.value = str;
        // Mirrors value under the "id" key of the tag map.
        this.tags.put("id", str);
    }

    @Override
    public final void toggle() {
        // Toggling only checks, so a click on a checked tile leaves it checked; only
        // setChecked(false) can uncheck it.
        if (!isChecked()) {
            super.toggle();
        }
    }

    @Override
    public final void setCompoundDrawablesRelativeWithIntrinsicBounds(Drawable drawable, Drawable drawable2, Drawable drawable3, Drawable drawable4) {
        if (drawable != null) {
            throw new UnsupportedOperationException("Do not set start drawable");
        } else if (drawable3 != null) {
            throw new UnsupportedOperationException("Do not set end drawable");
        } else {
            super.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, drawable2, drawable3, drawable4);
        }
    }

    @Override
    public final void setCompoundDrawablesWithIntrinsicBounds(Drawable drawable, Drawable drawable2, Drawable drawable3, Drawable drawable4) {
        // The left and right slots must be null; top and bottom pass through.
        if (drawable != null) {
            throw new UnsupportedOperationException("Do not set left drawable");
        } else if (drawable3 != null) {
            throw new UnsupportedOperationException("Do not set right drawable");
        } else {
            super.setCompoundDrawablesWithIntrinsicBounds(drawable, drawable2, drawable3, drawable4);
        }
    }

    /**
     * Carries the details and discount strings next to the superclass state across configuration
     * changes.
     */
    public static class SavedState extends View.BaseSavedState {
        public CharSequence details;
        public CharSequence discount;

        @Override
        public final String toString() {
            String sb = "TextView.SavedState{" + Integer.toHexString(System.identityHashCode(this));
            if (this.details != null) {
                sb = sb + " details=" + this.details;
            }
            return (this.discount != null ? sb + " discount=" + this.discount : sb) + "}";
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {
            // The write order of superclass state, details and then discount must match the read
            // order in the Parcel constructor.
            super.writeToParcel(parcel, i);
            TextUtils.writeToParcel(this.details, parcel, i);
            TextUtils.writeToParcel(this.discount, parcel, i);
        }

        public SavedState(Parcelable parcelable) {
            super(parcelable);
        }

        SavedState(Parcel parcel) {
            super(parcel);
            // CHAR_SEQUENCE_CREATOR reads back the nulls that TextUtils.writeToParcel writes, so
            // absent strings come back as null.
            this.details = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
            this.discount = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        }

        /**
         * Parcelable lookup uses this CREATOR to rebuild SavedState from a parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel parcel) {
                return new SavedState(parcel);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
