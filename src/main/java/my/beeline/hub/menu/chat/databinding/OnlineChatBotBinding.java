/*
 * Gives the bot screen its toolbar and the container for the fragment, both found by id. The
 * one-argument inflate passes no parent, and both inflate forms end in bind. bind checks that both
 * views exist and casts the root to LinearLayout.
 */
package my.beeline.hub.menu.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import my.beeline.hub.menu.chat.R;

/**
 * Binding of the online_chat_bot layout: the toolbar above the container the chat fragment is
 * added to.
 */
public final class OnlineChatBotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  private OnlineChatBotBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineChatBotBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineChatBotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_chat_bot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineChatBotBinding bind(@NonNull View rootView) {
    FrameLayout container = rootView.findViewById(R.id.container);
    Toolbar toolbar = rootView.findViewById(R.id.toolbar);
    if (container == null || toolbar == null) {
      // Unlike the other chat bindings, this message names the missing id through getResourceName.
      // When both views are missing it names container, because container is tested first.
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(container == null ? R.id.container : R.id.toolbar));
    }
    return new OnlineChatBotBinding((LinearLayout) rootView, container, toolbar);
  }
}
