/*
 * Holds the chat screen's views, each looked up once by id, so callers read fields instead of
 * repeating lookups. bind is the only way to build the binding. It finds the four child views
 * under the given root, fails if any of them is missing, and casts the root to LinearLayout.
 * getRoot then returns that same root.
 */
package my.beeline.hub.menu.chat.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import my.beeline.hub.menu.chat.R;

/**
 * Binding of the chat_fragment layout: the message list, the suggestion list, the input and the
 * send button of the support chat.
 */
public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText input;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final RecyclerView predictWords;

  private FragmentChatBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull EditText input, @NonNull RecyclerView messageList,
      @NonNull RecyclerView predictWords) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.input = input;
    this.messageList = messageList;
    this.predictWords = predictWords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    Button btnSend = rootView.findViewById(R.id.btnSend);
    EditText input = rootView.findViewById(R.id.input);
    RecyclerView messageList = rootView.findViewById(R.id.messageList);
    RecyclerView predictWords = rootView.findViewById(R.id.predictWords);
    // All four views are required, so a layout missing any one of them fails here at bind rather
    // than later when the view is used; the message does not say which id was absent.
    if (btnSend == null || input == null || messageList == null || predictWords == null) {
      throw new NullPointerException("Missing required view in chat_fragment");
    }
    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new FragmentChatBinding((LinearLayout) rootView, btnSend, input, messageList,
        predictWords);
  }
}
