/*
 * Holds typed references to a favorite-service row: a container, a logo, a more button, title and
 * subtitle texts and a plain View. bind returns a holder only when every lookup succeeds, else it
 * throws with the name of the first missing one. inflate builds the layout and hands its root to
 * bind.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

/**
 * Binding for R.layout.adapter_dortedor_favorite_service; all six children are required and looked
 * up by id under a LinearLayout root.
 */
public final class AdapterDortedorFavoriteServiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageButton ivMore;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Takes the views as given without checks; use bind when the view tree may lack some ids.
   */
  public AdapterDortedorFavoriteServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivLogo,
      @NonNull ImageButton ivMore, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.ivLogo = ivLogo;
    this.ivMore = ivMore;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDortedorFavoriteServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDortedorFavoriteServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params with attach false; the addView below is the
    // sole attaching step.
    View root = inflater.inflate(R.layout.adapter_dortedor_favorite_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDortedorFavoriteServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is constraint_layout, iv_logo, iv_more, tv_subtitle, tv_title, view; the
      // first null decides which id the message names.
      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageButton ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      // This child is typed only as View, so any widget class with this id passes.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new AdapterDortedorFavoriteServiceBinding((LinearLayout) rootView, constraintLayout,
          ivLogo, ivMore, tvSubtitle, tvTitle, view);
    }
    // id still holds the failed lookup's id; getResourceName turns it into a readable name for the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
