/*
 * Wraps the adapter_dialog_card layout, whose LinearLayout root holds a card number text, a name
 * text and a remove icon. inflate builds and optionally attaches the tree, then bind finds the
 * three children in order. relativeLayout is the root cast again, not a separate child, so it and
 * rootView are the same view. The first missing child ends bind with a NullPointerException that
 * names its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

/**
 * Связывание компонентов в макете {@link R.layout#adapter_dialog_card}.
 */
public final class AdapterDialogCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cardNumberTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final ImageView removeCardIv;

  /**
   * The parameter order differs from the field order: the icon comes first, then the root and
   * relativeLayout, then the number and name texts. Each of those pairs shares a type, so swapping
   * them compiles unnoticed.
   */
  public AdapterDialogCardBinding(@NonNull ImageView removeCardIv,
      @NonNull LinearLayout rootView, @NonNull LinearLayout relativeLayout,
      @NonNull TextView cardNumberTv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.cardNumberTv = cardNumberTv;
    this.nameTv = nameTv;
    this.relativeLayout = relativeLayout;
    this.removeCardIv = removeCardIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDialogCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDialogCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attachment is manual, so a true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.adapter_dialog_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDialogCardBinding bind(@NonNull View rootView) {
    // id records the latest lookup. If the name is missing, the break leaves name_tv here and the
    // remove icon is never searched for.
    int id;
    missingId: {
      id = R.id.card_number_tv;
      TextView cardNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // This cast needs no lookup and leaves id unchanged. The remove icon lookup that follows
      // sets id again before it can fail.
      LinearLayout relativeLayout = (LinearLayout) rootView;

      id = R.id.remove_card_iv;
      ImageView removeCardIv = ViewBindings.findChildViewById(rootView, id);
      if (removeCardIv == null) {
        break missingId;
      }

      return new AdapterDialogCardBinding(removeCardIv, (LinearLayout) rootView, relativeLayout,
          cardNumberTv, nameTv);
    }
    // The failing id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
