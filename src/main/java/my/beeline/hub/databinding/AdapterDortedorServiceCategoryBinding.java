/*
 * Inflates or wraps the service category row layout and exposes its card, logo image and name text
 * as typed fields. Both inflate overloads end in bind, which looks the three children up in a
 * fixed order and either builds the binding or throws.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

/**
 * Holds the views of the adapter_dortedor_service_category layout. Every field is non-null once
 * built, because bind() throws instead of returning a partial binding.
 */
public final class AdapterDortedorServiceCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardLogo;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView nameTv;

  public AdapterDortedorServiceCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardLogo, @NonNull ImageView ivLogo, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.cardLogo = cardLogo;
    this.ivLogo = ivLogo;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDortedorServiceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDortedorServiceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only lends layout params, and attaching is done by
    // hand below, so a caller passing true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.adapter_dortedor_service_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDortedorServiceCategoryBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card_logo;
      CardView cardLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardLogo == null) {
        // A break leaves id on the first view not found: if card_logo is found but iv_logo is not,
        // the message names iv_logo and name_tv is never looked up.
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a missing child is reported
      // before a root of the wrong type would raise ClassCastException.
      return new AdapterDortedorServiceCategoryBinding((ConstraintLayout) rootView, cardLogo, ivLogo,
          nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
