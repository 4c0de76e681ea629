/*
 * Declares an abstract data binding that carries a ServicePaymentViewModel as its bindable item,
 * alongside eleven fixed views: two relative layouts, two buttons, a text input field, a text
 * input layout, a recycler view, a nested scroll view and three text views. The constructor stores
 * each view in a final field and hands the component and root to ViewDataBinding, and a concrete
 * subclass supplies setItem.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.valuepicker.ui.ServicePaymentViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentDetailBinding extends ViewDataBinding {
  @Bindable
  public ServicePaymentViewModel mItem;

  public final RelativeLayout btnsLyt;

  public final RelativeLayout carouselLyt;

  public final androidx.appcompat.widget.AppCompatButton btnAction;

  public final MaterialButton btnMain;

  public final TextInputEditText etCode;

  public final RecyclerView imgs;

  public final NestedScrollView loadView;

  public final TextInputLayout phoneIn;

  public final TextView tDiscount;

  public final TextView tvError;

  public final TextView txtTitle;

  /**
   * Parameters after the root map one to one, in order, onto the final view fields, and none is
   * checked for null here.
   */
  public FragmentDetailBinding(DataBindingComponent _bindingComponent, View _root, RelativeLayout btnsLyt,
      RelativeLayout carouselLyt, androidx.appcompat.widget.AppCompatButton btnAction,
      MaterialButton btnMain, TextInputEditText etCode, RecyclerView imgs, NestedScrollView loadView,
      TextInputLayout phoneIn, TextView tDiscount, TextView tvError, TextView txtTitle) {
    // The third argument is ViewDataBinding's local field count, the number of observable slots it
    // allocates for this binding.
    super((Object) _bindingComponent, _root, 9);
    this.btnsLyt = btnsLyt;
    this.carouselLyt = carouselLyt;
    this.btnAction = btnAction;
    this.btnMain = btnMain;
    this.etCode = etCode;
    this.imgs = imgs;
    this.loadView = loadView;
    this.phoneIn = phoneIn;
    this.tDiscount = tDiscount;
    this.tvError = tvError;
    this.txtTitle = txtTitle;
  }

  /**
   * Implemented by the concrete binding; this abstract class itself never reads or writes mItem.
   */
  public abstract void setItem(ServicePaymentViewModel item);
}
