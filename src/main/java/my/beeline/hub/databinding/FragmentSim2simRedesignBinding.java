/*
 * Binding class for the fragment_sim2sim_redesign layout. It holds final references to that
 * layout's views, one nested binding for an included block, and a bindable view-model field. Every
 * static inflate and bind factory ends in a ViewDataBinding call that carries this layout's id.
 * The shorter overloads fill in DataBindingUtil's default component and delegate to the longer
 * ones. getViewModel only reads the protected field, which the abstract setViewModel is left to
 * write.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.beeline.hub.R;
import my.beeline.hub.libraries.edittext.amount.AmountEditText;
import my.beeline.hub.ui.sim2sim.redesign.Sim2SimRedesignViewModel;

/**
 * The class is abstract because setViewModel has no body here, so callers get instances through
 * the static factories rather than by constructing it.
 */
public abstract class FragmentSim2simRedesignBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final RelativeLayout balanceBlock;

  @NonNull
  public final RelativeLayout balanceErrorBlock;

  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final CardView blkOperator;

  /**
   * This is a nested binding object, not a View, so the views of the included block are reached
   * through its own fields.
   */
  @NonNull
  public final LayoutRequestPhoneContactBinding blockRequestContacts;

  @NonNull
  public final AppCompatButton btnBalance;

  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final MaterialButton btnContinue;

  /**
   * This field uses the project's own AmountEditText type rather than a platform EditText, so
   * amount-specific behaviour comes from that class.
   */
  @NonNull
  public final AmountEditText etAmount;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final FrameLayout flChooseQr;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivOperator;

  @NonNull
  public final LinearLayout mainBlock;

  @NonNull
  public final LinearLayout phoneContainer;

  @NonNull
  public final CardView recipientCard;

  @NonNull
  public final TextView recipientInfo;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final NestedScrollView svMain;

  @NonNull
  public final TextView tilCommission;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvChosenOperator;

  @NonNull
  public final TextView tvFirstComment;

  @NonNull
  public final TextView tvSecondComment;

  @NonNull
  public final TextView tvThirdComment;

  /**
   * The field starts as null and stays null until setViewModel stores a value. It is protected so
   * that a subclass implementing setViewModel can write it directly.
   */
  @Bindable
  protected Sim2SimRedesignViewModel mViewModel;

  /**
   * Each view argument is stored in the field of the same name, so swapping two arguments of the
   * same type would silently bind the wrong view.
   */
  public FragmentSim2simRedesignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, RelativeLayout balanceBlock, RelativeLayout balanceErrorBlock, FrameLayout avatarContainer, CardView blkOperator,
      LayoutRequestPhoneContactBinding blockRequestContacts, AppCompatButton btnBalance, ImageView btnInfo,
      MaterialButton btnContinue, AmountEditText etAmount, EditText etComment,
      TextInputEditText etPhone, FrameLayout flChooseQr, ImageView ivAvatar, ImageView ivContact, ImageView ivMore,
      ImageView ivOperator, LinearLayout mainBlock, LinearLayout phoneContainer, CardView recipientCard, TextView recipientInfo, RecyclerView rvContacts, NestedScrollView svMain,
      TextView tilCommission, TextInputLayout tilPhone, TextView titleText, TextView tvBalance,
      TextView tvChosenOperator, TextView tvFirstComment, TextView tvSecondComment,
      TextView tvThirdComment) {
    // Java requires the super call first. It hands the binding component, the root view and the
    // local field count to ViewDataBinding before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.balanceBlock = balanceBlock;
    this.balanceErrorBlock = balanceErrorBlock;
    this.avatarContainer = avatarContainer;
    this.blkOperator = blkOperator;
    this.blockRequestContacts = blockRequestContacts;
    this.btnBalance = btnBalance;
    this.btnInfo = btnInfo;
    this.btnContinue = btnContinue;
    this.etAmount = etAmount;
    this.etComment = etComment;
    this.etPhone = etPhone;
    this.flChooseQr = flChooseQr;
    this.ivAvatar = ivAvatar;
    this.ivContact = ivContact;
    this.ivMore = ivMore;
    this.ivOperator = ivOperator;
    this.mainBlock = mainBlock;
    this.phoneContainer = phoneContainer;
    this.recipientCard = recipientCard;
    this.recipientInfo = recipientInfo;
    this.rvContacts = rvContacts;
    this.svMain = svMain;
    this.tilCommission = tilCommission;
    this.tilPhone = tilPhone;
    this.titleText = titleText;
    this.tvBalance = tvBalance;
    this.tvChosenOperator = tvChosenOperator;
    this.tvFirstComment = tvFirstComment;
    this.tvSecondComment = tvSecondComment;
    this.tvThirdComment = tvThirdComment;
  }

  public abstract void setViewModel(@Nullable Sim2SimRedesignViewModel viewModel);

  @Nullable
  public Sim2SimRedesignViewModel getViewModel() {
    // This returns the field as last stored by setViewModel, or null if setViewModel was never
    // called.
    return mViewModel;
  }

  @NonNull
  public static FragmentSim2simRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed to the four-argument overload, so all inflation with a
    // parent goes through one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSim2simRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, and through the two-argument overload it inflates with a null
    // root and attachToRoot false, so the view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSim2simRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated hierarchy is added to root.
    return ViewDataBinding.<FragmentSim2simRedesignBinding>inflateInternal(inflater, R.layout.fragment_sim2sim_redesign, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSim2simRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means no parent layout parameters are applied to the inflated
    // view.
    return ViewDataBinding.<FragmentSim2simRedesignBinding>inflateInternal(inflater, R.layout.fragment_sim2sim_redesign, null, false, component);
  }

  public static FragmentSim2simRedesignBinding bind(@NonNull View view) {
    // This wraps a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSim2simRedesignBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the general ViewDataBinding type, so the cast narrows the
    // result to this class.
    return (FragmentSim2simRedesignBinding)bind(component, view, R.layout.fragment_sim2sim_redesign);
  }
}
