/*
 * Binds the layout_story_screen layout: a ConstraintLayout root, also exposed as containerLayout,
 * containing a top Guideline, a close ImageButton, a StoriesProgressView and an UntouchedViewPager
 * for the story pages. inflate builds the tree and passes it to bind. bind resolves the four
 * children by ID and returns a binding only when all of them are present, and otherwise it throws
 * a NullPointerException naming the first one missing.
 */
package my.beeline.hub.stories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.stories.R;
import my.beeline.hub.ui.stories.custom.StoriesProgressView;
import my.beeline.hub.ui.stories.viewpager.UntouchedViewPager;

public final class LayoutStoryScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline anchorTop;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final StoriesProgressView storiesProgressView;

  @NonNull
  public final UntouchedViewPager storyScreenViewPager;

  public LayoutStoryScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline anchorTop, @NonNull ImageButton close,
      @NonNull ConstraintLayout containerLayout,
      @NonNull StoriesProgressView storiesProgressView,
      @NonNull UntouchedViewPager storyScreenViewPager) {
    this.rootView = rootView;
    this.anchorTop = anchorTop;
    this.close = close;
    this.containerLayout = containerLayout;
    this.storiesProgressView = storiesProgressView;
    this.storyScreenViewPager = storyScreenViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoryScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoryScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from it without
    // attaching it. addView then attaches only when asked, and a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_story_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoryScreenBinding bind(@NonNull View rootView) {
    // id records which lookup is running, so the labeled break can report exactly the child that
    // was absent.
    int id;
    missingId: {
      id = R.id.anchor_top;
      Guideline anchorTop = ViewBindings.findChildViewById(rootView, id);
      if (anchorTop == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The root cast comes after anchor_top and close are found, so a missing one of those is
      // reported before a wrongly typed root raises ClassCastException.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.storiesProgressView;
      StoriesProgressView storiesProgressView = ViewBindings.findChildViewById(rootView, id);
      if (storiesProgressView == null) {
        break missingId;
      }

      id = R.id.storyScreenViewPager;
      UntouchedViewPager storyScreenViewPager = ViewBindings.findChildViewById(rootView, id);
      if (storyScreenViewPager == null) {
        break missingId;
      }

      return new LayoutStoryScreenBinding((ConstraintLayout) rootView, anchorTop, close,
          containerLayout, storiesProgressView, storyScreenViewPager);
    }
    // For example, with anchor_top, close and storiesProgressView found but storyScreenViewPager
    // absent, id is R.id.storyScreenViewPager and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
