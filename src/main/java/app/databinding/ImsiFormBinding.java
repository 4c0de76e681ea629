/*
 * Keeps an IMSI input field and a next button in step with a view model through a bitmask of dirty
 * flags. Setting the view model, a change of the observed imsi value and invalidateAll each set a
 * flag and request a rebind. executeBindings then applies them, writing the value into the field
 * and enabling the button only for ten characters. Edits go the other way through the text
 * watcher, which forwards them to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import callback.DeliveryFormCallback;
import my.beeline.selfservice.ui.buynumber.onlinesim.BaseOrderInfoViewModel;

public final class ImsiFormBinding extends OrderInfoViewDataBinding implements DeliveryFormCallback.TextChangeListener {
  /**
   * Maps view resource IDs to indices of the seven-slot array filled by mapBindings; index 3 is
   * the TextView handed to the superclass.
   */
  public static final SparseIntArray idIndexMap = new SparseIntArray();
  
  static {
    idIndexMap.put(2131363440, 3);
    idIndexMap.put(2131363240, 4);
    idIndexMap.put(2131362655, 5);
    idIndexMap.put(2131362657, 6);
  }
  
  public final DeliveryFormCallback imsiTextWatcher;
  
  public long dirtyFlags = -1;
  
  public ImsiFormBinding(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, idIndexMap));
  }
  
  private ImsiFormBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root
        , (MaterialButton) bindings[2]
        , (TextInputEditText) bindings[1]
        , (TextView) bindings[3]
        );
    this.nextButton.setTag(null);
    this.phoneInput.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // listeners
    this.imsiTextWatcher = new DeliveryFormCallback(this, 1);
    // Must run after imsiTextWatcher is created, since the 0x4 flag it sets makes the first
    // executeBindings attach that watcher.
    invalidateAll();
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 4;
    }
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch(localFieldId) {
      case 0 :
        return onChangeViewModelImsi((androidx.lifecycle.P_2) object, fieldId);
    }
    return false;
  }
  /**
   * Local field 0 is the slot where executeBindings registers the imsi LiveData. Returning true
   * tells the caller a rebind is needed, and flag 0x1 records why.
   */
  private boolean onChangeViewModelImsi(androidx.lifecycle.P_2 ViewModelImsi, int fieldId) {
    // field id 0 stands for any change of the observed value
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1;
      }
      return true;
    }
    return false;
  }
  
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 6 is the binding id of the view model variable
    if (6 == variableId) {
      setViewModel((BaseOrderInfoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  
  @Override
  public final void setViewModel(@Nullable BaseOrderInfoViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the same lock keeps flags set by another thread during this pass
    // for the next one instead of losing them.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    androidx.lifecycle.L_2 viewModelImsi = null;
    CharSequence viewModelImsiGetValue = null;
    boolean viewModelImsiLengthIsTen = false;
    BaseOrderInfoViewModel viewModel = mViewModel;
    int viewModelImsiGetValueLength = 0;

    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
          // read viewModel.imsi
          viewModelImsi = viewModel.getImsi();
        }
        // Runs even when the view model is null, registering null in slot 0 so a previously
        // observed LiveData stops triggering onFieldChange.
        updateLiveDataRegistration(0, viewModelImsi);

        if (viewModelImsi != null) {
          // read viewModel.imsi.getValue()
          viewModelImsiGetValue = (CharSequence) viewModelImsi.getValue();
        }

        if (viewModelImsiGetValue != null) {
          viewModelImsiGetValueLength = viewModelImsiGetValue.length();
        }

        // the next button is enabled only for a ten-character IMSI
        viewModelImsiLengthIsTen = viewModelImsiGetValueLength == 10;
    }

    // A missing view model or value gives length 0, so the button is disabled and the field gets
    // null text. A value such as 1234567890 has length 10 and enables the button, while 12345 does
    // not.
    if ((dirtyFlags & 0x7L) != 0) {
      this.nextButton.setEnabled(viewModelImsiLengthIsTen);
      TextViewBindingAdapter.setText(this.phoneInput, viewModelImsiGetValue);
    }
    // The watcher is attached only on an initial or invalidated pass, not on every rebind, so
    // value changes do not re-register it.
    if ((dirtyFlags & 0x4L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged) null, imsiTextWatcher, (TextViewBindingAdapter.AfterTextChanged) null, null);
    }
  }
  
  @Override
  public final void onTextChanged(int callbackArg_0, CharSequence callbackArg_1) {
    // Forwards the new text only while a view model is set; the first argument is not used.
    boolean viewModelJavaLangObjectNull = false;
    BaseOrderInfoViewModel viewModel = mViewModel;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.onImsiTextChanged(callbackArg_1);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.imsi
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): initial binding of the text watcher
    flag mapping end*/
}
