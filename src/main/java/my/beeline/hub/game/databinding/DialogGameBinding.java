/*
 * Binds the dialog_game layout: a RelativeLayout root holding a close ImageButton, a
 * MaterialButton, an icon ImageView, a LinearLayout block and a message TextView. inflate creates
 * the view tree and hands it to bind. bind resolves the five children in a fixed order and stops
 * at the first one that is missing. The result exposes the views as final fields for the caller to
 * fill in and wire up, with the root reached through getRoot.
 */
package my.beeline.hub.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.game.R;

public final class DialogGameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final MaterialButton dialogButton;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout mainBlock;

  @NonNull
  public final TextView message;

  public DialogGameBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton close,
      @NonNull MaterialButton dialogButton, @NonNull ImageView ivIcon,
      @NonNull LinearLayout mainBlock, @NonNull TextView message) {
    this.rootView = rootView;
    this.close = close;
    this.dialogButton = dialogButton;
    this.ivIcon = ivIcon;
    this.mainBlock = mainBlock;
    this.message = message;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which is
    // the view bind expects to cast to RelativeLayout.
    View root = inflater.inflate(R.layout.dialog_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is close, dialogButton, ivIcon, mainBlock, message. For example, if both
    // ivIcon and message are absent, the block breaks at ivIcon and only that name appears in the
    // exception.
    missingId: {
      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dialogButton;
      MaterialButton dialogButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogButton == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.mainBlock;
      LinearLayout mainBlock = ViewBindings.findChildViewById(rootView, id);
      if (mainBlock == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new DialogGameBinding((RelativeLayout) rootView, close, dialogButton, ivIcon,
          mainBlock, message);
    }
    // getResourceName turns the numeric id into its full package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
