/*
 * Gathers the views of the fragment_change_sim_start_unauthorized layout, whose root is a
 * LinearLayout. The views are an app bar and toolbar, description text, SIM icons, a number input,
 * a city selector, a continue button and a progress bar. inflate creates the tree without
 * attaching it, optionally adds it to the parent, and passes it to bind. bind resolves all eleven
 * children by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException with its resource name. Otherwise it returns a holder whose fields are all
 * non-null.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.beeline.hub.ui.base.BeelineProgressBar;
import my.beeline.selfservice.R;
import my.beeline.selfservice.ui.shared.CustomSelect;

/**
 * Each field is set once in the constructor and never reassigned, so a holder stays tied to the
 * view tree it was built from.
 */
public final class FragmentChangeSimStartUnauthorizedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView changeSimDescription;

  @NonNull
  public final LinearLayout changeSimInfoLayout;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final ImageView iconSim;

  @NonNull
  public final ImageView iconSimBg;

  @NonNull
  public final TextInputEditText numberTextInputEditText;

  @NonNull
  public final TextInputLayout numberTextInputLayout;

  @NonNull
  public final BeelineProgressBar progressBar;

  @NonNull
  public final CustomSelect selectCity;

  @NonNull
  public final Toolbar toolbar;

  public FragmentChangeSimStartUnauthorizedBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView changeSimDescription,
      @NonNull LinearLayout changeSimInfoLayout, @NonNull MaterialButton continueButton,
      @NonNull ImageView iconSim, @NonNull ImageView iconSimBg,
      @NonNull TextInputEditText numberTextInputEditText,
      @NonNull TextInputLayout numberTextInputLayout, @NonNull BeelineProgressBar progressBar,
      @NonNull CustomSelect selectCity, @NonNull Toolbar toolbar) {
    // The constructor stores the views as given without checking them; bind is the path that makes
    // sure each one exists.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.changeSimDescription = changeSimDescription;
    this.changeSimInfoLayout = changeSimInfoLayout;
    this.continueButton = continueButton;
    this.iconSim = iconSim;
    this.iconSimBg = iconSimBg;
    this.numberTextInputEditText = numberTextInputEditText;
    this.numberTextInputLayout = numberTextInputLayout;
    this.progressBar = progressBar;
    this.selectCity = selectCity;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeSimStartUnauthorizedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, producing a detached tree whose root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeSimStartUnauthorizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater use the parent for layout
    // params without adding the view yet.
    View root = inflater.inflate(R.layout.fragment_change_sim_start_unauthorized, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeSimStartUnauthorizedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups run in the order below, so when several views are missing the error names the first
    // one in that order.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.change_sim_description;
      TextView changeSimDescription = ViewBindings.findChildViewById(rootView, id);
      if (changeSimDescription == null) {
        break missingId;
      }

      id = R.id.change_sim_info_layout;
      LinearLayout changeSimInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeSimInfoLayout == null) {
        break missingId;
      }

      id = R.id.continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.icon_sim;
      ImageView iconSim = ViewBindings.findChildViewById(rootView, id);
      if (iconSim == null) {
        break missingId;
      }

      id = R.id.icon_sim_bg;
      ImageView iconSimBg = ViewBindings.findChildViewById(rootView, id);
      if (iconSimBg == null) {
        break missingId;
      }

      id = R.id.number_text_input_edit_text;
      TextInputEditText numberTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (numberTextInputEditText == null) {
        break missingId;
      }

      id = R.id.number_text_input_layout;
      TextInputLayout numberTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberTextInputLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The progress bar and the city selector are the app's own view classes, so the view found
      // at each of these ids must be of that class for the assignment to succeed.
      BeelineProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.select_city;
      CustomSelect selectCity = ViewBindings.findChildViewById(rootView, id);
      if (selectCity == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind throws a ClassCastException if it is given a
      // root view of another class.
      return new FragmentChangeSimStartUnauthorizedBinding((LinearLayout) rootView, appBarLayout,
          changeSimDescription, changeSimInfoLayout, continueButton, iconSim, iconSimBg,
          numberTextInputEditText, numberTextInputLayout, progressBar, selectCity, toolbar);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
