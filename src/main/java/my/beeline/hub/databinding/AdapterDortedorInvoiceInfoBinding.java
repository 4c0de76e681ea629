/*
 * Abstract data binding for an invoice info card that holds one RecyclerView of details, plus a
 * callback, an InvoiceInfo item and a row position. The static inflate and bind methods pass the
 * adapter_dortedor_invoice_info layout to the library and cast its result to this type. The
 * getters return the protected fields that subclasses set through the abstract setters. Overloads
 * without a component argument use the library's default component.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import my.beeline.hub.R;
import my.beeline.hub.ui.beeline_pay_services.service.custom.invoice.InvoiceInfo;
import my.beeline.hub.ui.beeline_pay_services.service.custom.invoice.RecyclerItemInvoiceCallback;

/**
 * Binding for adapter_dortedor_invoice_info. It holds one RecyclerView plus the callback, item and
 * position variables.
 */
public abstract class AdapterDortedorInvoiceInfoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDetails;

  @Bindable
  protected RecyclerItemInvoiceCallback mCallback;

  @Bindable
  protected InvoiceInfo mItem;

  @Bindable
  protected int mPosition;

  /**
   * The subclass passes the RecyclerView it found in the layout, along with the library's
   * bookkeeping arguments.
   */
  public AdapterDortedorInvoiceInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDetails = rvDetails;
  }

  /**
   * getCallback returns mCallback, so an implementation that stores the value elsewhere leaves the
   * getter returning the old value.
   */
  public abstract void setCallback(@Nullable RecyclerItemInvoiceCallback callback);

  @Nullable
  public RecyclerItemInvoiceCallback getCallback() {
    return mCallback;
  }

  /**
   * getItem reads only mItem, so implementations must write the item there.
   */
  public abstract void setItem(@Nullable InvoiceInfo item);

  @Nullable
  public InvoiceInfo getItem() {
    return mItem;
  }

  public abstract void setPosition(int position);

  /**
   * Returns 0 until a subclass stores a value, since an int field defaults to zero.
   */
  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static AdapterDortedorInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterDortedorInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDortedorInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterDortedorInvoiceInfoBinding>inflateInternal(inflater, R.layout.adapter_dortedor_invoice_info, null, false, component);
  }

  @NonNull
  @Deprecated
  public static AdapterDortedorInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic cast is unchecked here; a binding of the wrong type surfaces as
    // ClassCastException where the result is assigned.
    return ViewDataBinding.<AdapterDortedorInvoiceInfoBinding>inflateInternal(inflater, R.layout.adapter_dortedor_invoice_info, root, attachToRoot, component);
  }

  public static AdapterDortedorInvoiceInfoBinding bind(@NonNull View view) {
    // Delegates with the default component; the deprecated overload below performs the layout
    // cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works only for a view inflated from adapter_dortedor_invoice_info. Any other layout fails the
   * cast.
   */
  @Deprecated
  public static AdapterDortedorInvoiceInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterDortedorInvoiceInfoBinding)bind(component, view, R.layout.adapter_dortedor_invoice_info);
  }
}
