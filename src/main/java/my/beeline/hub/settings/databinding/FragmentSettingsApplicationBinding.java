/*
 * Gives typed access to the fragment_settings_application layout: two SwitchCompat toggles, three
 * icons, several containers and a number of text views. The inflate overloads build the hierarchy
 * from that layout and delegate to bind. bind looks up sixteen children under the root in a fixed
 * order and either constructs the binding with all of them or throws a NullPointerException naming
 * the first absent ID. Instances keep only these final view references.
 */
package my.beeline.hub.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.settings.R;

public final class FragmentSettingsApplicationBinding implements ViewBinding {
  /**
   * The root view, which is also the value getRoot returns; bind obtains it by casting the view it
   * was given.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * One of two SwitchCompat fields, the other being switchPush; both are looked up like any other
   * child, so a layout lacking either cannot be bound.
   */
  @NonNull
  public final SwitchCompat fingerprintSwitcher;

  @NonNull
  public final ImageView iconArrowRight;

  @NonNull
  public final ImageView iconLanguage;

  @NonNull
  public final ImageView iconPush;

  @NonNull
  public final ConstraintLayout langConstraintLayout;

  @NonNull
  public final TextView langTextView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView managingCards;

  @NonNull
  public final ConstraintLayout notificationMainColumnContainer;

  @NonNull
  public final SwitchCompat switchPush;

  @NonNull
  public final TextView turnSideTextView;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvPushTextView;

  public FragmentSettingsApplicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull SwitchCompat fingerprintSwitcher,
      @NonNull ImageView iconArrowRight, @NonNull ImageView iconLanguage,
      @NonNull ImageView iconPush, @NonNull ConstraintLayout langConstraintLayout,
      @NonNull TextView langTextView, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout3, @NonNull TextView managingCards,
      @NonNull ConstraintLayout notificationMainColumnContainer,
      @NonNull SwitchCompat switchPush, @NonNull TextView turnSideTextView,
      @NonNull TextView tvExit, @NonNull TextView tvLanguage, @NonNull TextView tvPushTextView) {
    this.rootView = rootView;
    this.address = address;
    this.fingerprintSwitcher = fingerprintSwitcher;
    this.iconArrowRight = iconArrowRight;
    this.iconLanguage = iconLanguage;
    this.iconPush = iconPush;
    this.langConstraintLayout = langConstraintLayout;
    this.langTextView = langTextView;
    this.linearLayout = linearLayout;
    this.linearLayout3 = linearLayout3;
    this.managingCards = managingCards;
    this.notificationMainColumnContainer = notificationMainColumnContainer;
    this.switchPush = switchPush;
    this.turnSideTextView = turnSideTextView;
    this.tvExit = tvExit;
    this.tvLanguage = tvLanguage;
    this.tvPushTextView = tvPushTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view passed to bind, typed as ConstraintLayout, as the root of the bound
    // hierarchy.
    return rootView;
  }

  @NonNull
  public static FragmentSettingsApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the return value is the inflated root even when a parent
    // is supplied; the parent only provides layout parameters.
    View root = inflater.inflate(R.layout.fragment_settings_application, parent, false);
    // Attaching is a separate step, and it needs a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsApplicationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the code after this block with id still holding the ID just
    // tried, while a full pass returns from inside and never reaches the throw.
    missingId: {
      id = R.id.address;
      // findChildViewById only searches descendants of rootView, so an ID placed on the root
      // itself would count as missing.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.fingerprint_switcher;
      SwitchCompat fingerprintSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintSwitcher == null) {
        break missingId;
      }

      id = R.id.icon_arrow_right;
      ImageView iconArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (iconArrowRight == null) {
        break missingId;
      }

      id = R.id.icon_language;
      ImageView iconLanguage = ViewBindings.findChildViewById(rootView, id);
      if (iconLanguage == null) {
        break missingId;
      }

      id = R.id.icon_push;
      ImageView iconPush = ViewBindings.findChildViewById(rootView, id);
      if (iconPush == null) {
        break missingId;
      }

      id = R.id.lang_constraint_layout;
      ConstraintLayout langConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (langConstraintLayout == null) {
        break missingId;
      }

      id = R.id.lang_text_view;
      TextView langTextView = ViewBindings.findChildViewById(rootView, id);
      if (langTextView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.managing_cards;
      TextView managingCards = ViewBindings.findChildViewById(rootView, id);
      if (managingCards == null) {
        break missingId;
      }

      // The order of checks decides only which ID the message names: if both
      // notification_main_column_container and tv_language are missing, the exception reports
      // notification_main_column_container.
      id = R.id.notification_main_column_container;
      ConstraintLayout notificationMainColumnContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationMainColumnContainer == null) {
        break missingId;
      }

      id = R.id.switch_push;
      SwitchCompat switchPush = ViewBindings.findChildViewById(rootView, id);
      if (switchPush == null) {
        break missingId;
      }

      id = R.id.turn_side_text_view;
      TextView turnSideTextView = ViewBindings.findChildViewById(rootView, id);
      if (turnSideTextView == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_push_text_view;
      TextView tvPushTextView = ViewBindings.findChildViewById(rootView, id);
      if (tvPushTextView == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout; any other root type fails with
      // ClassCastException after all sixteen lookups succeed.
      return new FragmentSettingsApplicationBinding((ConstraintLayout) rootView, address,
          fingerprintSwitcher, iconArrowRight, iconLanguage, iconPush, langConstraintLayout,
          langTextView, linearLayout, linearLayout3, managingCards, notificationMainColumnContainer,
          switchPush, turnSideTextView, tvExit, tvLanguage, tvPushTextView);
    }
    // Builds the message from the resource name of the failing ID, in package:type/entry form,
    // rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
