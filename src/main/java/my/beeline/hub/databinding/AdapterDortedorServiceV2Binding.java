/*
 * Inflates or wraps the service v2 row layout and exposes its card, display name, logo and a
 * second reference to the root. bind looks up card_logo, display_name_tv and iv_logo in that
 * order, stopping at the first one missing, and passes the root twice to the constructor.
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
 * Binding for adapter_dortedor_service_v2. The constraintLayout field is the root itself, not a
 * child, so rootView and constraintLayout are always the same object.
 */
public final class AdapterDortedorServiceV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardLogo;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView displayNameTv;

  @NonNull
  public final ImageView ivLogo;

  /**
   * The constructor does not check that constraintLayout is rootView; bind always passes the same
   * view for both, and direct callers must do the same to keep that rule.
   */
  public AdapterDortedorServiceV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardLogo, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView displayNameTv, @NonNull ImageView ivLogo) {
    this.rootView = rootView;
    this.cardLogo = cardLogo;
    this.constraintLayout = constraintLayout;
    this.displayNameTv = displayNameTv;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDortedorServiceV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDortedorServiceV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's layout params are used here; attaching, when asked, happens in addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_dortedor_service_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDortedorServiceV2Binding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card_logo;
      CardView cardLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardLogo == null) {
        break missingId;
      }

      // This cast runs after card_logo is found but before the other lookups, so with a wrong-type
      // root and card_logo present the ClassCastException comes before display_name_tv is checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.display_name_tv;
      TextView displayNameTv = ViewBindings.findChildViewById(rootView, id);
      if (displayNameTv == null) {
        // With card_logo found and display_name_tv absent, id holds display_name_tv when the break
        // reaches the throw, and iv_logo is not searched.
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      return new AdapterDortedorServiceV2Binding((ConstraintLayout) rootView, cardLogo,
          constraintLayout, displayNameTv, ivLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
