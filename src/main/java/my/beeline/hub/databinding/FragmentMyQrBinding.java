/*
 * Binds the fragment_my_qr layout: a RelativeLayout root with download and share cards, a QR image
 * and logo, phone number and description text, a scroll view and a progress overlay. bind searches
 * under the root for ten children in a fixed order, and the first one not found stops the search
 * and is named in a NullPointerException. When all are present the views go to the constructor,
 * and the final fields keep pointing at them from then on.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class FragmentMyQrBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cardDownload;

  @NonNull
  public final CardView cardShare;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivBeeLogo;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final LinearLayout llQr;

  @NonNull
  public final TextView phoneNumberTv;

  @NonNull
  public final FrameLayout progressFrameLayout;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final TextView tvDescription;

  /**
   * Assigns each view to its field in argument order without checks. Swapping two arguments of the
   * same type, such as cardDownload and cardShare or ivBeeLogo and ivQr, would compile but bind
   * the wrong views.
   */
  public FragmentMyQrBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardDownload,
      @NonNull CardView cardShare, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView ivBeeLogo, @NonNull ImageView ivQr, @NonNull LinearLayout llQr,
      @NonNull TextView phoneNumberTv, @NonNull FrameLayout progressFrameLayout,
      @NonNull ScrollView svMain, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.cardDownload = cardDownload;
    this.cardShare = cardShare;
    this.constraintLayout = constraintLayout;
    this.ivBeeLogo = ivBeeLogo;
    this.ivQr = ivQr;
    this.llQr = llQr;
    this.phoneNumberTv = phoneNumberTv;
    this.progressFrameLayout = progressFrameLayout;
    this.svMain = svMain;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because inflating with attachment would return parent
    // instead of the layout's own root, which bind needs. The manual addView below attaches
    // instead, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyQrBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run from card_download through tv_description. When several views are missing, the
    // one earliest in that order is named, so card_share is reported before sv_main.
    missingId: {
      id = R.id.card_download;
      CardView cardDownload = ViewBindings.findChildViewById(rootView, id);
      if (cardDownload == null) {
        break missingId;
      }

      id = R.id.card_share;
      CardView cardShare = ViewBindings.findChildViewById(rootView, id);
      if (cardShare == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.iv_bee_logo;
      ImageView ivBeeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBeeLogo == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.ll_qr;
      LinearLayout llQr = ViewBindings.findChildViewById(rootView, id);
      if (llQr == null) {
        break missingId;
      }

      id = R.id.phone_number_tv;
      TextView phoneNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTv == null) {
        break missingId;
      }

      id = R.id.progress_frame_layout;
      FrameLayout progressFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressFrameLayout == null) {
        break missingId;
      }

      id = R.id.sv_main;
      ScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type throws ClassCastException
      // here even after every lookup succeeds.
      return new FragmentMyQrBinding((RelativeLayout) rootView, cardDownload, cardShare,
          constraintLayout, ivBeeLogo, ivQr, llQr, phoneNumberTv, progressFrameLayout, svMain,
          tvDescription);
    }
    // id is left at the failed lookup's value, and getResourceName gives the full package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
