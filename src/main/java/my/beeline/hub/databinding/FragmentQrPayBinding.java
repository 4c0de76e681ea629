/*
 * Keeps direct references to the views of the QR payment layout, so callers read fields instead of
 * searching the view tree each time. An instance comes either from an inflate method, which
 * inflates the layout and passes the new root to bind, or from calling bind on a view that is
 * already inflated. bind looks up every required child by id once. If any child is absent it
 * throws a NullPointerException that names that view, so a partly bound object is never built.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import my.beeline.hub.R;

/**
 * A view Holder class of the layout {@code R.layout.fragment_qr_pay}.
 */
public final class FragmentQrPayBinding implements ViewBinding {

    /**
     * A root view of the layout.
     */
    @NonNull
    public final ConstraintLayout root;
    /**
     * Each field below is set once in the constructor and is non-null after bind returns, because
     * bind throws before construction if any lookup fails.
     */
    @NonNull
    public final FrameLayout amountFrameLayout;

    @NonNull
    public final MaterialButton btnPay;
    @NonNull
    public final TextInputEditText etAmount;
    @NonNull
    public final ImageView ivMerchant;
    @NonNull
    public final FrameLayout progressFrameLayout;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvMerchantName;

    /**
     * Performs no lookups itself; a direct caller must supply views that really belong to this
     * layout, since nothing here checks them.
     */
    public FragmentQrPayBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout amountFrameLayout, @NonNull MaterialButton btnPay, @NonNull TextInputEditText etAmount, @NonNull ImageView ivMerchant, @NonNull FrameLayout progressFrameLayout, @NonNull TextView tvAmount, @NonNull TextView tvBalance, @NonNull TextView tvMerchantName) {
        this.root = root;
        this.amountFrameLayout = amountFrameLayout;
        this.btnPay = btnPay;
        this.etAmount = etAmount;
        this.ivMerchant = ivMerchant;
        this.progressFrameLayout = progressFrameLayout;
        this.tvAmount = tvAmount;
        this.tvBalance = tvBalance;
        this.tvMerchantName = tvMerchantName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The covariant ConstraintLayout return type lets callers reach layout-specific methods
        // without casting the ViewBinding root.
        return root;
    }

    @NonNull
    public static FragmentQrPayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container until some
        // caller adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQrPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the inflated root itself is returned and
        // handed to bind; attaching is done by hand below. When attachToParent is true, parent
        // must be non-null because addView is called on it.
        final View view = inflater.inflate(R.layout.fragment_qr_pay, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentQrPayBinding bind(@NonNull View rootView) {
        int id;
// Each step stores its id in id before searching, so a break leaves id holding the first missing
// view's id; views are checked in the order written and the first failure wins.
missingId:
        {
            id = R.id.amount_frame_layout;
            FrameLayout amountFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (amountFrameLayout == null) {
                break missingId;
            }

            id = R.id.btn_pay;
            MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
            if (btnPay == null) {
                break missingId;
            }

            id = R.id.et_amount;
            TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.iv_merchant;
            ImageView ivMerchant = ViewBindings.findChildViewById(rootView, id);
            if (ivMerchant == null) {
                break missingId;
            }

            id = R.id.progress_frame_layout;
            FrameLayout progressFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressFrameLayout == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_balance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tv_merchant_name;
            TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
            if (tvMerchantName == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a ConstraintLayout; a different root
            // type would throw ClassCastException here.
            return new FragmentQrPayBinding((ConstraintLayout) rootView, amountFrameLayout, btnPay, etAmount, ivMerchant, progressFrameLayout, tvAmount, tvBalance, tvMerchantName);
        }
        // Example: if tv_balance is absent, the block is left with id still equal to
        // R.id.tv_balance, and getResourceName turns it into the readable resource name placed
        // after the message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
