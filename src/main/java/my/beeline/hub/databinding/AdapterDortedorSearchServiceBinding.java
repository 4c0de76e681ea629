/*
 * View binding for a search result row with a service icon and a display name inside a
 * RelativeLayout root. inflate never attaches through the inflater; it adds the root to the parent
 * when asked and then calls bind. bind finds the two children by id and throws with the name of
 * the first one missing. The root is stored twice, as rootView and as relativeLayout.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

/**
 * Views of adapter_dortedor_search_service. relativeLayout is the root itself, not a separate child.
 */
public final class AdapterDortedorSearchServiceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView displayNameTv;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Parameter order differs from field order: ivService comes first and displayNameTv last.
   */
  public AdapterDortedorSearchServiceBinding(@NonNull ImageView ivService,
      @NonNull RelativeLayout rootView, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView displayNameTv) {
    this.rootView = rootView;
    this.displayNameTv = displayNameTv;
    this.ivService = ivService;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDortedorSearchServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDortedorSearchServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters even though the inflater does not attach the view.
    View root = inflater.inflate(R.layout.adapter_dortedor_search_service, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDortedorSearchServiceBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the throw below can name it.
    int id;
    missingId: {
      // display_name_tv is checked first, so if both views are missing the message names it.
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

      // No lookup is done here: the root itself is used, and the cast throws ClassCastException if
      // it is not a RelativeLayout.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      return new AdapterDortedorSearchServiceBinding(ivService, (RelativeLayout) rootView,
          relativeLayout, displayNameTv);
    }
    // Reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
