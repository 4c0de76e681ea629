/*
 * Binds the item_game layout: a FrameLayout root with an icon image, a background image and an
 * AppCompatTextView title. inflate produces the view tree and calls bind, or bind can take a view
 * built elsewhere. bind looks up the three children in order and throws a NullPointerException
 * naming the first id it cannot find, so every field of a returned instance is set.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class ItemGameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivGamesIcon;

  @NonNull
  public final ImageView storyBackground;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ItemGameBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivGamesIcon,
      @NonNull ImageView storyBackground, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivGamesIcon = ivGamesIcon;
    this.storyBackground = storyBackground;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater, so the parent only supplies layout
    // parameters. The view is added by hand afterwards, and a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.item_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivGamesIcon;
      ImageView ivGamesIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGamesIcon == null) {
        break missingId;
      }

      id = R.id.storyBackground;
      ImageView storyBackground = ViewBindings.findChildViewById(rootView, id);
      if (storyBackground == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A root that is not a FrameLayout
      // throws ClassCastException rather than the missing-view error.
      return new ItemGameBinding((FrameLayout) rootView, ivGamesIcon, storyBackground, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
