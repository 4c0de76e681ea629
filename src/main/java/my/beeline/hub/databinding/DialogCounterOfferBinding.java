/*
 * Binds the dialog_counter_offer layout to typed fields: a NestedScrollView root and eleven
 * children, including two ConstraintLayouts, two MaterialButtons, an ImageView and six TextViews.
 * Both inflate overloads pass the new tree to bind, which looks up every child by id in a fixed
 * order. Only when all eleven are found is the binding built; otherwise bind throws with the name
 * of the first missing id.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.R;

public final class DialogCounterOfferBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ImageView topLine;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the root and all eleven children unchecked; bind is what guarantees none is missing.
   */
  public DialogCounterOfferBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnConfirm, @NonNull ConstraintLayout priceLayout,
      @NonNull TextView priceTv, @NonNull ImageView topLine, @NonNull TextView tvBonus,
      @NonNull TextView tvInfo, @NonNull TextView tvName, @NonNull TextView tvOldPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.priceLayout = priceLayout;
    this.priceTv = priceTv;
    this.topLine = topLine;
    this.tvBonus = tvBonus;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvOldPrice = tvOldPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCounterOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no container layout params, and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCounterOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the parent only lends layout params, and the
    // addView call below does the attaching, throwing NullPointerException if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_counter_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCounterOfferBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // The search runs top to bottom and ends at the first miss; for example, with topLine
      // absent, id is left as R.id.topLine and tvBonus through tvTitle are not looked up.
      id = R.id.bottom_sheet;
      // findChildViewById is generic, so if the view with this id is not a ConstraintLayout the
      // assignment throws ClassCastException rather than yielding null.
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.topLine;
      ImageView topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tvBonus;
      TextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      // tvTitle is checked last, so a layout missing both priceTv and tvTitle reports priceTv.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a NestedScrollView; any other root throws
      // ClassCastException.
      return new DialogCounterOfferBinding((NestedScrollView) rootView, bottomSheet, btnCancel,
          btnConfirm, priceLayout, priceTv, topLine, tvBonus, tvInfo, tvName, tvOldPrice, tvTitle);
    }
    // Only reached by break, with id naming the absent view; getResourceName gives its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
