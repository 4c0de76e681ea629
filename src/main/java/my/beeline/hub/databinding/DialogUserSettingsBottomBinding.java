/*
 * Wraps the views of the dialog_user_settings_bottom layout in final fields, from a fresh
 * inflation or from an existing tree. It looks up the same five IDs as DialogUserSettingsBinding
 * and adds a close image and two MaterialButtons, change_info_btn and verification_btn. Control
 * always ends in bind, which checks the eight IDs in a fixed order and either builds the binding
 * in one constructor call or throws for the first one that is absent.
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

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.R;

public final class DialogUserSettingsBottomBinding implements ViewBinding {
  /**
   * The layout root itself, obtained by a cast in bind rather than by ID lookup; it is what
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView buttonsRv;

  @NonNull
  public final MaterialButton changeInfoBtn;

  /**
   * Bound to the camel-case ID closeButton, unlike the snake-case IDs of the other views here.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout userInfoItems;

  @NonNull
  public final TextView userNameFull;

  @NonNull
  public final TextView userPhoneNumber;

  @NonNull
  public final TextView userVerificationStatus;

  @NonNull
  public final MaterialButton verificationBtn;

  public DialogUserSettingsBottomBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView buttonsRv, @NonNull MaterialButton changeInfoBtn,
      @NonNull ImageView closeButton, @NonNull LinearLayout userInfoItems,
      @NonNull TextView userNameFull, @NonNull TextView userPhoneNumber,
      @NonNull TextView userVerificationStatus, @NonNull MaterialButton verificationBtn) {
    this.rootView = rootView;
    this.buttonsRv = buttonsRv;
    this.changeInfoBtn = changeInfoBtn;
    this.closeButton = closeButton;
    this.userInfoItems = userInfoItems;
    this.userNameFull = userNameFull;
    this.userPhoneNumber = userPhoneNumber;
    this.userVerificationStatus = userVerificationStatus;
    this.verificationBtn = verificationBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserSettingsBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the inflated root carries no parent layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserSettingsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens separately below and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_user_settings_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserSettingsBottomBinding bind(@NonNull View rootView) {
    int id;
    // The checks stop at the first null. If both change_info_btn and verification_btn are absent,
    // id is left at R.id.change_info_btn, and only that ID is reported.
    missingId: {
      id = R.id.buttons_rv;
      RecyclerView buttonsRv = ViewBindings.findChildViewById(rootView, id);
      if (buttonsRv == null) {
        break missingId;
      }

      id = R.id.change_info_btn;
      MaterialButton changeInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeInfoBtn == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.user_info_items;
      LinearLayout userInfoItems = ViewBindings.findChildViewById(rootView, id);
      if (userInfoItems == null) {
        break missingId;
      }

      id = R.id.user_name_full;
      TextView userNameFull = ViewBindings.findChildViewById(rootView, id);
      if (userNameFull == null) {
        break missingId;
      }

      id = R.id.user_phone_number;
      TextView userPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneNumber == null) {
        break missingId;
      }

      id = R.id.user_verification_status;
      TextView userVerificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (userVerificationStatus == null) {
        break missingId;
      }

      id = R.id.verification_btn;
      MaterialButton verificationBtn = ViewBindings.findChildViewById(rootView, id);
      if (verificationBtn == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views, so no field of the binding is ever
      // null.
      return new DialogUserSettingsBottomBinding((LinearLayout) rootView, buttonsRv, changeInfoBtn,
          closeButton, userInfoItems, userNameFull, userPhoneNumber, userVerificationStatus,
          verificationBtn);
    }
    // Builds the exception text from the resource name of id, the first ID not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
