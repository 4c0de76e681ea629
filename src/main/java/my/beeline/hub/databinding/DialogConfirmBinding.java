/*
 * Gives typed access to the dialog_confirm layout: a LinearLayout root holding two
 * MaterialButtons, four TextViews and an ImageView. Either inflate overload hands the new view
 * tree to bind, which looks up the seven children by id and builds the binding only when all are
 * found. Callers then reach the views through the public fields and the root through getRoot.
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

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.R;

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirmMain;

  @NonNull
  public final MaterialButton btnConfirmSecondary;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView headerTv;

  @NonNull
  public final ImageView iconIdIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvConfirmFooter;

  /**
   * Keeps the views as given without checking them; only bind verifies that each is present.
   */
  public DialogConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirmMain, @NonNull MaterialButton btnConfirmSecondary,
      @NonNull TextView contentTv, @NonNull TextView headerTv, @NonNull ImageView iconIdIv,
      @NonNull TextView titleTv, @NonNull TextView tvConfirmFooter) {
    this.rootView = rootView;
    this.btnConfirmMain = btnConfirmMain;
    this.btnConfirmSecondary = btnConfirmSecondary;
    this.contentTv = contentTv;
    this.headerTv = headerTv;
    this.iconIdIv = iconIdIv;
    this.titleTv = titleTv;
    this.tvConfirmFooter = tvConfirmFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the parent only supplies layout params here
    // and the view is attached by the addView call below; a null parent with attachToParent true
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups follow field order and stop at the first miss, so if header_tv is absent the two
      // buttons and content_tv found before it are dropped and the error names header_tv.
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

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.header_tv;
      TextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      id = R.id.icon_id_iv;
      ImageView iconIdIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIdIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_confirm_footer;
      TextView tvConfirmFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmFooter == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogConfirmBinding((LinearLayout) rootView, btnConfirmMain, btnConfirmSecondary,
          contentTv, headerTv, iconIdIv, titleTv, tvConfirmFooter);
    }
    // Reached only through a break, when id holds the missing view; getResourceName gives its full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
