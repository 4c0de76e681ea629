package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import transport.confirm.TransportConfirmViewModel;

import com.google.android.material.button.MaterialButton;

/** DataBinding class for layouts with two text views and a single action button. */
public abstract class DetailButtonBinding extends ViewDataBinding {
  /** View model providing data for the layout. */
  @Bindable
  public TransportConfirmViewModel mModel;

  /** Action button. */
  public final MaterialButton btnPay;

  /**
   * Text view named for spanned content; it is set up by the subclass.
   */
  public final TextView spanFrom;

  public final TextView txtPrice;

  public DetailButtonBinding(DataBindingComponent component, View rootView,
      MaterialButton btnPay, TextView spanFrom, TextView txtPrice) {
    // The 4 is the local field count for ViewDataBinding and must match the observables the
    // subclass tracks.
    super((Object) component, rootView, 4);
    this.btnPay = btnPay;
    this.spanFrom = spanFrom;
    this.txtPrice = txtPrice;
  }

  /** Sets the view model providing data for this binding. */
  public abstract void setModel(TransportConfirmViewModel model);
}
