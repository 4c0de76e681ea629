/*
 * Holds typed references to the views of the tab_fragment_to_pay layout: a CardView root, one
 * switch and three text views. Both inflate overloads pass the new view tree to bind. bind looks
 * up each required child by id and builds the instance, so every field is non-null once an object
 * exists. A missing child stops construction with a NullPointerException that names that id's
 * resource.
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

public final class TabFragmentToPayBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final SwitchCompat swService;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvServiceTitle;

  @NonNull
  public final TextView tvShortDescription;

  /**
   * bind normally supplies these views; a caller passing them directly must give the card that
   * contains the other four.
   */
  public TabFragmentToPayBinding(@NonNull CardView root, @NonNull SwitchCompat swService,
      @NonNull TextView tvPrice, @NonNull TextView tvServiceTitle,
      @NonNull TextView tvShortDescription) {
    this.root = root;
    this.swService = swService;
    this.tvPrice = tvPrice;
    this.tvServiceTitle = tvServiceTitle;
    this.tvShortDescription = tvShortDescription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static TabFragmentToPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabFragmentToPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without
    // attaching; attaching is a separate step below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tab_fragment_to_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabFragmentToPayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // Lookups run in field order: if tvPrice and tvServiceTitle are both absent, the message names
    // tvPrice.
    missingId: {
      id = R.id.swService;
      SwitchCompat swService = ViewBindings.findChildViewById(rootView, id);
      if (swService == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvServiceTitle;
      TextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      id = R.id.tvShortDescription;
      TextView tvShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvShortDescription == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type throws
      // ClassCastException here.
      return new TabFragmentToPayBinding((CardView) rootView, swService, tvPrice, tvServiceTitle,
          tvShortDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
