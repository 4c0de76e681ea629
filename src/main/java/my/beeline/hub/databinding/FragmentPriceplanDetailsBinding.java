/*
 * Declares the data-binding holder for fragment_priceplan_details: thirteen typed fields, one of
 * them the nested binding of an included loading layout, all set once through the constructor. The
 * static inflate and bind methods hand the layout id to the data-binding library, which creates
 * the binding instance for that id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Subclasses supply the rebinding logic;
 * FragmentPriceplanDetailsBindingImpl, for example, passes slots of its bindings array into this
 * constructor.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.R;

public abstract class FragmentPriceplanDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final MaterialButton btnConnect;

  @NonNull
  public final RecyclerView bundlesRv;

  @NonNull
  public final TextView feeAmountTv;

  @NonNull
  public final TextView feeDateTv;

  @NonNull
  public final TextView feeLabelTv;

  @NonNull
  public final RelativeLayout feeLayout;

  @NonNull
  public final LinearLayout llOfferPaymentActions;

  /**
   * This is a binding object for an included layout rather than a view. The subclass registers it
   * as a contained binding so that it is rebound together with this one.
   */
  @NonNull
  public final MergeLoading3Binding loadingProgress;

  @NonNull
  public final RecyclerView rvIncludedServices;

  @NonNull
  public final TextView tvBonusLongDescription;

  @NonNull
  public final TextView tvOldAmount;

  /**
   * Shown only for members of a SEB group; PricePlanDetailsFragment toggles it.
   */
  @NonNull
  public final LinearLayout llSebMember;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the Impl subclass
   * passes 1, for loadingProgress. Arguments are stored exactly as given, so a subclass that swaps
   * two same-typed arguments puts views in the wrong fields without any error.
   */
  public FragmentPriceplanDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAction, MaterialButton btnConnect, RecyclerView bundlesRv,
      TextView feeAmountTv, TextView feeDateTv, TextView feeLabelTv, RelativeLayout feeLayout,
      LinearLayout llOfferPaymentActions, MergeLoading3Binding loadingProgress,
      RecyclerView rvIncludedServices, TextView tvBonusLongDescription, TextView tvOldAmount,
      LinearLayout llSebMember) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.btnConnect = btnConnect;
    this.bundlesRv = bundlesRv;
    this.feeAmountTv = feeAmountTv;
    this.feeDateTv = feeDateTv;
    this.feeLabelTv = feeLabelTv;
    this.feeLayout = feeLayout;
    this.llOfferPaymentActions = llOfferPaymentActions;
    this.loadingProgress = loadingProgress;
    this.rvIncludedServices = rvIncludedServices;
    this.tvBonusLongDescription = tvBonusLongDescription;
    this.tvOldAmount = tvOldAmount;
    this.llSebMember = llSebMember;
  }

  @NonNull
  public static FragmentPriceplanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPriceplanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPriceplanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step, and the result is returned
    // typed as this class.
    return ViewDataBinding.<FragmentPriceplanDetailsBinding>inflateInternal(inflater, R.layout.fragment_priceplan_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPriceplanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPriceplanDetailsBinding>inflateInternal(inflater, R.layout.fragment_priceplan_details, null, false, component);
  }

  /**
   * Binds a view that is already inflated. The layout id is passed along, so the view must come
   * from fragment_priceplan_details.
   */
  public static FragmentPriceplanDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPriceplanDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding for this layout id.
    return (FragmentPriceplanDetailsBinding)bind(component, view, R.layout.fragment_priceplan_details);
  }
}
