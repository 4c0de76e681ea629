/*
 * Binds the layout_story_item layout: a ConstraintLayout root reused as containerLayout, holding a
 * button RecyclerView, a Space, background and foreground ImageViews, and subtitle and title
 * TextViews. inflate creates the view tree and passes it to bind, which casts the root and
 * resolves the six children by ID in a fixed order. A returned binding has every field set, and
 * any absent child ends in a NullPointerException naming that child's resource.
 */
package my.beeline.hub.stories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.stories.R;

public final class LayoutStoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final RecyclerView rvButtons;

  @NonNull
  public final Space space;

  @NonNull
  public final ImageView storyBackground;

  @NonNull
  public final ImageView storyForeground;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public LayoutStoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull RecyclerView rvButtons,
      @NonNull Space space, @NonNull ImageView storyBackground, @NonNull ImageView storyForeground,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.rvButtons = rvButtons;
    this.space = space;
    this.storyBackground = storyBackground;
    this.storyForeground = storyForeground;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params here. The tree is attached afterwards by
    // addView if attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_story_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoryItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, and breaking out of the labeled block leaves it set to the
    // first child not found.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException before a missing child could be reported.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;
      id = R.id.rvButtons;
      RecyclerView rvButtons = ViewBindings.findChildViewById(rootView, id);
      if (rvButtons == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.storyBackground;
      ImageView storyBackground = ViewBindings.findChildViewById(rootView, id);
      if (storyBackground == null) {
        break missingId;
      }

      id = R.id.storyForeground;
      ImageView storyForeground = ViewBindings.findChildViewById(rootView, id);
      if (storyForeground == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutStoryItemBinding((ConstraintLayout) rootView, containerLayout, rvButtons, space, storyBackground, storyForeground, subtitle, title);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, if
    // rvButtons and space are found but storyBackground is not, the message names storyBackground,
    // and the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
