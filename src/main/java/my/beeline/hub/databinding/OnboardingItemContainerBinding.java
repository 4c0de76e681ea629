/*
 * Wraps the onboarding_item_container layout, a LinearLayout root with an illustration ImageView
 * and a title TextView, in a view binding. inflate creates the view tree and passes its root to
 * bind. bind looks up both children in order and either builds the binding or throws a
 * NullPointerException naming the first missing id.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class OnboardingItemContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivIllustation;

  @NonNull
  public final TextView tvTitle;

  public OnboardingItemContainerBinding(@NonNull LinearLayout root,
      @NonNull ImageView ivIllustation, @NonNull TextView tvTitle) {
    this.root = root;
    this.ivIllustation = ivIllustation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OnboardingItemContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingItemContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, then attaches manually when asked; parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.onboarding_item_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingItemContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so when a lookup fails and breaks out, id names the first
    // view that was missing.
    missingId: {
      id = R.id.iv_illustation;
      ImageView ivIllustation = ViewBindings.findChildViewById(rootView, id);
      if (ivIllustation == null) {
        break missingId;
      }

      // Reached only after the ImageView was found; tvTitle is checked second.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new OnboardingItemContainerBinding((LinearLayout) rootView, ivIllustation, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if both views are absent, only iv_illustation is reported, because the block
    // exits at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
