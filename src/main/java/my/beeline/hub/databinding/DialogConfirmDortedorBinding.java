/*
 * Binds the four children of the dialog_confirm_dortedor layout, two MaterialButtons and two
 * TextViews, to typed fields. inflate builds the view tree and passes it to bind, which resolves
 * each child by id and throws on the first one it cannot find. getRoot hands back the CardView
 * root.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.R;

/**
 * Typed holder for the views of R.layout.dialog_confirm_dortedor, whose root is a CardView. The
 * fields are only ever set from bind.
 */
public final class DialogConfirmDortedorBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final MaterialButton btnConfirmMain;

  @NonNull
  public final MaterialButton btnConfirmSecondary;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Assigns the views as given, with no checks of its own.
   */
  public DialogConfirmDortedorBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnConfirmMain, @NonNull MaterialButton btnConfirmSecondary,
      @NonNull TextView descriptionTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.btnConfirmMain = btnConfirmMain;
    this.btnConfirmSecondary = btnConfirmSecondary;
    this.descriptionTv = descriptionTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmDortedorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmDortedorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation; addView attaches afterwards and throws
    // NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_confirm_dortedor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmDortedorBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // Order matters only for the error: with both description_tv and title_tv absent, the
      // exception names description_tv because it is checked first.
      id = R.id.btn_confirm_main;
      MaterialButton btnConfirmMain = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmMain == null) {
        break missingId;
      }

      id = R.id.btn_confirm_secondary;
      MaterialButton btnConfirmSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmSecondary == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a CardView, or ClassCastException is
      // thrown.
      return new DialogConfirmDortedorBinding((CardView) rootView, btnConfirmMain,
          btnConfirmSecondary, descriptionTv, titleTv);
    }
    // id here is the view that was not found; getResourceName expands it to its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
