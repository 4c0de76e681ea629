/*
 * Declares the typed handle for the fragment_service_status_dortedor layout. It holds one final
 * field per view with an ID, the bindable mViewModel, and static factories that either inflate the
 * layout or wrap a view that is already inflated. Every factory ends in ViewDataBinding, with the
 * default component from DataBindingUtil or with one passed in. The concrete
 * FragmentServiceStatusDortedorBindingImpl supplies setViewModel, which writes mViewModel and
 * schedules a rebind.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.R;
import my.beeline.hub.ui.beeline_pay_services.status.ServiceStatusVelviViaViewModel;

/**
 * This is the base binding for fragment_service_status_dortedor. It exposes every view that has an
 * ID and holds the single bindable view model variable.
 */
public abstract class FragmentServiceStatusDortedorBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAmtsMap;

  @NonNull
  public final MaterialButton btnReturn;

  @NonNull
  public final MaterialButton cardCheck;

  @NonNull
  public final MaterialButton cardHistory;

  @NonNull
  public final LinearLayout llDynamicList;

  @NonNull
  public final LinearLayout recipientBlock;

  @NonNull
  public final ImageView statusErrorImg;

  @NonNull
  public final ImageView statusImg;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvCommissionLabel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvReceiverLabel;

  @NonNull
  public final TextView tvServiceLabel;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvSim2atmSuccess;

  @NonNull
  public final TextView tvStatus;

  /**
   * Written only by the subclass setViewModel and returned unchanged by getViewModel; it is null
   * until a view model is set.
   */
  @Bindable
  protected ServiceStatusVelviViaViewModel mViewModel;

  /**
   * Only stores the views that were already located into the fields. _localFieldCount is the
   * number of observable fields the subclass tracks, which
   * FragmentServiceStatusDortedorBindingImpl passes as 8.
   */
  public FragmentServiceStatusDortedorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAmtsMap, MaterialButton btnReturn,
      MaterialButton cardCheck, MaterialButton cardHistory, LinearLayout llDynamicList,
      LinearLayout recipientBlock, ImageView statusErrorImg, ImageView statusImg,
      TextView tvAmount, TextView tvAmountLabel, TextView tvCommission,
      TextView tvCommissionLabel, TextView tvDate, TextView tvDateLabel, TextView tvInstruction,
      TextView tvReceiver, TextView tvReceiverLabel, TextView tvServiceLabel,
      TextView tvServiceName, TextView tvSim2atmSuccess, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAmtsMap = btnAmtsMap;
    this.btnReturn = btnReturn;
    this.cardCheck = cardCheck;
    this.cardHistory = cardHistory;
    this.llDynamicList = llDynamicList;
    this.recipientBlock = recipientBlock;
    this.statusErrorImg = statusErrorImg;
    this.statusImg = statusImg;
    this.tvAmount = tvAmount;
    this.tvAmountLabel = tvAmountLabel;
    this.tvCommission = tvCommission;
    this.tvCommissionLabel = tvCommissionLabel;
    this.tvDate = tvDate;
    this.tvDateLabel = tvDateLabel;
    this.tvInstruction = tvInstruction;
    this.tvReceiver = tvReceiver;
    this.tvReceiverLabel = tvReceiverLabel;
    this.tvServiceLabel = tvServiceLabel;
    this.tvServiceName = tvServiceName;
    this.tvSim2atmSuccess = tvSim2atmSuccess;
    this.tvStatus = tvStatus;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind, so views change on
   * the next binding pass rather than at once. A null model leaves texts null and the status
   * treated as false.
   */
  public abstract void setViewModel(@Nullable ServiceStatusVelviViaViewModel viewModel);

  @Nullable
  public ServiceStatusVelviViaViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentServiceStatusDortedorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the one-argument form but with an explicit binding component, which may be null.
   */
  @Deprecated
  @NonNull
  public static FragmentServiceStatusDortedorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentServiceStatusDortedorBinding>inflateInternal(inflater, R.layout.fragment_service_status_dortedor, null, false, component);
  }

  /**
   * The root is used for the layout parameters of the inflated view, and the view is added to it
   * only when attachToRoot is true.
   */
  @NonNull
  public static FragmentServiceStatusDortedorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflation and binding happen together inside inflateInternal, which returns the binding
   * registered for this layout.
   */
  @Deprecated
  @NonNull
  public static FragmentServiceStatusDortedorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentServiceStatusDortedorBinding>inflateInternal(inflater, R.layout.fragment_service_status_dortedor, root, attachToRoot, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one, using the default
   * component.
   */
  public static FragmentServiceStatusDortedorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentServiceStatusDortedorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_service_status_dortedor.
    return (FragmentServiceStatusDortedorBinding)bind(component, view, R.layout.fragment_service_status_dortedor);
  }
}
