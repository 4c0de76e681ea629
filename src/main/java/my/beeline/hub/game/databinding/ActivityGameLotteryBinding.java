/*
 * Holds typed references to the views of the activity_game_lottery layout: a FrameLayout root, a
 * nested fragment_container FrameLayout and the storyBackground ImageView. Both inflate overloads
 * lead into bind, which looks up each child by id. It then either builds the holder or throws, so
 * a caller gets either a full set of non-null views or an exception.
 */
package my.beeline.hub.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.game.R;

public final class ActivityGameLotteryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView storyBackground;

  public ActivityGameLotteryBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView storyBackground) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.storyBackground = storyBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, so calling with attachToParent true and a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_game_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameLotteryBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so breaking out of this block leaves it naming the view that was
    // not found.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.storyBackground;
      ImageView storyBackground = ViewBindings.findChildViewById(rootView, id);
      if (storyBackground == null) {
        break missingId;
      }

      // Throws ClassCastException if the view handed to bind is not a FrameLayout.
      return new ActivityGameLotteryBinding((FrameLayout) rootView, fragmentContainer,
          storyBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
