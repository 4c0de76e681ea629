/*
 * Builds and owns a tooltip PopupWindow that shows a Compose view near an anchor. The constructor
 * wraps the ComposeView in a content frame that carries the anchor's lifecycle and saved-state
 * owners. It pads that frame inside a centred LinearLayout and installs the layout as the popup
 * content. Without a touchscreen, the popup and container take focus so confirm keys can dismiss
 * it. dismiss() is the guarded way to close; the window then calls onDismiss, which removes the
 * shadow view, unregisters the two layout listeners and drops the window, so an instance shows at
 * most once.
 */
package app.tooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.compose.ui.platform.ComposeView;

import app.tutorial.TutorialData;

import kotlin.collections.ArraysKt;

import androidx.lifecycle.ViewTreeLifecycleOwner;

import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import kotlin.NoWhenBranchMatchedException;

public final class PopupController implements PopupWindow.OnDismissListener {
    public final Context context;
    public final View anchor;
    public final RectF anchorRect;
    public PopupWindow window;
    public int gravity;
    public final float padding;
    public final LinearLayout container;
    public final NoOpTouchListener touchListener;
    public final PopupPositionListener layoutListener;
    public final AnchorVisibilityListener scrollListener;
    public final FrameLayout contentLayout;
    public final float density;
    public final int offset;
    public boolean dismissed;
    public ShadowView shadowView;
    public ViewGroup rootView;
    public float offsetPx;

    public PopupController(TutorialData tutorialData, Context context, ComposeView contentView, View anchor, RectF rectF) {
        int popupGravity = Gravity.BOTTOM;
        this.context = context;
        this.anchor = anchor;
        this.anchorRect = rectF;
        this.gravity = Gravity.BOTTOM;
        // rootView ends up as this group, the parent from which onDismiss later removes the shadow
        // view.
        ViewGroup viewGroup = (ViewGroup) anchor.getRootView();
        // Use the single content frame of the root when there is one.
        if (viewGroup.getChildCount() == 1 && viewGroup.getChildAt(0) instanceof FrameLayout) {
            viewGroup = (ViewGroup) viewGroup.getChildAt(0);
        }
        FrameLayout frameLayout = null;
        if (viewGroup != null) {
            this.rootView = viewGroup;
            frameLayout = new FrameLayout(context);
            frameLayout.setId(android.R.id.content);
            // A ComposeView inside a popup window is not under the activity's view tree, so the
            // lifecycle and saved-state owners are copied from the anchor onto its parent frame,
            // where composition can find them.
            ViewTreeLifecycleOwner.set(frameLayout, ViewTreeLifecycleOwner.get(anchor));
            ViewTreeSavedStateRegistryOwner.set(frameLayout, ViewTreeSavedStateRegistryOwner.get(anchor));
            // The wrapper sizes to its content.
            frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            frameLayout.addView(contentView);
        }
        this.contentLayout = frameLayout;
        // Display density, needed to scale the margin below.
        this.density = anchor.getResources().getDisplayMetrics().density;
        int cornerRadius = tutorialData.getCornerRadius();
        this.offset = cornerRadius == 0 ? 1 : 2;
        float margin = tutorialData.getContentPadding();
        // Positive padding is scaled from dp to pixels; zero or negative values stay unscaled.
        // Example: 8 at density 2.5 gives 20 px.
        this.offsetPx = margin;
        if (margin > 0.0f) {
            this.offsetPx = margin * this.density;
        }
        // Only TOP and BOTTOM are mapped; any other tooltip gravity makes the constructor throw
        // NoWhenBranchMatchedException.
        switch (tutorialData.getTooltipGravity()) {
            case TOP:
                popupGravity = Gravity.TOP;
                break;
            case BOTTOM:
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.gravity = popupGravity;
        PopupWindow popupWindow = new PopupWindow(context, null, android.R.attr.popupWindowStyle);
        popupWindow.setOnDismissListener(this);
        popupWindow.setWidth(popupWindow.getWidth());
        popupWindow.setHeight(popupWindow.getHeight());
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        PopupWindow popupWindow2 = this.window;
        if (popupWindow2 != null) {
            popupWindow2.setTouchInterceptor(new PopupTouchListener(popupWindow));
        }
        // With clipping off, the window may be placed partly beyond the screen edges.
        popupWindow.setClippingEnabled(false);
        // Key navigation needs focus on devices without a touchscreen.
        popupWindow.setFocusable(!context.getPackageManager().hasSystemFeature("android.hardware.touchscreen"));
        this.window = popupWindow;
        // padding holds the corner radius in pixels, e.g. radius 6 at density 3 gives 18.
        this.padding = this.density * cornerRadius;
        FrameLayout contentLayout = this.contentLayout;
        if (contentLayout != null) {
            // These 16s are raw pixels, not scaled by density.
            contentLayout.setPadding(16, 16, 16, 16);
        }
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The pixel padding is truncated, e.g. 13.125 becomes 13, and applied to all four sides of
        // the container.
        int offsetPixels = (int) this.offsetPx;
        linearLayout.setPadding(offsetPixels, offsetPixels, offsetPixels, offsetPixels);
        linearLayout.addView(this.contentLayout);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.0f);
        // Centres the content inside the container.
        layoutParams.gravity = Gravity.CENTER;
        FrameLayout contentLayout2 = this.contentLayout;
        if (contentLayout2 != null) {
            contentLayout2.setLayoutParams(layoutParams);
        }
        this.container = linearLayout;
        // Focus in touch mode lets the container receive key events, which KeyDismissListener
        // turns into a dismiss when a confirm key is released.
        if (!context.getPackageManager().hasSystemFeature("android.hardware.touchscreen")) {
            LinearLayout linearLayout2 = this.container;
            if (linearLayout2 != null) {
                linearLayout2.setFocusableInTouchMode(true);
            }
            LinearLayout linearLayout3 = this.container;
            if (linearLayout3 != null) {
                linearLayout3.setOnKeyListener(new KeyDismissListener(this));
            }
        }
        PopupWindow popupWindow4 = this.window;
        if (popupWindow4 != null) {
            popupWindow4.setContentView(this.container);
        }
        this.touchListener = new NoOpTouchListener();
        // onDismiss removes layoutListener and scrollListener from the popup content view's
        // ViewTreeObserver, so they must be registered on that same observer.
        this.layoutListener = new PopupPositionListener(this);
        this.scrollListener = new AnchorVisibilityListener(this);
    }

    /**
     * The flag is set before the window closes, so repeated calls close it at most once; closing
     * the window calls onDismiss, which does the cleanup.
     */
    public final void dismiss() {
        if (this.dismissed) {
            return;
        }
        this.dismissed = true;
        PopupWindow popupWindow = this.window;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Runs however the window closes, not only through dismiss(), so it sets dismissed itself to
     * keep later dismiss() calls from acting.
     */
    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        this.dismissed = true;
        ViewGroup viewGroup = this.rootView;
        if (viewGroup != null) {
            ShadowView shadowView = this.shadowView;
            if (shadowView != null) {
                viewGroup.removeView(shadowView);
            }
        }
        // Clearing these drops the references to the host's views once the overlay is gone.
        this.rootView = null;
        this.shadowView = null;
        PopupWindow popupWindow = this.window;
        // The content view is read before window is cleared below, because both listeners are
        // removed through its ViewTreeObserver.
        View contentView = popupWindow != null ? popupWindow.getContentView() : null;
        for (ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener : ArraysKt.toList(new ViewTreeObserver.OnGlobalLayoutListener[]{this.layoutListener, this.scrollListener})) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        this.window = null;
    }
}
