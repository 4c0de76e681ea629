/*
 * Binds the item_service_phone_field layout, a LinearLayout root whose descendants include a card,
 * a logo image, a phone block, a Material TextInputLayout with its TextInputEditText, three
 * FrameLayouts and a display-name text. bind resolves nine children in a fixed order and gives up
 * at the first absent one, so the thrown message names exactly one id. Both inflate methods end in
 * bind, so a layout missing any of these views fails at inflation rather than later.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.beeline.hub.R;

public final class ItemServicePhoneFieldBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cvService;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final FrameLayout flChooseContact;

  @NonNull
  public final FrameLayout flChooseQr;

  @NonNull
  public final FrameLayout flDisplayName;

  @NonNull
  public final ImageView ivServiceLogo;

  @NonNull
  public final RelativeLayout phoneBlock;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextView tvDisplayName;

  /**
   * Parameters follow the alphabetical field order after rootView; several share a type, so
   * swapping two FrameLayout arguments still compiles.
   */
  public ItemServicePhoneFieldBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvService, @NonNull TextInputEditText etPhone,
      @NonNull FrameLayout flChooseContact, @NonNull FrameLayout flChooseQr,
      @NonNull FrameLayout flDisplayName, @NonNull ImageView ivServiceLogo,
      @NonNull RelativeLayout phoneBlock, @NonNull TextInputLayout tilPhone,
      @NonNull TextView tvDisplayName) {
    this.rootView = rootView;
    this.cvService = cvService;
    this.etPhone = etPhone;
    this.flChooseContact = flChooseContact;
    this.flChooseQr = flChooseQr;
    this.flDisplayName = flDisplayName;
    this.ivServiceLogo = ivServiceLogo;
    this.phoneBlock = phoneBlock;
    this.tilPhone = tilPhone;
    this.tvDisplayName = tvDisplayName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServicePhoneFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServicePhoneFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params; the add, when
    // requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_service_phone_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServicePhoneFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids here use underscores such as cv_service while fields use camel case; each lookup sets
      // id first so the shared throw reports the right name.
      id = R.id.cv_service;
      CardView cvService = ViewBindings.findChildViewById(rootView, id);
      if (cvService == null) {
        break missingId;
      }

      id = R.id.et_phone;
      // A view with this id of another class than TextInputEditText throws ClassCastException on
      // assignment.
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.fl_choose_contact;
      FrameLayout flChooseContact = ViewBindings.findChildViewById(rootView, id);
      if (flChooseContact == null) {
        break missingId;
      }

      id = R.id.fl_choose_qr;
      FrameLayout flChooseQr = ViewBindings.findChildViewById(rootView, id);
      if (flChooseQr == null) {
        break missingId;
      }

      id = R.id.fl_display_name;
      FrameLayout flDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (flDisplayName == null) {
        break missingId;
      }

      id = R.id.iv_service_logo;
      ImageView ivServiceLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceLogo == null) {
        break missingId;
      }

      // With every view up to iv_service_logo present but phone_block missing, six lookups
      // succeed, id becomes R.id.phone_block, the break fires, and til_phone and tv_display_name
      // are never searched.
      id = R.id.phone_block;
      RelativeLayout phoneBlock = ViewBindings.findChildViewById(rootView, id);
      if (phoneBlock == null) {
        break missingId;
      }

      id = R.id.til_phone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      // All nine views are non-null by this point; the root must be a LinearLayout for the cast.
      return new ItemServicePhoneFieldBinding((LinearLayout) rootView, cvService, etPhone,
          flChooseContact, flChooseQr, flDisplayName, ivServiceLogo, phoneBlock, tilPhone,
          tvDisplayName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
