/*
 * Holds typed references to the views of the fragment_transport_pay layout and a bindable
 * JalvoLorViewModel, so a fragment can reach its views without looking them up by id. Every static
 * inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with that one layout
 * id. The overloads that take no component fill in DataBindingUtil.getDefaultComponent(). The
 * class is abstract and gives setViewModel no body, so the object a factory returns is a concrete
 * subclass that supplies it, and getViewModel only hands back what that subclass stored.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.R;
import my.beeline.hub.ui.beeline_pay_services.transport.pay.JalvoLorViewModel;

public abstract class FragmentJalvoLorBinding extends ViewDataBinding {

  @NonNull public final RelativeLayout balanceBlock;

  @NonNull public final RelativeLayout balanceErrorBlock;

  @NonNull public final AppCompatButton btnBalance;

  @NonNull public final AppCompatButton btnGetServices;

  @NonNull public final Button btnHowPay;

  @NonNull public final MaterialButton btnOnlyQr;

  @NonNull public final MaterialButton btnPay;

  @NonNull public final Button btnScanQr;

  @NonNull public final AppCompatEditText etCode;

  @NonNull public final FrameLayout flChooseQr;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final RecyclerView recyclerViewV2;

  @NonNull public final CardView servicesBlock;

  @NonNull public final RelativeLayout servicesErrorBlock;

  @NonNull public final NestedScrollView svMain;

  @NonNull public final TextView tvBalance;

  @NonNull public final TextView tvOtherPayments;

  @NonNull public final TextView tvTransportHint;

  @Bindable
  protected JalvoLorViewModel mViewModel;

  /**
   * The views arrive already resolved and are only stored here. _localFieldCount tells the
   * ViewDataBinding base how many observable slots the subclass will register, so it has to match
   * the number of slots that subclass actually uses.
   */
  public FragmentJalvoLorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout balanceBlock, RelativeLayout balanceErrorBlock, AppCompatButton btnBalance,
      AppCompatButton btnGetServices, Button btnHowPay, MaterialButton btnOnlyQr,
      MaterialButton btnPay, Button btnScanQr, AppCompatEditText etCode, FrameLayout flChooseQr,
      RecyclerView recyclerView, RecyclerView recyclerViewV2, CardView servicesBlock,
      RelativeLayout servicesErrorBlock, NestedScrollView svMain, TextView tvBalance,
      TextView tvOtherPayments, TextView tvTransportHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceBlock = balanceBlock;
    this.balanceErrorBlock = balanceErrorBlock;
    this.btnBalance = btnBalance;
    this.btnGetServices = btnGetServices;
    this.btnHowPay = btnHowPay;
    this.btnOnlyQr = btnOnlyQr;
    this.btnPay = btnPay;
    this.btnScanQr = btnScanQr;
    this.etCode = etCode;
    this.flChooseQr = flChooseQr;
    this.recyclerView = recyclerView;
    this.recyclerViewV2 = recyclerViewV2;
    this.servicesBlock = servicesBlock;
    this.servicesErrorBlock = servicesErrorBlock;
    this.svMain = svMain;
    this.tvBalance = tvBalance;
    this.tvOtherPayments = tvOtherPayments;
    this.tvTransportHint = tvTransportHint;
  }

  public abstract void setViewModel(@Nullable JalvoLorViewModel viewModel);

  @Nullable
  public JalvoLorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentJalvoLorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root gets no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent false, LayoutInflater uses parent only to build layout params, and the
   * caller adds the root to a container itself, as a fragment's onCreateView does.
   */
  @NonNull
  public static FragmentJalvoLorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJalvoLorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentJalvoLorBinding>inflateInternal(inflater, R.layout.fragment_transport_pay, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentJalvoLorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentJalvoLorBinding>inflateInternal(inflater, R.layout.fragment_transport_pay, null, false, component);
  }

  /**
   * Binds an already inflated view, using the default component. The result of the
   * component-taking overload is cast to this class before it is returned.
   */
  public static FragmentJalvoLorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJalvoLorBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentJalvoLorBinding)bind(component, view, R.layout.fragment_transport_pay);
  }
}
