/*
 * Binds a payment layout to a BaseOrderContentV2ViewModel. The total price goes to the subtitle
 * and the button and partial-payment texts come from ObservableInts. It also drives a payment
 * switch, a switch hint, and the visibility of the button, progress bar and container. Changes in
 * nine observed values and in the model set bits in mDirtyFlags through onFieldChange and
 * setViewModel. executeBindings snapshots those bits and reads each affected value, adding derived
 * bits in stages so that loading and hint decisions are settled before any view is touched. A
 * button click calls proceedToPayment; the switch uses OrderContentSwitchListener, and both are
 * attached only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.List;

import callback.ClickListener;
import callback.OrderContentSwitchListener;
import my.beeline.selfservice.entity.Result;
import my.beeline.selfservice.entity.Status;
import my.beeline.selfservice.ui.buynumber.ordercontent.BaseOrderContentV2ViewModel;

public final class OrderContentV2Binding extends OrderContentBinding implements ClickListener.Listener {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Input bits: 0x1 total price, 0x2 order content, 0x4 cancel-purchase result, 0x8 button text,
     * 0x10 partial-payment text, 0x20 payment result, 0x40 switch state, 0x80 can-switch, 0x100
     * balance hint, 0x200 view model, 0x400 full rebind. Bits from 0x800 upward are added only
     * inside executeBindings to choose branches, and they are never stored back.
     */
    public long mDirtyFlags = -1L;
    public final TextView partialPaymentText;
    public final SwitchMaterial paymentSwitch;
    public final TextView switchHintText;
    public final ProgressBar progressBar;
    /**
     * Passed to CompoundButtonBindingAdapter.setListeners as the payment switch's checked-change
     * listener.
     */
    public final OrderContentSwitchListener mCallback2;
    /**
     * Click handler for the payment button; its source id 2 is ignored by
     * _internalCallbackOnClick.
     */
    public final ClickListener mCallback1;

    static {
        sViewsWithIds.put(2131363384, 8);
        sViewsWithIds.put(2131362089, 9);
        sViewsWithIds.put(2131362976, 10);
        sViewsWithIds.put(2131362975, 11);
        sViewsWithIds.put(2131363008, 12);
    }

    public OrderContentV2Binding(View root, DataBindingComponent bindingComponent) {
        // mapBindings fills 13 slots: the tagged views at 0 to 7 and the id-mapped views at 8 to
        // 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private OrderContentV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The inherited view fields come from scattered slots. The four views that only this class
        // declares are assigned after super returns, because final fields cannot be set before it.
        super(bindingComponent, root, (TextView) bindings[9], (MaterialButton) bindings[5], (FrameLayout) bindings[7],
                (RecyclerView) bindings[11], (SwipeRefreshLayout) bindings[10], (LinearLayout) bindings[12],
                (TextView) bindings[1], (Toolbar) bindings[8]);
        // Tags are cleared after mapBindings has used them to locate these views.
        this.button.setTag(null);
        this.container.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.partialPaymentText = (TextView) bindings[2];
        this.partialPaymentText.setTag(null);
        this.paymentSwitch = (SwitchMaterial) bindings[3];
        this.paymentSwitch.setTag(null);
        this.switchHintText = (TextView) bindings[4];
        this.switchHintText.setTag(null);
        this.progressBar = (ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OrderContentSwitchListener(this);
        mCallback1 = new ClickListener(this, 2);
        // Sets only 0x400, which every block mask includes, so the first pass binds everything and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // The model is read when the click fires; with a null model the click does nothing.
        BaseOrderContentV2ViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.proceedToPayment();
        }
    }

    @Override
    public final void setViewModel(BaseOrderContentV2ViewModel viewModel) {
        // Bit 0x200 reruns every model-dependent block; 6 is the id that setVariable also accepts.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Handles local field 7, can-switch. Only fieldId 0 is a change; any other id returns false
     * with the flags unchanged.
     */
    public final boolean onCanSwitchPaymentChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so updates during this pass are kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BaseOrderContentV2ViewModel viewModel = mViewModel;
        // visibility values: 0 = View.VISIBLE, 8 = View.GONE
        int containerVisibility = 8;
        String viewModelTotalPriceGetValue;
        boolean orderContentLoaded;
        int cancelPurchaseLoading;
        int paymentButtonTextRes;
        int partialPaymentTextRes;
        androidx.lifecycle.L_2 paymentResult;
        Result paymentResultGetValue;
        int hasPaymentResult;
        boolean paymentSwitchOnGetValue;
        androidx.lifecycle.L_2 canSwitchPayment;
        Boolean canSwitchPaymentValue;
        boolean balanceHintDisabled;
        boolean canSwitchPaymentGetValue;
        // 0x7ff covers every input bit. Each block below tests its own bit together with 0x200 and
        // 0x400, so a new model or a full rebind recomputes all of them.
        if ((0x7ffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x601L) != 0L) {
                androidx.lifecycle.L_2 viewModelTotalPrice;
                if (viewModel != null) {
                    viewModelTotalPrice = viewModel.getTotalPrice();
                } else {
                    viewModelTotalPrice = null;
                }
                // Registering again follows the LiveData the current model returns, or removes the
                // observer when the model is null.
                updateLiveDataRegistration(0, viewModelTotalPrice);
                if (viewModelTotalPrice != null) {
                    viewModelTotalPriceGetValue = (String) viewModelTotalPrice.getValue();
                } else {
                    viewModelTotalPriceGetValue = null;
                }
            } else {
                viewModelTotalPriceGetValue = null;
            }
            if ((dirtyFlags & 0x602L) != 0L) {
                androidx.lifecycle.L_2 viewModelOrderContent;
                if (viewModel != null) {
                    viewModelOrderContent = viewModel.orderContent();
                } else {
                    viewModelOrderContent = null;
                }
                updateLiveDataRegistration(1, viewModelOrderContent);
                Result viewModelOrderContentGetValue;
                if (viewModelOrderContent != null) {
                    viewModelOrderContentGetValue = (Result) viewModelOrderContent.getValue();
                } else {
                    viewModelOrderContentGetValue = null;
                }
                // The button is enabled once the order-content Result holds a non-null List, even
                // an empty one. A null Result or null data leaves it disabled.
                if ((viewModelOrderContentGetValue != null ? (List) viewModelOrderContentGetValue.getData() : null) != null) {
                    orderContentLoaded = true;
                } else {
                    orderContentLoaded = false;
                }
            } else {
                orderContentLoaded = false;
            }
            // 0x624 also includes the payment-result bit, because the container's visibility later
            // depends on both loading states.
            long cancelPurchaseFlags = dirtyFlags & 0x624L;
            if (cancelPurchaseFlags != 0L) {
                androidx.lifecycle.L_2 viewModelCancelPurchaseResult;
                if (viewModel != null) {
                    viewModelCancelPurchaseResult = viewModel.cancelPurchaseResult();
                } else {
                    viewModelCancelPurchaseResult = null;
                }
                updateLiveDataRegistration(2, viewModelCancelPurchaseResult);
                Result cancelPurchaseResultGetValue;
                if (viewModelCancelPurchaseResult != null) {
                    cancelPurchaseResultGetValue = (Result) viewModelCancelPurchaseResult.getValue();
                } else {
                    cancelPurchaseResultGetValue = null;
                }
                // Only Status.LOADING counts as loading. Loading sets 0x1000000 and anything else
                // sets 0x800000; the 0x800000 bit lets the payment-loading stage below run.
                if ((cancelPurchaseResultGetValue != null ? cancelPurchaseResultGetValue.getStatus() : null) == Status.LOADING) {
                    cancelPurchaseLoading = 1;
                } else {
                    cancelPurchaseLoading = 0;
                }
                if (cancelPurchaseFlags != 0L) {
                    dirtyFlags |= cancelPurchaseLoading != 0 ? 16777216L : 8388608L;
                }
            } else {
                cancelPurchaseLoading = 0;
            }
            if ((dirtyFlags & 0x608L) != 0L) {
                ObservableInt paymentButton;
                if (viewModel != null) {
                    paymentButton = viewModel.getPaymentButtonString();
                } else {
                    paymentButton = null;
                }
                // ObservableInt values are registered with updateRegistration rather than the
                // LiveData variant, but they share the same local-index scheme.
                updateRegistration(3, paymentButton);
                if (paymentButton != null) {
                    // The value is later passed to TextView.setText(int), so it is read as a
                    // string resource id.
                    paymentButtonTextRes = paymentButton.get();
                } else {
                    paymentButtonTextRes = 0;
                }
            } else {
                paymentButtonTextRes = 0;
            }
            if ((dirtyFlags & 0x610L) != 0L) {
                ObservableInt partialPayment;
                if (viewModel != null) {
                    partialPayment = viewModel.getPartialPaymentString();
                } else {
                    partialPayment = null;
                }
                updateRegistration(4, partialPayment);
                if (partialPayment != null) {
                    partialPaymentTextRes = partialPayment.get();
                } else {
                    partialPaymentTextRes = 0;
                }
            } else {
                partialPaymentTextRes = 0;
            }
            long paymentResultFlags = dirtyFlags & 0x620L;
            if (paymentResultFlags != 0L) {
                if (viewModel != null) {
                    paymentResult = viewModel.paymentResult();
                } else {
                    paymentResult = null;
                }
                updateLiveDataRegistration(5, paymentResult);
                if (paymentResult != null) {
                    paymentResultGetValue = (Result) paymentResult.getValue();
                } else {
                    paymentResultGetValue = null;
                }
                // Any non-null result, whatever its status, sets 0x5000 (0x1000 and 0x4000) so the
                // next stage checks its status. A null result sets 0x2800 instead, and no stage
                // tests that value.
                if (paymentResultGetValue != null) {
                    hasPaymentResult = 1;
                } else {
                    hasPaymentResult = 0;
                }
                if (paymentResultFlags != 0L) {
                    dirtyFlags |= hasPaymentResult != 0 ? 20480L : 10240L;
                }
            } else {
                paymentResult = null;
                paymentResultGetValue = null;
                hasPaymentResult = 0;
            }
            if ((dirtyFlags & 0x640L) != 0L) {
                androidx.lifecycle.L_2 paymentSwitchOn;
                if (viewModel != null) {
                    paymentSwitchOn = viewModel.getPaymentSwitchOn();
                } else {
                    paymentSwitchOn = null;
                }
                updateLiveDataRegistration(6, paymentSwitchOn);
                // safeUnbox maps a null value to false, so the switch shows unchecked until the
                // LiveData has a value.
                paymentSwitchOnGetValue = ViewDataBinding.safeUnbox(paymentSwitchOn != null
                        ? (Boolean) paymentSwitchOn.getValue() : null);
            } else {
                paymentSwitchOnGetValue = false;
            }
            if ((dirtyFlags & 0x680L) != 0L) {
                if (viewModel != null) {
                    canSwitchPayment = viewModel.getCanSwitchPayment();
                } else {
                    canSwitchPayment = null;
                }
                updateLiveDataRegistration(7, canSwitchPayment);
                if (canSwitchPayment != null) {
                    canSwitchPaymentValue = (Boolean) canSwitchPayment.getValue();
                } else {
                    canSwitchPaymentValue = null;
                }
                canSwitchPaymentGetValue = ViewDataBinding.safeUnbox(canSwitchPaymentValue);
                if ((dirtyFlags & 0x200000L) != 0L) {
                    if (canSwitchPaymentGetValue) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            } else {
                canSwitchPayment = null;
                canSwitchPaymentValue = null;
                canSwitchPaymentGetValue = false;
            }
            // 0x780 includes the can-switch bit, so the hint is recomputed when either the hint
            // flag or can-switch changes.
            long balanceHintFlags = dirtyFlags & 0x780L;
            if (balanceHintFlags != 0L) {
                androidx.lifecycle.L_2 isBalanceHintEnabled;
                if (viewModel != null) {
                    isBalanceHintEnabled = viewModel.isBalanceHintEnabled();
                } else {
                    isBalanceHintEnabled = null;
                }
                updateLiveDataRegistration(8, isBalanceHintEnabled);
                boolean isBalanceHintEnabledGetValue = ViewDataBinding.safeUnbox(isBalanceHintEnabled != null
                        ? (Boolean) isBalanceHintEnabled.getValue() : null);
                // An enabled hint sets 0x200000, which is the only way the can-switch stage below
                // is reached in this pass; a disabled hint sets 0x400000.
                balanceHintDisabled = !isBalanceHintEnabledGetValue;
                if (balanceHintFlags != 0L) {
                    if (!isBalanceHintEnabledGetValue) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            } else {
                balanceHintDisabled = false;
            }
        } else {
            viewModelTotalPriceGetValue = null;
            orderContentLoaded = false;
            cancelPurchaseLoading = 0;
            paymentSwitchOnGetValue = false;
            paymentButtonTextRes = 0;
            partialPaymentTextRes = 0;
            canSwitchPayment = null;
            paymentResult = null;
            paymentResultGetValue = null;
            hasPaymentResult = 0;
            canSwitchPaymentValue = null;
            canSwitchPaymentGetValue = false;
            balanceHintDisabled = false;
        }
        int buttonVisibility;
        int progressBarVisibility;
        int paymentLoading;
        // Runs when a payment result exists (0x1000 or 0x4000) or cancel-purchase is not loading
        // (0x800000). The payment LiveData is fetched again here because the first stage fetches
        // it only when 0x620 was dirty.
        if ((dirtyFlags & 0x805000L) != 0L) {
            if (viewModel != null) {
                paymentResult = viewModel.paymentResult();
            }
            updateLiveDataRegistration(5, paymentResult);
            if (paymentResult != null) {
                paymentResultGetValue = (Result) paymentResult.getValue();
            }
            if ((paymentResultGetValue != null ? paymentResultGetValue.getStatus() : null) == Status.LOADING) {
                paymentLoading = 1;
            } else {
                paymentLoading = 0;
            }
            if ((dirtyFlags & 0x1000L) != 0L) {
                dirtyFlags |= paymentLoading != 0 ? 65536L : 32768L;
            }
            if ((dirtyFlags & 0x4000L) != 0L) {
                dirtyFlags |= paymentLoading != 0 ? 262144L : 131072L;
            }
            // For a result with status LOADING the button is GONE and the progress bar VISIBLE.
            // For any other status the button is VISIBLE and the progress bar GONE.
            buttonVisibility = (0x1000L & dirtyFlags) != 0L && paymentLoading != 0 ? 8 : 0;
            if ((dirtyFlags & 0x4000L) != 0L && paymentLoading == 0) {
                progressBarVisibility = 8;
            } else {
                progressBarVisibility = 0;
            }
        } else {
            paymentLoading = 0;
            buttonVisibility = 0;
            progressBarVisibility = 0;
        }
        long canSwitchFlags = dirtyFlags & 0x200000L;
        int switchHintVisibility;
        // Reached only when the balance hint is enabled. The hint is then hidden if switching is
        // allowed and shown if it is not.
        if (canSwitchFlags != 0L) {
            if (viewModel != null) {
                canSwitchPayment = viewModel.getCanSwitchPayment();
            }
            updateLiveDataRegistration(7, canSwitchPayment);
            canSwitchPaymentGetValue = ViewDataBinding.safeUnbox(canSwitchPayment != null
                    ? (Boolean) canSwitchPayment.getValue() : canSwitchPaymentValue);
            if (canSwitchFlags != 0L) {
                if (canSwitchPaymentGetValue) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if (canSwitchPaymentGetValue) {
                switchHintVisibility = 8;
            } else {
                switchHintVisibility = 0;
            }
        } else {
            switchHintVisibility = 0;
        }
        // With no payment result the button shows and the progress bar hides, replacing the values
        // chosen above.
        if ((dirtyFlags & 0x620L) != 0L) {
            if (hasPaymentResult == 0) {
                buttonVisibility = 0;
            }
            if (hasPaymentResult == 0) {
                progressBarVisibility = 8;
            }
        } else {
            buttonVisibility = 0;
            progressBarVisibility = 0;
        }
        // A disabled balance hint hides the hint whatever can-switch gave. The hint is therefore
        // VISIBLE only when the hint is enabled and can-switch is false.
        if ((dirtyFlags & 0x780L) != 0L) {
            if (balanceHintDisabled) {
                switchHintVisibility = 8;
            }
        } else {
            switchHintVisibility = 0;
        }
        long containerFlags = dirtyFlags & 0x624L;
        // The container becomes VISIBLE while either the cancel-purchase result or the payment
        // result is LOADING, and otherwise keeps its GONE default. For example, cancel-purchase
        // LOADING with no payment result still shows it.
        if (containerFlags != 0L) {
            if (cancelPurchaseLoading != 0) {
                paymentLoading = 1;
            }
            if (containerFlags != 0L) {
                dirtyFlags |= paymentLoading != 0 ? 67108864L : 33554432L;
            }
            if (paymentLoading != 0) {
                containerVisibility = 0;
            }
        } else {
            containerVisibility = 0;
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            this.button.setEnabled(orderContentLoaded);
        }
        // Listeners are attached only on a full rebind, because the callbacks read the current
        // model themselves.
        if ((0x400L & dirtyFlags) != 0L) {
            this.button.setOnClickListener(mCallback1);
            CompoundButtonBindingAdapter.setListeners(this.paymentSwitch, mCallback2, null);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            this.button.setText(paymentButtonTextRes);
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            // Button and progress bar share the 0x620 condition, because both values come from the
            // same payment-result decision.
            this.button.setVisibility(buttonVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x624L) != 0L) {
            this.container.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            this.partialPaymentText.setText(partialPaymentTextRes);
        }
        if ((dirtyFlags & 0x640L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.paymentSwitch, paymentSwitchOnGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0L) {
            // The switch is enabled only when can-switch is true, and a null value counts as
            // false.
            this.paymentSwitch.setEnabled(canSwitchPaymentGetValue);
        }
        if ((dirtyFlags & 0x780L) != 0L) {
            this.switchHintText.setVisibility(switchHintVisibility);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            // The subtitle shows the total-price string as given, and a null value is passed
            // through unchanged.
            TextViewBindingAdapter.setText(this.subtitle, viewModelTotalPriceGetValue);
        }
    }

    /**
     * Handles local field 2, the cancel-purchase result.
     */
    public final boolean onCancelPurchaseChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onOrderContentChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onPartialPaymentChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public final boolean onPaymentButtonChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x400 instead of OR-ing, since that bit alone makes every
            // block run.
            mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    public final boolean onPaymentResultChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onPaymentSwitchChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTotalPriceChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the local indexes used in executeBindings (0 total price through 8 balance hint) to
        // their dirty bits. A true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onTotalPriceChange(fieldId);
            case 1 :
                return onOrderContentChange(fieldId);
            case 2 :
                return onCancelPurchaseChange(fieldId);
            case 3 :
                return onPaymentButtonChange(fieldId);
            case 4 :
                return onPartialPaymentChange(fieldId);
            case 5 :
                return onPaymentResultChange(fieldId);
            case 6 :
                return onPaymentSwitchChange(fieldId);
            case 7 :
                return onCanSwitchPaymentChange(fieldId);
            case 8 :
                // balance hint flag
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 6 is the only accepted variable id; any other returns false, and the value is ignored.
        if (6 == variableId) {
            setViewModel((BaseOrderContentV2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
