/*
 * Gives the chat container its button, error view and progress view, looked up by id in bind. bind
 * requires all three views and casts the root to FrameLayout. getRoot returns that root for the
 * caller to attach.
 */
package my.beeline.hub.menu.chat.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import my.beeline.hub.menu.chat.R;

/**
 * Binding of the fragment_chat_container layout: the progress and error views the support chat
 * switches between while its token loads, and the error view's button.
 */
public final class FragmentChatContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button button;

  /**
   * errorLayout and progressLayout are typed as plain View, so only View members such as
   * visibility can be reached without a cast.
   */
  @NonNull
  public final View errorLayout;

  @NonNull
  public final View progressLayout;

  private FragmentChatContainerBinding(@NonNull FrameLayout rootView, @NonNull Button button,
      @NonNull View errorLayout, @NonNull View progressLayout) {
    this.rootView = rootView;
    this.button = button;
    this.errorLayout = errorLayout;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatContainerBinding bind(@NonNull View rootView) {
    Button button = rootView.findViewById(R.id.button);
    View errorLayout = rootView.findViewById(R.id.errorLayout);
    View progressLayout = rootView.findViewById(R.id.progressLayout);
    // The exception names only the layout, not which of the three ids was missing.
    if (button == null || errorLayout == null || progressLayout == null) {
      throw new NullPointerException("Missing required view in fragment_chat_container");
    }
    return new FragmentChatContainerBinding((FrameLayout) rootView, button, errorLayout,
        progressLayout);
  }
}
