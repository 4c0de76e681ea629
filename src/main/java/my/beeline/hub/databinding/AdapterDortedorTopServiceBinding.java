/*
 * Inflates or wraps the top service card layout and exposes its display name, service image and
 * the root CardView under two fields. bind casts the root first, then finds display_name_tv and
 * iv_service, breaking out to report the first one absent.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

/**
 * Binding for adapter_dortedor_top_service. Both rootView and cardView are the root CardView.
 */
public final class AdapterDortedorTopServiceBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView displayNameTv;

  @NonNull
  public final ImageView ivService;

  /**
   * Arguments come image first, then text, then the root and the card; rootView and cardView share
   * a type, so swapping them compiles without warning.
   */
  public AdapterDortedorTopServiceBinding(@NonNull ImageView ivService,
      @NonNull TextView displayNameTv, @NonNull CardView rootView, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.displayNameTv = displayNameTv;
    this.ivService = ivService;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDortedorTopServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDortedorTopServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached by addView below, which needs a
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_dortedor_top_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDortedorTopServiceBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast is the first step, so a root that is not a CardView throws ClassCastException
      // before any child is looked up.
      CardView cardView = (CardView) rootView;

      id = R.id.display_name_tv;
      TextView displayNameTv = ViewBindings.findChildViewById(rootView, id);
      if (displayNameTv == null) {
        break missingId;
      }

      id = R.id.iv_service;
      ImageView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      return new AdapterDortedorTopServiceBinding(ivService, displayNameTv, (CardView) rootView,
          cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
