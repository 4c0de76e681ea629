/*
 * Gives typed handles to seven views of the fragment_sim2card_confirm layout, plus the
 * Sim2CardConfirmViewModel they display. Among the views are a WebView, an error panel with icon,
 * title and message, and a FrameLayout named progressBar. inflate builds the hierarchy from
 * R.layout.fragment_sim2card_confirm, and bind wraps one that already exists. Both go through
 * ViewDataBinding to reach the concrete subclass, whose setViewModel stores the model and
 * schedules a rebind.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.beeline.hub.R;
import my.beeline.hub.ui.beeline_pay_services.sim2card.confirm.Sim2CardConfirmViewModel;

public abstract class FragmentSim2cardConfirmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivError;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final WebView webView;

  /**
   * Set by the subclass's setViewModel. The binding code reads it only as its BaseViewModel type,
   * to get the progress flag.
   */
  @Bindable
  protected Sim2CardConfirmViewModel mViewModel;

  /**
   * The views are stored unchanged, so each field holds the same view for the binding's life.
   * _localFieldCount is how many observables the subclass can register.
   */
  public FragmentSim2cardConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivError, LinearLayout llError, FrameLayout progressBar,
      ScrollView svMain, TextView tvErrorMessage, TextView tvErrorTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivError = ivError;
    this.llError = llError;
    this.progressBar = progressBar;
    this.svMain = svMain;
    this.tvErrorMessage = tvErrorMessage;
    this.tvErrorTitle = tvErrorTitle;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable Sim2CardConfirmViewModel viewModel);

  @Nullable
  public Sim2CardConfirmViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSim2cardConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSim2cardConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a parent with attachToRoot false lets layout parameters be derived from that parent
   * without adding the view to it.
   */
  @NonNull
  @Deprecated
  public static FragmentSim2cardConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentSim2cardConfirmBinding>inflateInternal(inflater, R.layout.fragment_sim2card_confirm, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentSim2cardConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentSim2cardConfirmBinding>inflateInternal(inflater, R.layout.fragment_sim2card_confirm, null, false, bindingComponent);
  }

  public static FragmentSim2cardConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Used for a view tree that already exists; the one-argument overload above supplies
   * DataBindingUtil's default component.
   */
  @Deprecated
  public static FragmentSim2cardConfirmBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentSim2cardConfirmBinding)bind(bindingComponent, view, R.layout.fragment_sim2card_confirm);
  }
}
