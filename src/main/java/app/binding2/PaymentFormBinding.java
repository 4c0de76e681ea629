/*
 * Drives a payment form from JalvoLorViewModel by mapping the inflated layout into view slots,
 * listening to six of the view model's observables, and writing their values into the visibility,
 * enabled state and text of the views held by ScreenBinding. setViewModel, invalidateAll and
 * onFieldChange only set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits and redoes only the groups whose masks they
 * match. Three OnClickListener instances route taps back into _internalCallbackOnClick by click
 * id, which calls into the view model.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.generated.callback.OnClickListener;
import formatting.MoneyFormatter;
import my.beeline.hub.ui.base.BeelineProgressBar;
import my.beeline.hub.utils.Event;
import app.phone.TransferResult;
import app.jalvolor.JalvoLorViewModel;

/**
 * Binds JalvoLorViewModel to the payment form; dirty bits 0x1 to 0x20 track observables 0 to
 * 5, 0x40 the view model, 0x80 the full refresh.
 */
public final class PaymentFormBinding extends ScreenBinding implements OnClickListener.Listener {
  /**
   * Maps ten layout ids to slots 15 to 24 of the array from mapBindings; the private constructor
   * reads those slots by the same numbers, so a change here must be matched there.
   */
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(my.beeline.hub.R.id.transport_payment_scroll, 15);
    viewIdMap.put(my.beeline.hub.R.id.transport_payment_subtitle, 16);
    viewIdMap.put(my.beeline.hub.R.id.transport_payment_confirm, 17);
    viewIdMap.put(my.beeline.hub.R.id.transport_payment_title, 18);
    viewIdMap.put(my.beeline.hub.R.id.transport_payment_history, 19);
    viewIdMap.put(my.beeline.hub.R.id.transport_payment_footer, 20);
    viewIdMap.put(my.beeline.hub.R.id.errorImageView, 21);
    viewIdMap.put(my.beeline.hub.R.id.errorMessageView, 22);
    viewIdMap.put(my.beeline.hub.R.id.servicesView, 23);
    viewIdMap.put(my.beeline.hub.R.id.noResultsView, 24);
  }
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final BeelineProgressBar progressBar;
  /**
   * Each listener carries its click id and calls back into _internalCallbackOnClick;
   * executeBindings attaches them only when it sees the 0x80 bit.
   */
  public final OnClickListener clickListenerCancel;
  public final OnClickListener clickListenerConfirm;
  public final OnClickListener clickListenerClose;
  /**
   * Starts with every bit set, but invalidateAll at the end of the constructor overwrites it with
   * 0x80, so the first executeBindings runs as a full refresh.
   */
  public long mDirtyFlags = -1L;

  public PaymentFormBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Twenty-five slots cover bound views 0 to 14 plus the ten ids from viewIdMap (15 to 24).
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, viewIdMap));
  }

  /**
   * Each cast throws ClassCastException if the layout holds another view type in that slot. Slot 0
   * is cast and has its tag cleared, but it is not kept.
   */
  private PaymentFormBinding(View root, @Nullable DataBindingComponent bindingComponent,
      Object[] bindingComponents) {
    super(bindingComponent, root, RelativeLayout.class.cast( bindingComponents[1]),
        RelativeLayout.class.cast( bindingComponents[3]),
        AppCompatButton.class.cast( bindingComponents[4]),
        AppCompatButton.class.cast( bindingComponents[11]),
        Button.class.cast( bindingComponents[12]),
        MaterialButton.class.cast( bindingComponents[17]),
        MaterialButton.class.cast( bindingComponents[13]),
        Button.class.cast( bindingComponents[7]),
        AppCompatEditText.class.cast( bindingComponents[6]),
        FrameLayout.class.cast( bindingComponents[5]),
        RecyclerView.class.cast( bindingComponents[19]),
        RecyclerView.class.cast( bindingComponents[10]),
        CardView.class.cast( bindingComponents[9]),
        RelativeLayout.class.cast( bindingComponents[20]),
        TextView.class.cast( bindingComponents[2]),
        TextView.class.cast( bindingComponents[18]),
        TextView.class.cast( bindingComponents[16]),
        ImageView.class.cast( bindingComponents[21]),
        TextView.class.cast( bindingComponents[22]),
        RecyclerView.class.cast( bindingComponents[23]),
        TextView.class.cast( bindingComponents[24]));
    // The scroll view is not kept; only its type is checked.
    NestedScrollView scrollView = NestedScrollView.class.cast( bindingComponents[15]);
    // Clears the tag of each bound view, including the unkept slot 0, before setRootTag records
    // this binding on the root view.
    this.headerLayout.setTag(null);
    this.bodyLayout.setTag(null);
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.cancelButton.setTag(null);
    this.retryButton.setTag(null);
    this.closeButton.setTag(null);
    this.amountInput.setTag(null);
    this.progressContainer.setTag(null);
    RelativeLayout.class.cast( bindingComponents[0]).setTag(null);
    // The container and progress bar are the only views this class keeps in its own fields; the
    // rest live in ScreenBinding fields set by super.
    this.container = FrameLayout.class.cast( bindingComponents[14]);
    this.container.setTag(null);
    this.progressBar = BeelineProgressBar.class.cast( bindingComponents[8]);
    this.progressBar.setTag(null);
    this.itemList.setTag(null);
    this.summaryCard.setTag(null);
    this.hintText.setTag(null);
    setRootTag(root);
    // The ids 1 to 3 are the cases handled in _internalCallbackOnClick; they must stay in step with that
    // switch.
    this.clickListenerCancel = new OnClickListener(this, 2);
    this.clickListenerConfirm = new OnClickListener(this, 3);
    this.clickListenerClose = new OnClickListener(this, 1);
    // Runs after the listeners exist, because the full-refresh pass it requests is what attaches
    // them to the buttons.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing: 0x80 alone matches every mask in executeBindings, since each
        // of 0xc1, 0xc2, 0xc4, 0xc8, 0xd0 and 0xe0 includes it.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from any setter or field change until executeBindings takes the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 6 is the only accepted id, the same one setViewModel passes to notifyPropertyChanged. A
    // value of another type throws ClassCastException, and any other id returns false.
    if (6 == variableId) {
      setViewModel((JalvoLorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable JalvoLorViewModel ViewModel) {
    // 0x40 is part of every group mask, so the next pass re-reads all six observables from the new
    // model and moves each registration to it. Passing null unregisters them and resets the views
    // to their false-based defaults.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each observable is cast only to check its type.
    switch (localFieldId) {
      // Slot numbers match updateRegistration in executeBindings: 0 busy, 1 button text, 2
      // loading, 3 processing, 4 show all items, 5 visible.
      case 0 : {
        ObservableBoolean viewModelIsBusy = (ObservableBoolean) object;
        return onChangeViewModelIsBusy(fieldId);
      }
      case 1 : {
        ObservableField<String> viewModelButtonText = (ObservableField<String>) object;
        return onChangeViewModelButtonText(fieldId);
      }
      case 2 : {
        ObservableBoolean viewModelIsLoading = (ObservableBoolean) object;
        return onChangeViewModelIsLoading(fieldId);
      }
      case 3 : {
        ObservableBoolean viewModelIsProcessing = (ObservableBoolean) object;
        return onChangeViewModelIsProcessing(fieldId);
      }
      case 4 : {
        ObservableBoolean viewModelShowAllItems = (ObservableBoolean) object;
        return onChangeViewModelShowAllItems(fieldId);
      }
      case 5 : {
        ObservableBoolean viewModelIsVisible = (ObservableBoolean) object;
        // Handled inline, unlike cases 0 to 4, but by the same rule: only fieldId 0 sets the bit
        // and returns true, so the base class schedules a rebind.
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x20L;
          }
          return true;
        }
        return false;
      }
    }
    // An unknown localFieldId is ignored.
    return false;
  }

  /**
   * Only a change reported with fieldId 0 sets bit 0x1; any other fieldId returns false and no
   * rebind follows. The four methods below repeat this with bits 0x2, 0x4, 0x8 and 0x10.
   */
  public boolean onChangeViewModelIsBusy(int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
    return true;
  }

  public boolean onChangeViewModelButtonText(int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
    return true;
  }

  public boolean onChangeViewModelIsLoading(int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
    return true;
  }

  public boolean onChangeViewModelIsProcessing(int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
    return true;
  }

  public boolean onChangeViewModelShowAllItems(int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
    return true;
  }

  @Override
  public void executeBindings() {
    // Takes and zeroes the flags in one locked step, so a change that arrives during this pass
    // sets fresh bits and triggers another pass instead of being lost.
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // When the view model or one of its observables is null, the matching boolean stays false and
    // the derived values follow from it; for example, a null busy flag leaves the inputs enabled
    // and the container GONE.
    boolean booleanJalvoLorIsBusy = false;
    boolean notJalvoLorIsBusy = false;
    int progressViewToInt = 0;
    String viewModelButtonTextGet = null;
    boolean booleanJalvoLorIsLoading = false;
    boolean booleanJalvoLorIsProcessing = false;
    int progressBarToInt = 0;
    int headerLayoutToInt = 0;
    boolean booleanJalvoLorShowAllItems = false;
    int cancelButtonToInt = 0;
    int itemListToInt = 0;
    int bodyLayoutToInt = 0;
    JalvoLorViewModel viewModel = mViewModel;
    int progressContainerToInt1 = 0;
    boolean booleanJalvoLorIsVisible = false;

    // 0xff covers the six observable bits plus 0x40 and 0x80; if none is set, no value is computed
    // and every write-back block below is skipped by its own mask.
    if ((dirtyFlags & 0xffL) != 0) {

        // 0xc1 means full refresh, new view model or busy change. Example: busy true gives
        // notJalvoLorIsBusy false and progressViewToInt VISIBLE, so the cancel button, close
        // button and amount input are disabled and the container is shown.
        if ((dirtyFlags & 0xc1L) != 0) {

                booleanJalvoLorIsBusy = false;
                ObservableBoolean jalvoLorIsBusy = null;
                if (viewModel != null) {
                    jalvoLorIsBusy = viewModel.getProgress();
                }
                // Registering slot 0 moves the listener to the current observable, or drops it
                // when that is null, so onFieldChange case 0 reacts to this object only.
                updateRegistration(0, jalvoLorIsBusy);
                if (jalvoLorIsBusy != null) {
                    booleanJalvoLorIsBusy = jalvoLorIsBusy.get();
                }
            if((dirtyFlags & 0xc1L) != 0) {
                if(booleanJalvoLorIsBusy) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
                notJalvoLorIsBusy = !booleanJalvoLorIsBusy;
                progressViewToInt = (booleanJalvoLorIsBusy) ? (View.VISIBLE) : (View.GONE);
        }
        // 0xc2: the text read here is written to hintText at the end; a null model or field writes
        // null.
        if ((dirtyFlags & 0xc2L) != 0) {

                ObservableField<String> jalvoLorButtonText = null;
                if (viewModel != null) {
                    jalvoLorButtonText = viewModel.getButtonText();
                }
                updateRegistration(1, jalvoLorButtonText);
                if (jalvoLorButtonText != null) {
                    viewModelButtonTextGet = jalvoLorButtonText.get();
                }
        }
        // 0xc4: the loading value becomes retryButton's enabled state directly, so the button is
        // enabled only while loading is true.
        if ((dirtyFlags & 0xc4L) != 0) {

                booleanJalvoLorIsLoading = false;
                ObservableBoolean jalvoLorIsLoading = null;
                if (viewModel != null) {
                    jalvoLorIsLoading = viewModel.isLoading();
                }
                updateRegistration(2, jalvoLorIsLoading);
                if (jalvoLorIsLoading != null) {
                    booleanJalvoLorIsLoading = jalvoLorIsLoading.get();
                }
        }
        // 0xc8: processing true shows the progress bar, false hides it with GONE.
        if ((dirtyFlags & 0xc8L) != 0) {

                booleanJalvoLorIsProcessing = false;
                ObservableBoolean jalvoLorIsProcessing = null;
                if (viewModel != null) {
                    jalvoLorIsProcessing = viewModel.isProcessing();
                }
                updateRegistration(3, jalvoLorIsProcessing);
                if (jalvoLorIsProcessing != null) {
                    booleanJalvoLorIsProcessing = jalvoLorIsProcessing.get();
                }
            if((dirtyFlags & 0xc8L) != 0) {
                if(booleanJalvoLorIsProcessing) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
                progressBarToInt = (booleanJalvoLorIsProcessing) ? (View.VISIBLE) : (View.GONE);
        }
        // 0xd0: show all items true makes progressContainer and summaryCard VISIBLE and
        // cancelButton, closeButton and itemList GONE; false gives the reverse.
        if ((dirtyFlags & 0xd0L) != 0) {

                booleanJalvoLorShowAllItems = false;
                ObservableBoolean jalvoLorShowAllItems = null;
                if (viewModel != null) {
                    jalvoLorShowAllItems = viewModel.getShowAllItems();
                }
                updateRegistration(4, jalvoLorShowAllItems);
                if (jalvoLorShowAllItems != null) {
                    booleanJalvoLorShowAllItems = jalvoLorShowAllItems.get();
                }
            if((dirtyFlags & 0xd0L) != 0) {
                if(booleanJalvoLorShowAllItems) {
                        dirtyFlags |= 0x2800L;
                }
                else {
                        dirtyFlags |= 0x1400L;
                }
            }
                progressContainerToInt1 = (booleanJalvoLorShowAllItems) ? (View.VISIBLE) : (View.GONE);
                cancelButtonToInt = (booleanJalvoLorShowAllItems) ? (View.GONE) : (View.VISIBLE);
                itemListToInt = (booleanJalvoLorShowAllItems) ? (View.GONE) : (View.VISIBLE);
        }
        // 0xe0: visible true shows headerLayout and hides bodyLayout with GONE; false, which is
        // also the result with a null view model, does the opposite.
        if ((dirtyFlags & 0xe0L) != 0) {

                booleanJalvoLorIsVisible = false;
                ObservableBoolean jalvoLorIsVisible = null;
                if (viewModel != null) {
                    jalvoLorIsVisible = viewModel.isVisible();
                }
                updateRegistration(5, jalvoLorIsVisible);
                if (jalvoLorIsVisible != null) {
                    booleanJalvoLorIsVisible = jalvoLorIsVisible.get();
                }
            if((dirtyFlags & 0xe0L) != 0) {
                if(booleanJalvoLorIsVisible) {
                        dirtyFlags |= 0x20200L;
                }
                else {
                        dirtyFlags |= 0x10100L;
                }
            }
                bodyLayoutToInt = (booleanJalvoLorIsVisible) ? (View.GONE) : (View.VISIBLE);
                headerLayoutToInt = (booleanJalvoLorIsVisible) ? (View.VISIBLE) : (View.GONE);
        }
    }
    // Each write-back block uses the same mask as the block that computed its values, so a view is
    // touched only when its inputs changed or a full refresh ran.
    if ((dirtyFlags & 0xe0L) != 0) {
        this.headerLayout.setVisibility(headerLayoutToInt);
        this.bodyLayout.setVisibility(bodyLayoutToInt);
    }
    // Listeners are set only on the 0x80 full refresh, because the callback reads mViewModel at
    // tap time: primaryButton runs click id 1, secondaryButton id 2, retryButton id 3.
    if ((dirtyFlags & 0x80L) != 0) {
        this.primaryButton.setOnClickListener(clickListenerClose);
        this.secondaryButton.setOnClickListener(clickListenerCancel);
        this.retryButton.setOnClickListener(clickListenerConfirm);
    }
    // cancelButton and closeButton also get their visibility from the 0xd0 block, so two different
    // observables drive their enabled state and their visibility.
    if ((dirtyFlags & 0xc1L) != 0) {
        this.cancelButton.setEnabled(notJalvoLorIsBusy);
        this.closeButton.setEnabled(notJalvoLorIsBusy);
        this.amountInput.setEnabled(notJalvoLorIsBusy);
        this.container.setVisibility(progressViewToInt);
    }
    if ((dirtyFlags & 0xd0L) != 0) {
        this.cancelButton.setVisibility(cancelButtonToInt);
        this.closeButton.setVisibility(cancelButtonToInt);
        this.progressContainer.setVisibility(progressContainerToInt1);
        this.itemList.setVisibility(itemListToInt);
        this.summaryCard.setVisibility(progressContainerToInt1);
    }
    if ((dirtyFlags & 0xc4L) != 0) {
        this.retryButton.setEnabled(booleanJalvoLorIsLoading);
    }
    if ((dirtyFlags & 0xc8L) != 0) {
        this.progressBar.setVisibility(progressBarToInt);
    }
    if ((dirtyFlags & 0xc2L) != 0) {
        TextViewBindingAdapter.setText(this.hintText, viewModelButtonTextGet);
    }
  }

  /**
   * Reads mViewModel at tap time, and each case does nothing when it is null. Id 3 parses the
   * account number text and posts an event, id 2 calls loadCatalog, id 1 calls fetchBalance, and
   * any other id is ignored.
   */
  @Override
  public final void _internalCallbackOnClick(int clickId, View callbackArg_0) {
    boolean viewModelJavaLangObjectNull = false;
    JalvoLorViewModel viewModel = mViewModel;

    switch(clickId) {
        case 3: {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                    // Only a null from parseAccountNumber takes the empty-recipient branch; any
                    // non-null Long is posted as is, wrapped in a new Event.
                    java.lang.Long numberTextToPhone = MoneyFormatter.parseAccountNumber(viewModel.getAccountNumberText());
                    boolean numberTextToPhoneJavaLangObjectNull = (numberTextToPhone) == (null);
                    if (numberTextToPhoneJavaLangObjectNull) {
                        viewModel.getRecipientIdResult().postValue(new Event<>(TransferResult.EMPTY_RECEPIENT_ID));
                    }
                    else {
                        viewModel.getAccountNumberLive().postValue(new Event<>(numberTextToPhone));
                    }
            }
            break;
        }
        case 2: {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                    viewModel.loadCatalog();
            }
            break;
        }
        case 1: {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                    viewModel.fetchBalance();
            }
            break;
        }
    }
  }
}
