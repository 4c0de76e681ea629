/*
 * Holds typed references to the views of the fragment_tech_stab layout: a ConstraintLayout root
 * with a refresh button, a progress bar for that button, an image, a frame container, and title
 * and description texts. inflate creates the view tree and hands it to bind, which can also be
 * called on an existing root. bind resolves six children by id and constructs the holder only when
 * every one is present. The fields are final and set once in the constructor, so a holder keeps
 * pointing at the tree it was bound to.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.R;
import my.beeline.hub.ui.base.BeelineProgressBar;

public final class FragmentTechStabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton btnRefresh;

  @NonNull
  public final BeelineProgressBar btnRefreshProgress;

  @NonNull
  public final ImageView ivTechStab;

  @NonNull
  public final FrameLayout refreshLayout;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  public FragmentTechStabBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton btnRefresh, @NonNull BeelineProgressBar btnRefreshProgress,
      @NonNull ImageView ivTechStab, @NonNull FrameLayout refreshLayout,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.root = root;
    this.btnRefresh = btnRefresh;
    this.btnRefreshProgress = btnRefreshProgress;
    this.ivTechStab = ivTechStab;
    this.refreshLayout = refreshLayout;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTechStabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTechStabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, then adds the view itself. With
    // attaching done by the inflater, the call would return the parent instead of the inflated
    // layout, and bind needs the inflated layout's root.
    View root = inflater.inflate(R.layout.fragment_tech_stab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTechStabBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btnRefresh, btnRefreshProgress, ivTechStab, refreshLayout,
    // tvDescription, tvTitle. The first null breaks to the throw below with id still set to that
    // view's id.
    missingId: {
      id = R.id.btnRefresh;
      MaterialButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btnRefreshProgress;
      BeelineProgressBar btnRefreshProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshProgress == null) {
        break missingId;
      }

      id = R.id.ivTechStab;
      ImageView ivTechStab = ViewBindings.findChildViewById(rootView, id);
      if (ivTechStab == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      FrameLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout. Any other root type fails
      // here with a ClassCastException, after all the lookups have succeeded.
      return new FragmentTechStabBinding((ConstraintLayout) rootView, btnRefresh,
          btnRefreshProgress, ivTechStab, refreshLayout, tvDescription, tvTitle);
    }
    // getResourceName turns the int id into its package:id/name form. The message therefore reads,
    // for example, "Missing required view with ID: <package>:id/tvTitle" rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
