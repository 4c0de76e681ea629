/*
 * Gives typed access to the dialog_bottom_sheet layout: a LinearLayout root and six child views,
 * among them a RecyclerView of buttons. Both inflate overloads end in bind, which resolves every
 * child by id before the constructor runs. A binding returned by bind or inflate therefore holds
 * all six views, and a layout lacking any of them fails at once.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class DialogBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatLayout;

  @NonNull
  public final TextView chatTitle;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RecyclerView rvButtons;

  @NonNull
  public final TextView title;

  /**
   * Stores the views exactly as passed, with no checks; bind is what makes sure each one was
   * found.
   */
  public DialogBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatLayout, @NonNull TextView chatTitle, @NonNull TextView content,
      @NonNull ImageView ivIcon, @NonNull RecyclerView rvButtons, @NonNull TextView title) {
    this.rootView = rootView;
    this.chatLayout = chatLayout;
    this.chatTitle = chatTitle;
    this.content = content;
    this.ivIcon = ivIcon;
    this.rvButtons = rvButtons;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent, if given, only lends its layout params
    // and the view is added by hand below; a null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // Views are checked in this order and the first absent one ends the search: if content is
      // missing, id stays R.id.content and ivIcon, rvButtons and title are never looked up.
      id = R.id.chat_layout;
      LinearLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.chat_title;
      TextView chatTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatTitle == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rvButtons;
      RecyclerView rvButtons = ViewBindings.findChildViewById(rootView, id);
      if (rvButtons == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogBottomSheetBinding((LinearLayout) rootView, chatLayout, chatTitle, content,
          ivIcon, rvButtons, title);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
