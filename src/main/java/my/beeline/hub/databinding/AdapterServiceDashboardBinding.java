/*
 * Wraps the adapter_service_dashboard layout in an object with final fields. The root is a
 * CardView with a title, short description, price, connected label and a switch. inflate builds
 * the view tree and passes its root to bind, and bind can also be called directly on a view of the
 * same layout. Any absent child makes bind throw and name the first missing id, so callers never
 * get a partly filled binding.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class AdapterServiceDashboardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Same instance as rootView; no separate card is looked up.
   */
  @NonNull
  public final CardView cvServiceDashboard;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView serviceTitle;

  @NonNull
  public final TextView shortDescTv;

  @NonNull
  public final SwitchCompat switchService;

  @NonNull
  public final TextView tvConnectedLabel;

  /**
   * Only assigns the values. It does not check that cvServiceDashboard and rootView are the same
   * view, which is how bind passes them.
   */
  public AdapterServiceDashboardBinding(@NonNull CardView rootView,
      @NonNull CardView cvServiceDashboard, @NonNull TextView priceTv,
      @NonNull TextView serviceTitle, @NonNull TextView shortDescTv,
      @NonNull SwitchCompat switchService, @NonNull TextView tvConnectedLabel) {
    this.rootView = rootView;
    this.cvServiceDashboard = cvServiceDashboard;
    this.priceTv = priceTv;
    this.serviceTitle = serviceTitle;
    this.shortDescTv = shortDescTv;
    this.switchService = switchService;
    this.tvConnectedLabel = tvConnectedLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterServiceDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterServiceDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added by hand, so the parent's layout params still
    // apply. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.adapter_service_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterServiceDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here the cast comes before any id is set. A root that is not a CardView fails with
      // ClassCastException rather than the missing-view message, and reaching the throw below
      // always means id was assigned.
      CardView cvServiceDashboard = (CardView) rootView;

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.service_title;
      TextView serviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitle == null) {
        break missingId;
      }

      id = R.id.short_desc_tv;
      TextView shortDescTv = ViewBindings.findChildViewById(rootView, id);
      if (shortDescTv == null) {
        break missingId;
      }

      id = R.id.switch_service;
      SwitchCompat switchService = ViewBindings.findChildViewById(rootView, id);
      if (switchService == null) {
        break missingId;
      }

      id = R.id.tv_connected_label;
      TextView tvConnectedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectedLabel == null) {
        break missingId;
      }

      return new AdapterServiceDashboardBinding((CardView) rootView, cvServiceDashboard, priceTv,
          serviceTitle, shortDescTv, switchService, tvConnectedLabel);
    }
    // Example: if switch_service is absent, priceTv through shortDescTv are found. The break
    // leaves id at R.id.switch_service, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
