/*
 * Holds typed references into the dialog_stories layout: the root FrameLayout (also exposed as
 * container), a ConstraintLayout content area, a progress bar, a pull-to-dismiss layout and a
 * ViewPager2 for the story list. inflate builds the tree and delegates to bind. bind resolves each
 * child by ID and either returns a binding with every field set or throws a NullPointerException
 * naming the first child it could not find.
 */
package my.beeline.hub.stories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import my.beeline.hub.stories.R;
import my.beeline.hub.ui.base.BeelineProgressBar;
import my.beeline.hub.ui.stories.custom.PullDismissLayout;

public final class DialogStoriesBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final BeelineProgressBar progress;

  @NonNull
  public final PullDismissLayout pullDismissLayout;

  @NonNull
  public final ViewPager2 storyListViewPager;

  public DialogStoriesBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull ConstraintLayout content, @NonNull BeelineProgressBar progress,
      @NonNull PullDismissLayout pullDismissLayout, @NonNull ViewPager2 storyListViewPager) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.progress = progress;
    this.pullDismissLayout = pullDismissLayout;
    this.storyListViewPager = storyListViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params. The view is added by hand only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoriesBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so when a lookup fails and control breaks out of the
    // labeled block, the error names that exact view.
    int id;
    missingId: {
      FrameLayout container = (FrameLayout) rootView;
      id = R.id.content;
      // Lookups run in field order and stop at the first missing child. For example, if content is
      // found but progress is not, id is R.id.progress and the message carries progress's full
      // resource name.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.progress;
      BeelineProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.pull_dismiss_layout;
      PullDismissLayout pullDismissLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullDismissLayout == null) {
        break missingId;
      }

      id = R.id.storyListViewPager;
      ViewPager2 storyListViewPager = ViewBindings.findChildViewById(rootView, id);
      if (storyListViewPager == null) {
        break missingId;
      }

      return new DialogStoriesBinding((FrameLayout) rootView, container, content, progress,
          pullDismissLayout, storyListViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
