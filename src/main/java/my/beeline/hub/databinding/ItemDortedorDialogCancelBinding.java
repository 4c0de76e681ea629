/*
 * Exposes the single TextView of item_dortedor_dialog_cancel through the ViewBinding interface.
 * inflate creates the view and optionally attaches it, then defers to bind, which rejects null and
 * casts the view to TextView.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import my.beeline.hub.R;

/**
 * The layout item_dortedor_dialog_cancel is a single TextView, so the root itself is the only bound
 * view.
 */
public final class ItemDortedorDialogCancelBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemDortedorDialogCancelBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDortedorDialogCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDortedorDialogCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only shapes the layout params. An attachToParent
    // of true then adds the view explicitly, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_dortedor_dialog_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDortedorDialogCancelBinding bind(@NonNull View rootView) {
    // A null rootView yields a NullPointerException with the message rootView, before any cast is
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a TextView fails this cast with ClassCastException.
    return new ItemDortedorDialogCancelBinding((TextView) rootView);
  }
}
