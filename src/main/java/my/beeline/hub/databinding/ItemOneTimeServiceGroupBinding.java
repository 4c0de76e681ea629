/*
 * Wraps an inflated item_one_time_service_group layout and holds direct references to its
 * ConstraintLayout root and five child views, so callers need no repeated view lookups. Either
 * inflate overload builds the view tree and passes it to bind. bind can also be called alone on a
 * view inflated elsewhere. It looks up each child by id in a fixed order and either builds the
 * holder or throws. The fields are final, so an instance points at the same views for its whole
 * life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class ItemOneTimeServiceGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout headerGroup;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final RecyclerView rvChildList;

  @NonNull
  public final TextView tvGroupTitle;

  public ItemOneTimeServiceGroupBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout container, @NonNull ConstraintLayout headerGroup,
      @NonNull ImageView ivRightArrow, @NonNull RecyclerView rvChildList,
      @NonNull TextView tvGroupTitle) {
    this.root = root;
    this.container = container;
    this.headerGroup = headerGroup;
    this.ivRightArrow = ivRightArrow;
    this.rvChildList = rvChildList;
    this.tvGroupTitle = tvGroupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemOneTimeServiceGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneTimeServiceGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asks to attach, so this call returns
    // the new root rather than the parent, while parent still supplies layout params. If
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_one_time_service_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneTimeServiceGroupBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps out of this labeled block to the error path. id always holds the id
    // being looked up, so the message names the first missing view in the order container,
    // headerGroup, ivRightArrow, rvChildList, tvGroupTitle.
    missingId: {
      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.headerGroup;
      ConstraintLayout headerGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerGroup == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      ImageView ivRightArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.rvChildList;
      RecyclerView rvChildList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvChildList == null) {
        break missingId;
      }

      id = R.id.tvGroupTitle;
      TextView tvGroupTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException, even though
      // every child was found.
      return new ItemOneTimeServiceGroupBinding((ConstraintLayout) rootView, container,
          headerGroup, ivRightArrow, rvChildList, tvGroupTitle);
    }
    // getResourceName turns the numeric id into its "package:type/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
