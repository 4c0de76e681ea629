/*
 * Abstract data binding for one invoice input row. It holds a title, an amount input, an error
 * text and an info button, plus a callback, a row position and an InvoiceItem. The static inflate
 * and bind methods pass the layout resource to the library, which returns the concrete subclass.
 * The getters read the protected fields that subclasses fill in through the abstract setters.
 * Overloads without a component argument use the library's default component.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.beeline.hub.R;
import my.beeline.hub.data.models.beeline_pay.service.custom.InvoiceItem;
import my.beeline.hub.libraries.edittext.amount.AmountEditText;
import my.beeline.hub.ui.beeline_pay_services.service.custom.invoice.RecyclerItemInvoiceCallback;

/**
 * Binding for the adapter_dortedor_invoice_field layout. It holds four views that are fixed at
 * construction and three bindable variables that are set through the abstract setters.
 */
public abstract class AdapterDortedorInvoiceFieldBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final AmountEditText etContent;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected RecyclerItemInvoiceCallback mCallback;

  /**
   * Defaults to 0 until a subclass stores a value through setPosition.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected InvoiceItem mUiField;

  /**
   * The concrete subclass calls this with views it has already looked up in the layout;
   * _localFieldCount is the number of observable fields the base class tracks.
   */
  public AdapterDortedorInvoiceFieldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnInfo, AmountEditText etContent, TextView tvErrorMessage,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInfo = btnInfo;
    this.etContent = etContent;
    this.tvErrorMessage = tvErrorMessage;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations must store the value in mCallback, because getCallback reads only that field;
   * the same holds for position and uiField.
   */
  public abstract void setCallback(@Nullable RecyclerItemInvoiceCallback callback);

  @Nullable
  public RecyclerItemInvoiceCallback getCallback() {
    return mCallback;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setUiField(@Nullable InvoiceItem uiField);

  @Nullable
  public InvoiceItem getUiField() {
    return mUiField;
  }

  @NonNull
  public static AdapterDortedorInvoiceFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root still supplies the layout parameters for the inflated view,
    // as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterDortedorInvoiceFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDortedorInvoiceFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic cast is unchecked, so a binding of another type would only fail with
    // ClassCastException where the result is assigned.
    return ViewDataBinding.<AdapterDortedorInvoiceFieldBinding>inflateInternal(inflater, R.layout.adapter_dortedor_invoice_field, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterDortedorInvoiceFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterDortedorInvoiceFieldBinding>inflateInternal(inflater, R.layout.adapter_dortedor_invoice_field, null, false, component);
  }

  /**
   * Works only for a view inflated from adapter_dortedor_invoice_field. The cast fails for a view
   * from any other layout.
   */
  public static AdapterDortedorInvoiceFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDortedorInvoiceFieldBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding through the library's mapper for this layout id, then casts the result to
    // this type.
    return (AdapterDortedorInvoiceFieldBinding)bind(component, view, R.layout.adapter_dortedor_invoice_field);
  }
}
