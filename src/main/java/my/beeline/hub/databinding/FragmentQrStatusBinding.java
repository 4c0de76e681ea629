/*
 * Keeps direct references to the views of the QR payment status layout: two buttons, a linear
 * container, a progress frame, a status image and a set of label and value texts. Callers get an
 * instance from inflate, which inflates the layout and passes its root to bind, or by calling bind
 * on an already inflated view. bind resolves all fourteen children by id before building the
 * object. The first one it cannot find causes a NullPointerException whose message carries that
 * view's resource name. A returned binding therefore always has every field filled.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.R;

/**
 * A view Holder class of the layout {@code R.layout.fragment_qr_status}.
 */
public final class FragmentQrStatusBinding implements ViewBinding {

    /**
     * A root view of the layout.
     */
    @NonNull
    public final RelativeLayout root;
    /**
     * Every field is final and non-null after bind, because bind only reaches the constructor once
     * each lookup has succeeded.
     */
    @NonNull
    public final MaterialButton btnHistory;
    @NonNull
    public final MaterialButton btnReturn;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final FrameLayout progressFrameLayout;
    @NonNull
    public final ImageView statusImg;
    @NonNull
    public final TextView transportTv;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvAmountLabel;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvDateLabel;
    @NonNull
    public final TextView tvInstruction;
    @NonNull
    public final TextView tvReceiver;
    @NonNull
    public final TextView tvReceiverLabel;
    @NonNull
    public final TextView tvStatus;

    /**
     * Stores the given views without checking them; only bind guarantees they come from
     * fragment_qr_status.
     */
    public FragmentQrStatusBinding(@NonNull RelativeLayout root, @NonNull MaterialButton btnHistory, @NonNull MaterialButton btnReturn, @NonNull LinearLayout linearLayout, @NonNull FrameLayout progressFrameLayout, @NonNull ImageView statusImg, @NonNull TextView transportTv, @NonNull TextView tvAmount, @NonNull TextView tvAmountLabel, @NonNull TextView tvDate, @NonNull TextView tvDateLabel, @NonNull TextView tvInstruction, @NonNull TextView tvReceiver, @NonNull TextView tvReceiverLabel, @NonNull TextView tvStatus) {
        this.root = root;
        this.btnHistory = btnHistory;
        this.btnReturn = btnReturn;
        this.linearLayout = linearLayout;
        this.progressFrameLayout = progressFrameLayout;
        this.statusImg = statusImg;
        this.transportTv = transportTv;
        this.tvAmount = tvAmount;
        this.tvAmountLabel = tvAmountLabel;
        this.tvDate = tvDate;
        this.tvDateLabel = tvDateLabel;
        this.tvInstruction = tvInstruction;
        this.tvReceiver = tvReceiver;
        this.tvReceiverLabel = tvReceiverLabel;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout type rather than View, so callers can use layout-specific
        // methods without a cast.
        return root;
    }

    @NonNull
    public static FragmentQrStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no container layout params until a caller
        // adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQrStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so the returned view is the layout root that bind
        // expects. Attaching happens by hand below, which means parent must be non-null whenever
        // attachToParent is true.
        final View view = inflater.inflate(R.layout.fragment_qr_status, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentQrStatusBinding bind(@NonNull View rootView) {
        int id;
// Before each search the id being looked up is written to id, so breaking out leaves id naming the
// first missing view. Later views are not checked once one fails.
missingId:
        {
            id = R.id.btn_history;
            MaterialButton btnHistory = ViewBindings.findChildViewById(rootView, id);
            if (btnHistory == null) {
                break missingId;
            }

            id = R.id.btn_return;
            MaterialButton btnReturn = ViewBindings.findChildViewById(rootView, id);
            if (btnReturn == null) {
                break missingId;
            }

            id = R.id.linear_layout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.progress_frame_layout;
            FrameLayout progressFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressFrameLayout == null) {
                break missingId;
            }

            id = R.id.status_img;
            ImageView statusImg = ViewBindings.findChildViewById(rootView, id);
            if (statusImg == null) {
                break missingId;
            }

            id = R.id.transport_tv;
            TextView transportTv = ViewBindings.findChildViewById(rootView, id);
            if (transportTv == null) {
                break missingId;
            }

            // Labels and values are looked up as separate views, so tv_amount and tv_amount_label
            // must both be present; either one missing ends the search.
            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_amount_label;
            TextView tvAmountLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountLabel == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_date_label;
            TextView tvDateLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvDateLabel == null) {
                break missingId;
            }

            id = R.id.tv_instruction;
            TextView tvInstruction = ViewBindings.findChildViewById(rootView, id);
            if (tvInstruction == null) {
                break missingId;
            }

            id = R.id.tv_receiver;
            TextView tvReceiver = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiver == null) {
                break missingId;
            }

            id = R.id.tv_receiver_label;
            TextView tvReceiverLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiverLabel == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout; any other root type throws
            // ClassCastException here instead of the missing-view exception.
            return new FragmentQrStatusBinding((RelativeLayout) rootView, btnHistory, btnReturn, linearLayout, progressFrameLayout, statusImg, transportTv, tvAmount, tvAmountLabel, tvDate, tvDateLabel, tvInstruction, tvReceiver, tvReceiverLabel, tvStatus);
        }
        // Example: if tv_date is missing while the earlier eight views are found, id still equals
        // R.id.tv_date, and getResourceName turns it into the name appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
