/*
 * Wraps the item_incoming_outgoing_balance layout in a holder exposing its ConstraintLayout root,
 * a Guideline, two ImageViews and four TextViews. The inflate overloads build the view tree and
 * delegate to bind. bind looks up seven required children in a fixed order and either returns a
 * new holder or throws on the first one it cannot find. Nothing is cached, so calling bind twice
 * on the same root gives two separate holders over the same views.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class ItemIncomingOutgoingBalanceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final ImageView ivIncoming;

  @NonNull
  public final ImageView ivOutgoing;

  @NonNull
  public final TextView tvIncomingLabel;

  @NonNull
  public final TextView tvIncomingValue;

  @NonNull
  public final TextView tvOutgoingLabel;

  @NonNull
  public final TextView tvOutgoingValue;

  public ItemIncomingOutgoingBalanceBinding(@NonNull ConstraintLayout rootConstraintLayout,
      @NonNull Guideline centerGuideline, @NonNull ImageView ivIncoming,
      @NonNull ImageView ivOutgoing, @NonNull TextView tvIncomingLabel,
      @NonNull TextView tvIncomingValue, @NonNull TextView tvOutgoingLabel,
      @NonNull TextView tvOutgoingValue) {
    this.rootConstraintLayout = rootConstraintLayout;
    this.centerGuideline = centerGuideline;
    this.ivIncoming = ivIncoming;
    this.ivOutgoing = ivOutgoing;
    this.tvIncomingLabel = tvIncomingLabel;
    this.tvIncomingValue = tvIncomingValue;
    this.tvOutgoingLabel = tvOutgoingLabel;
    this.tvOutgoingValue = tvOutgoingValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootConstraintLayout;
  }

  @NonNull
  public static ItemIncomingOutgoingBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parameters from a container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomingOutgoingBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the inflated root is added by hand
    // afterwards, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_incoming_outgoing_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomingOutgoingBalanceBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so a break out of this block leaves id set to
    // the missing view, and later IDs are never searched.
    missingId: {
      id = R.id.centerGuideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.ivIncoming;
      ImageView ivIncoming = ViewBindings.findChildViewById(rootView, id);
      if (ivIncoming == null) {
        break missingId;
      }

      id = R.id.ivOutgoing;
      ImageView ivOutgoing = ViewBindings.findChildViewById(rootView, id);
      if (ivOutgoing == null) {
        break missingId;
      }

      id = R.id.tvIncomingLabel;
      TextView tvIncomingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomingLabel == null) {
        break missingId;
      }

      id = R.id.tvIncomingValue;
      TextView tvIncomingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomingValue == null) {
        break missingId;
      }

      id = R.id.tvOutgoingLabel;
      TextView tvOutgoingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOutgoingLabel == null) {
        break missingId;
      }

      id = R.id.tvOutgoingValue;
      TextView tvOutgoingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOutgoingValue == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a tree whose root is not a ConstraintLayout
      // throws ClassCastException, but only after all seven children were found.
      return new ItemIncomingOutgoingBalanceBinding((ConstraintLayout) rootView, centerGuideline,
          ivIncoming, ivOutgoing, tvIncomingLabel, tvIncomingValue, tvOutgoingLabel,
          tvOutgoingValue);
    }
    // For instance, if tvIncomingLabel is missing, id equals R.id.tvIncomingLabel and the thrown
    // message ends with its resource name in the form package:id/tvIncomingLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
