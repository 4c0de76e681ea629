/*
 * Wraps an inflated received-message layout and keeps direct references to its author photo,
 * message container, button list and four text views, so callers avoid repeated lookups. Both
 * inflate overloads build the view tree and pass it to bind. bind finds each child by ID and
 * builds the instance. bind can also be called on a tree inflated elsewhere. Every field is final
 * and set once in the constructor.
 */
package my.beeline.hub.menu.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.menu.chat.R;

public final class ItemMessageReceivedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAuthorPhoto;

  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final RecyclerView rvButtons;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvAuthorType;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  /**
   * The constructor does no checks of its own, and bind is the path that makes sure every argument
   * was found.
   */
  public ItemMessageReceivedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAuthorPhoto, @NonNull ConstraintLayout messageContainer,
      @NonNull RecyclerView rvButtons, @NonNull TextView tvAuthorName,
      @NonNull TextView tvAuthorType, @NonNull TextView tvMessage, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAuthorPhoto = ivAuthorPhoto;
    this.messageContainer = messageContainer;
    this.rvButtons = rvButtons;
    this.tvAuthorName = tvAuthorName;
    this.tvAuthorType = tvAuthorType;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout parameters and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching is decided only by the check below.
    // When a parent is given, the root still gets that parent's layout parameters. If
    // attachToParent is true and parent is null, addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.item_message_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageReceivedBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each lookup stores its ID in id before searching. Breaking out of this block therefore
    // leaves id set to the first view that was not found, and the error below names that view.
    missingId: {
      id = R.id.ivAuthorPhoto;
      ImageView ivAuthorPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorPhoto == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      ConstraintLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.rvButtons;
      RecyclerView rvButtons = ViewBindings.findChildViewById(rootView, id);
      if (rvButtons == null) {
        break missingId;
      }

      id = R.id.tvAuthorName;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tvAuthorType;
      TextView tvAuthorType = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorType == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Casts the root itself, so a layout whose top element is not a ConstraintLayout fails here
      // with a ClassCastException instead of the missing-view error.
      return new ItemMessageReceivedBinding((ConstraintLayout) rootView, ivAuthorPhoto,
          messageContainer, rvButtons, tvAuthorName, tvAuthorType, tvMessage, tvTime);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
