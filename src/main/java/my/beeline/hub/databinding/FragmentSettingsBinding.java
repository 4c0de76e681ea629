/*
 * Gives typed access to the views of the fragment_settings layout and holds the SettingsViewModel
 * bound to it. A concrete subclass finds each view and passes it to the constructor, which stores
 * it in a final field. The static inflate and bind factories all pass R.layout.fragment_settings
 * to ViewDataBinding, and the data binding library uses that layout id to pick the concrete
 * subclass to build. The view model is kept in mViewModel, which only the subclass's setViewModel
 * writes and getViewModel reads back.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import my.beeline.hub.R;
import my.beeline.hub.ui.oldsettings.SettingsViewModel;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so a reference read from the
   * binding stays the same view for the binding's whole life; the annotation only tells callers
   * they need not null-check.
   */
  @NonNull
  public final TextView addAccount;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final TextView changeAccount;

  @NonNull
  public final TextView changeAccountContactNumber;

  @NonNull
  public final TextView changeSim;

  @NonNull
  public final ConstraintLayout clUpdate;

  @NonNull
  public final AppCompatImageView expandIcon;

  @NonNull
  public final SwitchCompat fingerprintSwitcher;

  @NonNull
  public final ImageView iconArrowRight;

  @NonNull
  public final ImageView iconLanguage;

  @NonNull
  public final ImageView iconPush;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final SwipeRefreshLayout root;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final SwitchCompat switchPush;

  @NonNull
  public final TextView tvAppSettings;

  @NonNull
  public final TextView tvAutoPayment;

  @NonNull
  public final TextView tvBankCards;

  @NonNull
  public final TextView tvChangePin;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLanguageValue;

  @NonNull
  public final TextView tvPush;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userNumber;

  @NonNull
  public final AppCompatImageView userVerificationIcon;

  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * The subclass must pass the views in exactly this parameter order; several parameters share a
   * type, so swapping two TextViews would still compile but bind each field to the wrong view.
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  public FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addAccount, Button btnUpdate, TextView changeAccount,
      TextView changeAccountContactNumber, TextView changeSim, ConstraintLayout clUpdate,
      AppCompatImageView expandIcon, SwitchCompat fingerprintSwitcher, ImageView iconArrowRight,
      ImageView iconLanguage, ImageView iconPush, LinearLayout linearLayout,
      LinearLayout linearLayout3, SwipeRefreshLayout root, RecyclerView rvItems,
      SwitchCompat switchPush, TextView tvAppSettings, TextView tvAutoPayment, TextView tvBankCards,
      TextView tvChangePin, TextView tvExit, TextView tvLanguage, TextView tvLanguageValue,
      TextView tvPush, TextView tvUpdate, TextView userName, TextView userNumber,
      AppCompatImageView userVerificationIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAccount = addAccount;
    this.btnUpdate = btnUpdate;
    this.changeAccount = changeAccount;
    this.changeAccountContactNumber = changeAccountContactNumber;
    this.changeSim = changeSim;
    this.clUpdate = clUpdate;
    this.expandIcon = expandIcon;
    this.fingerprintSwitcher = fingerprintSwitcher;
    this.iconArrowRight = iconArrowRight;
    this.iconLanguage = iconLanguage;
    this.iconPush = iconPush;
    this.linearLayout = linearLayout;
    this.linearLayout3 = linearLayout3;
    this.root = root;
    this.rvItems = rvItems;
    this.switchPush = switchPush;
    this.tvAppSettings = tvAppSettings;
    this.tvAutoPayment = tvAutoPayment;
    this.tvBankCards = tvBankCards;
    this.tvChangePin = tvChangePin;
    this.tvExit = tvExit;
    this.tvLanguage = tvLanguage;
    this.tvLanguageValue = tvLanguageValue;
    this.tvPush = tvPush;
    this.tvUpdate = tvUpdate;
    this.userName = userName;
    this.userNumber = userNumber;
    this.userVerificationIcon = userVerificationIcon;
  }

  /**
   * Abstract because storing the model must also mark the binding dirty and schedule a rebind, and
   * that bookkeeping belongs to the subclass.
   */
  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, 
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  /**
   * The view must be the root of an already inflated fragment_settings layout, because the layout
   * id passed down is what selects and maps the binding.
   */
  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
