/*
 * View binding for item_usage_service: a CardView root holding four TextViews and a SwitchCompat.
 * inflate creates the view detached, adds it to parent only when asked, then passes it to bind.
 * bind searches for the five required children in a fixed order. It builds the binding when all
 * are present, and otherwise throws naming the first absent one.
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

public final class ItemUsageServiceBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView serviceStatus;

  @NonNull
  public final TextView serviceTitle;

  @NonNull
  public final TextView shortDescTv;

  @NonNull
  public final SwitchCompat switchService;

  public ItemUsageServiceBinding(@NonNull CardView rootView, @NonNull TextView priceTv,
      @NonNull TextView serviceStatus, @NonNull TextView serviceTitle,
      @NonNull TextView shortDescTv, @NonNull SwitchCompat switchService) {
    this.rootView = rootView;
    this.priceTv = priceTv;
    this.serviceStatus = serviceStatus;
    this.serviceTitle = serviceTitle;
    this.shortDescTv = shortDescTv;
    this.switchService = switchService;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsageServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsageServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding manually keeps the returned view the card itself, not
    // the parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_usage_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsageServiceBinding bind(@NonNull View rootView) {
    int id;
    // The order is priceTv, serviceStatus, serviceTitle, shortDescTv, switchService, and it
    // decides which id is reported. Example: if serviceStatus and switchService are both missing,
    // id is left at R.id.serviceStatus and the later ids are never checked.
    missingId: {
      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.serviceStatus;
      TextView serviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (serviceStatus == null) {
        break missingId;
      }

      id = R.id.serviceTitle;
      TextView serviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitle == null) {
        break missingId;
      }

      id = R.id.shortDescTv;
      TextView shortDescTv = ViewBindings.findChildViewById(rootView, id);
      if (shortDescTv == null) {
        break missingId;
      }

      id = R.id.switchService;
      // The result type is inferred from the declared variable, so a view with this id that is not
      // a SwitchCompat fails with ClassCastException rather than returning null.
      SwitchCompat switchService = ViewBindings.findChildViewById(rootView, id);
      if (switchService == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. The root must be a CardView for the cast to
      // pass.
      return new ItemUsageServiceBinding((CardView) rootView, priceTv, serviceStatus, serviceTitle,
          shortDescTv, switchService);
    }
    // The resource name of the id that stopped the block becomes part of the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
