/*
 * Abstract data-binding holder for the QR scanner layout, exposing its camera frame, scanner view,
 * error block, buttons, texts and loading indicator as public fields. None of its static methods
 * build an instance directly. Each one goes through ViewDataBinding, which inflates or maps the
 * layout and returns the concrete binding registered for that layout id. Overloads without a
 * component argument fill in DataBindingUtil's default component before delegating.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import my.beeline.hub.R;

/**
 * A view Holder class of the layout {@code R.layout.fragment_qr_scanner}.
 */
public abstract class FragmentQrScannerBinding extends ViewDataBinding {

    /**
     * Fields are final and assigned only in the constructor, after the superclass has been given
     * the component, root and observed-field count.
     */
    @NonNull
    public final ImageButton btnSwapCamera;
    @NonNull
    public final ImageButton btnTurnLight;
    @NonNull
    public final FrameLayout errorBlock;
    @NonNull
    public final FrameLayout frameCamera;
    @NonNull
    public final FrameLayout loadingProgress;
    @NonNull
    public final ZXingScannerView scanner;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvErrorMessage;
    @NonNull
    public final TextView tvHowItWorks;

    /**
     * The first three arguments go straight to ViewDataBinding; the remaining views are expected
     * in exactly this parameter order, which the subclass relies on when it passes its mapped
     * slots.
     */
    public FragmentQrScannerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnSwapCamera, ImageButton btnTurnLight, FrameLayout errorBlock, FrameLayout frameCamera, FrameLayout loadingProgress, ZXingScannerView scanner, TextView tvDescription, TextView tvErrorMessage, TextView tvHowItWorks) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSwapCamera = btnSwapCamera;
        this.btnTurnLight = btnTurnLight;
        this.errorBlock = errorBlock;
        this.frameCamera = frameCamera;
        this.loadingProgress = loadingProgress;
        this.scanner = scanner;
        this.tvDescription = tvDescription;
        this.tvErrorMessage = tvErrorMessage;
        this.tvHowItWorks = tvHowItWorks;
    }

    @Deprecated
    @NonNull
    public static FragmentQrScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_qr_scanner with the given root and attach
        // flag and returns the binding created for it.
        return ViewDataBinding.<FragmentQrScannerBinding>inflateInternal(inflater, R.layout.fragment_qr_scanner, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains into the component overload using the default component, so both no-component
        // inflate paths end in inflateInternal.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentQrScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with no parent and no attaching, so the root gets no
        // container layout params.
        return ViewDataBinding.<FragmentQrScannerBinding>inflateInternal(inflater, R.layout.fragment_qr_scanner, null, false, component);
    }

    @NonNull
    public static FragmentQrScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentQrScannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentQrScannerBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the binding for the layout id; the cast holds only as long
        // as that layout maps to this class.
        return (FragmentQrScannerBinding)ViewDataBinding.bind(component, view, R.layout.fragment_qr_scanner);
    }
}
