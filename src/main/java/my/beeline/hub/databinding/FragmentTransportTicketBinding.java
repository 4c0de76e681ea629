/*
 * Holds direct references to the views of the fragment_transport_ticket layout, a RelativeLayout
 * root plus twenty child views, so callers can use them without repeated lookups. Instances come
 * from inflate, which inflates the layout and hands the root to bind, or from bind on a root that
 * is already inflated. bind looks up every child id and throws a NullPointerException naming the
 * first one it cannot find, so a binding object exists only when all twenty views are present.
 * Nothing here sets text, listeners or visibility; callers change the views themselves.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Every field is final and set once by the constructor; the views themselves stay mutable.
 */
public final class FragmentTransportTicketBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the root view to RelativeLayout, so a layout with a
     * different root type fails there with a ClassCastException.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView amountTv;

    @NonNull
    public final LinearLayout binLinearLayout;

    @NonNull
    public final TextView binTv;

    @NonNull
    public final MaterialButton btnDownload;

    @NonNull
    public final MaterialButton btnHistory;

    @NonNull
    public final MaterialButton btnRetry;

    @NonNull
    public final LinearLayout busNumberLinearLayout;

    @NonNull
    public final TextView busNumberTv;

    @NonNull
    public final TextView companyTv;

    @NonNull
    public final LinearLayout dataLinearLayout;

    @NonNull
    public final TextView dateTv;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView ivBarcode;

    @NonNull
    public final RelativeLayout progressRelativeLayout;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final RelativeLayout retryTicketRelativeLayout;

    @NonNull
    public final TextView routeTv;

    @NonNull
    public final TextView ticketTv;

    @NonNull
    public final LinearLayout transactionLinearLayout;

    @NonNull
    public final TextView transactionTv;

    /**
     * Stores the views as given, with no checks. bind is the path that guarantees each one was
     * found, so a direct caller must supply all of them itself.
     */
    public FragmentTransportTicketBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView amountTv, @NonNull LinearLayout binLinearLayout,
            @NonNull TextView binTv, @NonNull MaterialButton btnDownload,
            @NonNull MaterialButton btnHistory, @NonNull MaterialButton btnRetry,
            @NonNull LinearLayout busNumberLinearLayout, @NonNull TextView busNumberTv,
            @NonNull TextView companyTv, @NonNull LinearLayout dataLinearLayout,
            @NonNull TextView dateTv, @NonNull ImageView imageView, @NonNull ImageView ivBarcode,
            @NonNull RelativeLayout progressRelativeLayout, @NonNull RelativeLayout relativeLayout,
            @NonNull RelativeLayout retryTicketRelativeLayout, @NonNull TextView routeTv,
            @NonNull TextView ticketTv, @NonNull LinearLayout transactionLinearLayout,
            @NonNull TextView transactionTv) {
        this.rootView = rootView;
        this.amountTv = amountTv;
        this.binLinearLayout = binLinearLayout;
        this.binTv = binTv;
        this.btnDownload = btnDownload;
        this.btnHistory = btnHistory;
        this.btnRetry = btnRetry;
        this.busNumberLinearLayout = busNumberLinearLayout;
        this.busNumberTv = busNumberTv;
        this.companyTv = companyTv;
        this.dataLinearLayout = dataLinearLayout;
        this.dateTv = dateTv;
        this.imageView = imageView;
        this.ivBarcode = ivBarcode;
        this.progressRelativeLayout = progressRelativeLayout;
        this.relativeLayout = relativeLayout;
        this.retryTicketRelativeLayout = retryTicketRelativeLayout;
        this.routeTv = routeTv;
        this.ticketTv = ticketTv;
        this.transactionLinearLayout = transactionLinearLayout;
        this.transactionTv = transactionTv;
    }

    /**
     * Meets the ViewBinding contract by returning the RelativeLayout root rather than a plain
     * View.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so layout parameters that a parent would supply are
     * not applied to the root.
     */
    @NonNull
    public static FragmentTransportTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and then adds the root to parent by hand when
     * attachToParent is true. In that case parent must be non-null, or addView throws a
     * NullPointerException.
     */
    @NonNull
    public static FragmentTransportTicketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_transport_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the twenty required ids in a fixed order inside the labeled block. The first lookup
     * that returns null breaks out, with id still holding that view's id.
     */
    @NonNull
    public static FragmentTransportTicketBinding bind(@NonNull View rootView) {
        // Declared outside the block so that its last value survives the break and names the
        // missing view in the error.
        int id;
        missingId: {
            id = R.id.amount_tv;
            TextView amountTv = ViewBindings.findChildViewById(rootView, id);
            if (amountTv == null) {
                break missingId;
            }

            id = R.id.bin_linear_layout;
            LinearLayout binLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (binLinearLayout == null) {
                break missingId;
            }

            id = R.id.bin_tv;
            TextView binTv = ViewBindings.findChildViewById(rootView, id);
            if (binTv == null) {
                break missingId;
            }

            id = R.id.btn_download;
            MaterialButton btnDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnDownload == null) {
                break missingId;
            }

            id = R.id.btn_history;
            MaterialButton btnHistory = ViewBindings.findChildViewById(rootView, id);
            if (btnHistory == null) {
                break missingId;
            }

            id = R.id.btn_retry;
            MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }

            id = R.id.bus_number_linear_layout;
            LinearLayout busNumberLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (busNumberLinearLayout == null) {
                break missingId;
            }

            id = R.id.bus_number_tv;
            TextView busNumberTv = ViewBindings.findChildViewById(rootView, id);
            if (busNumberTv == null) {
                break missingId;
            }

            id = R.id.company_tv;
            TextView companyTv = ViewBindings.findChildViewById(rootView, id);
            if (companyTv == null) {
                break missingId;
            }

            id = R.id.data_linear_layout;
            LinearLayout dataLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (dataLinearLayout == null) {
                break missingId;
            }

            id = R.id.date_tv;
            TextView dateTv = ViewBindings.findChildViewById(rootView, id);
            if (dateTv == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.iv_barcode;
            ImageView ivBarcode = ViewBindings.findChildViewById(rootView, id);
            if (ivBarcode == null) {
                break missingId;
            }

            id = R.id.progress_relative_layout;
            RelativeLayout progressRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressRelativeLayout == null) {
                break missingId;
            }

            id = R.id.relative_layout;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.retry_ticket_relative_layout;
            RelativeLayout retryTicketRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (retryTicketRelativeLayout == null) {
                break missingId;
            }

            id = R.id.route_tv;
            TextView routeTv = ViewBindings.findChildViewById(rootView, id);
            if (routeTv == null) {
                break missingId;
            }

            id = R.id.ticket_tv;
            TextView ticketTv = ViewBindings.findChildViewById(rootView, id);
            if (ticketTv == null) {
                break missingId;
            }

            id = R.id.transaction_linear_layout;
            LinearLayout transactionLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (transactionLinearLayout == null) {
                break missingId;
            }

            id = R.id.transaction_tv;
            TextView transactionTv = ViewBindings.findChildViewById(rootView, id);
            if (transactionTv == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded, so every constructor argument is non-null.
            return new FragmentTransportTicketBinding((RelativeLayout) rootView, amountTv,
                    binLinearLayout, binTv, btnDownload, btnHistory, btnRetry, busNumberLinearLayout,
                    busNumberTv, companyTv, dataLinearLayout, dateTv, imageView, ivBarcode,
                    progressRelativeLayout, relativeLayout, retryTicketRelativeLayout, routeTv,
                    ticketTv, transactionLinearLayout, transactionTv);
        }
        // Turns the numeric id into its resource name for the message, so a missing view is
        // reported by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is thrown and never returned as null, so callers of bind and inflate get
        // either a complete binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
