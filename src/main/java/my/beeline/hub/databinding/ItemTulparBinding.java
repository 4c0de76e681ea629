/*
 * Holds the data-binding view references for the item_tulpar layout: a subclass fills five final
 * view fields through the constructor, and static methods create or attach a binding. Each inflate
 * overload without a component forwards to its component-taking twin with
 * DataBindingUtil.getDefaultComponent(). That twin calls ViewDataBinding.inflateInternal with
 * R.layout.item_tulpar. bind follows the same forward-then-delegate path through ViewDataBinding's
 * own bind, keyed by the same layout id.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.beeline.hub.R;

public abstract class ItemTulparBinding extends ViewDataBinding {
  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView serviceTitle;

  @NonNull
  public final TextView shortDescTv;

  @NonNull
  public final SwitchCompat switchService;

  @NonNull
  public final TextView tvDescription;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observed fields
   * by it. The five views are stored exactly as passed and, being final, are never reassigned.
   */
  public ItemTulparBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView priceTv, TextView serviceTitle, TextView shortDescTv, SwitchCompat switchService,
      TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceTv = priceTv;
    this.serviceTitle = serviceTitle;
    this.shortDescTv = shortDescTv;
    this.switchService = switchService;
    this.tvDescription = tvDescription;
  }

  @NonNull
  public static ItemTulparBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTulparBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id is fixed here, so every inflate path yields a binding for item_tulpar whatever
    // component is supplied. Whether the root is added to parent depends only on attachToParent.
    return ViewDataBinding.<ItemTulparBinding>inflateInternal(inflater, R.layout.item_tulpar, parent, attachToParent, component);
  }

  @NonNull
  public static ItemTulparBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTulparBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the root's layout params are not resolved against any
    // container, and the view is returned detached.
    return ViewDataBinding.<ItemTulparBinding>inflateInternal(inflater, R.layout.item_tulpar, null, false, component);
  }

  public static ItemTulparBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTulparBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding that data binding maps to item_tulpar being an
    // ItemTulparBinding. A view from another layout gives a different binding or none.
    return (ItemTulparBinding)bind(component, view, R.layout.item_tulpar);
  }
}
