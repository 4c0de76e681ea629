/*
 * Wraps the adapter_service_title layout in an object with a field for each view. Its LinearLayout
 * root holds another LinearLayout plus the title, short description, price, a switch and the
 * switch's text. inflate builds the tree and passes it to bind, which finds the six children by id
 * and throws on the first one missing. Unlike the card-based bindings, no field here is the root
 * itself: llService is a separate child found by id.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class AdapterServiceTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView serviceTitle;

  @NonNull
  public final TextView shortDescTv;

  @NonNull
  public final SwitchCompat switchService;

  @NonNull
  public final TextView switchText;

  /**
   * Assigns the views as given. Only bind checks that each one exists.
   */
  public AdapterServiceTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llService,
      @NonNull TextView priceTv, @NonNull TextView serviceTitle, @NonNull TextView shortDescTv,
      @NonNull SwitchCompat switchService, @NonNull TextView switchText) {
    this.rootView = rootView;
    this.llService = llService;
    this.priceTv = priceTv;
    this.serviceTitle = serviceTitle;
    this.shortDescTv = shortDescTv;
    this.switchService = switchService;
    this.switchText = switchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterServiceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterServiceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false lets the root take the parent's layout params. parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_service_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterServiceTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, and id keeps the failed one's value
      // for the message below.
      id = R.id.ll_service;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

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

      // switch_text is looked up separately from switch_service, so a layout that has the switch
      // but no text label still fails here, with switch_text in the message.
      id = R.id.switch_text;
      TextView switchText = ViewBindings.findChildViewById(rootView, id);
      if (switchText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six children are found. Any other root
      // type throws ClassCastException here.
      return new AdapterServiceTitleBinding((LinearLayout) rootView, llService, priceTv,
          serviceTitle, shortDescTv, switchService, switchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
