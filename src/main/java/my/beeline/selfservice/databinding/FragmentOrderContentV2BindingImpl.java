/*
 * Keeps the order-content screen's views in step with BaseOrderContentV2ViewModel. setViewModel or
 * invalidateAll sets bits in mDirtyFlags and requests a rebind, and each observed LiveData or
 * ObservableInt source sets its own bit through onFieldChange. executeBindings later takes and
 * clears those bits and rewrites only the views whose inputs changed. Inside executeBindings the
 * low eleven bits mean "this input changed", while higher bits, added only to a local copy, record
 * which branch of a conditional was taken so that dependent values are read only when needed.
 * Switch toggles and payment-button clicks come back through the two callback objects and are
 * forwarded to the view model's switchPayment and proceedToPayment. Every access to the flag field
 * synchronizes on this object.
 */
package my.beeline.selfservice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import my.beeline.selfservice.BR;
import my.beeline.selfservice.R;
import my.beeline.selfservice.entity.Result;
import my.beeline.selfservice.entity.Status;

public class FragmentOrderContentV2BindingImpl extends FragmentOrderContentV2Binding implements my.beeline.selfservice.generated.callback.OnCheckedChangeListener.Listener, my.beeline.selfservice.generated.callback.OnClickListener.Listener {

    /**
     * Maps the ids of views that take no bound values to their slots (8 to 12) in the bindings
     * array, so mapBindings can still capture them; the views that do get bound values occupy
     * slots 0 to 7.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the indexes the private constructor reads: toolbar is
        // bindings[8], cancelOrderButton bindings[9], and so on up to paymentSwitchParent at
        // bindings[12].
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.cancelOrderButton, 9);
        sViewsWithIds.put(R.id.orderContentSwipeRefresh, 10);
        sViewsWithIds.put(R.id.orderContentRecyclerView, 11);
        sViewsWithIds.put(R.id.paymentSwitchParent, 12);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView2;
    /**
     * Switch whose checked state follows paymentSwitchOn and whose enabled state follows
     * canSwitchPayment; its toggles reach the view model through mCallback31.
     */
    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial payment;
    /**
     * Its visibility comes from the balance-hint rule in executeBindings, which combines
     * isBalanceHintEnabled and canSwitchPayment.
     */
    @NonNull
    public final android.widget.TextView paymentHintView;
    /**
     * Shown while an existing payment result is loading, and hidden when there is no payment
     * result or its status is not LOADING.
     */
    @NonNull
    public final android.widget.ProgressBar progressIndicator;
    /**
     * Forwards checked changes from the payment switch to _internalCallbackOnCheckedChanged with
     * source id 1. It is attached only when a full invalidation is bound.
     */
    @Nullable
    public final my.beeline.selfservice.generated.callback.OnCheckedChangeListener mCallback31;
    /**
     * Forwards clicks on gotoToPaymentButton to _internalCallbackOnClick with source id 2.
     */
    @Nullable
    public final my.beeline.selfservice.generated.callback.OnClickListener mCallback32;

    /**
     * mapBindings walks the root view and fills a 13-element array, slots 0 to 12, which the
     * private constructor then casts into typed views.
     */
    public FragmentOrderContentV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private FragmentOrderContentV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots this binding tracks, local ids 0 to 8, matching
        // the cases in onFieldChange. The remaining arguments hand the superclass the views it
        // exposes as fields.
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        // The tags served only to locate bound views during mapBindings, so each is cleared once
        // its view has been captured.
        this.gotoToPaymentButton.setTag(null);
        this.mainLoaderFL.setTag(null);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Slot 2 holds the text view that shows the partial-payment string resource.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.payment = (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3];
        this.payment.setTag(null);
        this.paymentHintView = (android.widget.TextView) bindings[4];
        this.paymentHintView.setTag(null);
        this.progressIndicator = (android.widget.ProgressBar) bindings[6];
        this.progressIndicator.setTag(null);
        this.price.setTag(null);
        // Ties this binding to the root view so that it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback31 = new my.beeline.selfservice.generated.callback.OnCheckedChangeListener(this, 1);
        // Both callbacks must exist before invalidateAll, because the first executeBindings
        // attaches them under the 0x400 bit.
        mCallback32 = new my.beeline.selfservice.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty and schedules the first binding pass, so the views show
        // view-model data without any source having to change first.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because 0x400 is part of every mask in
                // executeBindings. On its own it makes each binding step run, including the
                // listener setup, which runs on no other bit.
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it is a source change, a new view model or a
            // full invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // the value was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((my.beeline.selfservice.ui.buynumber.ordercontent.BaseOrderContentV2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable my.beeline.selfservice.ui.buynumber.ordercontent.BaseOrderContentV2ViewModel ViewModel) {
        // Stored before the flag is set, so a binding pass started by that flag reads the new view
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 appears in every data mask, so a new view model makes executeBindings re-read
            // each of its sources and move every observer registration onto the new objects. The
            // listeners need 0x400 and are not reattached.
            mDirtyFlags |= 0x200L;
        }
        // Lets anything observing this binding's own viewModel property learn of the change.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots passed to the registration calls in executeBindings: 0
        // totalPrice, 1 orderContent, 2 cancelPurchaseResult, 3 paymentButtonString, 4
        // partialPaymentString, 5 paymentResult, 6 paymentSwitchOn, 7 canSwitchPayment, 8
        // isBalanceHintEnabled. Each handler sets bit 1 << id; for example, id 5 sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTotalPrice(fieldId);
            case 1 :
                return onChangeViewModelOrderContent(fieldId);
            case 2 :
                return onChangeViewModelCancelPurchaseResult(fieldId);
            case 3 :
                return onChangeViewModelPaymentButtonString(fieldId);
            case 4 :
                return onChangeViewModelPartialPaymentString(fieldId);
            case 5 :
                return onChangeViewModelPaymentResult(fieldId);
            case 6 :
                return onChangeViewModelPaymentSwitchOn(fieldId);
            case 7 :
                return onChangeViewModelCanSwitchPayment(fieldId);
            case 8 :
                // Slot 8 is isBalanceHintEnabled; its bit 0x100 is tested only through the 0x780
                // mask.
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
        }
        // Unknown slots report no change and leave the flags untouched.
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks totalPrice dirty; any other field id returns
     * false. Each handler below follows the same pattern with its own bit.
     */
    public final boolean onChangeViewModelTotalPrice(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelOrderContent(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCancelPurchaseResult(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPaymentButtonString(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPartialPaymentString(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPaymentResult(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPaymentSwitchOn(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCanSwitchPayment(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives while views are
        // being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start at defaults (null, false, 0), so a null view model or a null source
        // value reaches the views as those defaults.
        java.lang.String viewModelTotalPriceGetValue = null;
        LiveData viewModelCanSwitchPayment = null;
        int viewModelPartialPaymentStringGet = 0;
        int viewModelPaymentButtonStringGet = 0;
        my.beeline.selfservice.ui.buynumber.ordercontent.BaseOrderContentV2ViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCanSwitchPaymentGetValue = false;
        Result viewModelPaymentResultGetValue = null;
        LiveData viewModelTotalPrice = null;
        LiveData viewModelPaymentSwitchOn = null;
        LiveData viewModelOrderContent = null;
        Result viewModelOrderContentGetValue = null;
        java.lang.Object viewModelOrderContentGetValueGetData = null;
        boolean viewModelOrderContentGetValueGetDataNotNull = false;
        LiveData viewModelCancelPurchaseResult = null;
        Result viewModelCancelPurchaseResultGetValue = null;
        Status viewModelCancelPurchaseResultGetValueGetStatus = null;
        boolean viewModelCancelPurchaseResultLoading = false;
        LiveData viewModelPaymentResult = null;
        boolean viewModelPaymentResultGetValueNotNull = false;
        Status viewModelPaymentResultGetValueGetStatus = null;
        boolean viewModelPaymentResultLoading = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPaymentSwitchOnGetValue = false;
        ObservableInt viewModelPaymentButtonString = null;
        ObservableInt viewModelPartialPaymentString = null;
        java.lang.Boolean viewModelPaymentSwitchOnGetValue = null;
        LiveData viewModelIsBalanceHintEnabled = null;
        java.lang.Boolean viewModelIsBalanceHintEnabledGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsBalanceHintEnabledGetValue = false;
        boolean viewModelIsBalanceHintDisabled = false;
        java.lang.Boolean viewModelCanSwitchPaymentGetValue = null;
        int gotoToPaymentButtonVisibility = 0;
        int progressIndicatorVisibility = 0;
        int paymentHintViewVisibility = 0;
        int mainLoaderFLVisibility = 0;

        // 0x7ff covers the eleven input bits 0x1 to 0x400. Branch bits 0x800 and above are added
        // only to the local copy below.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each mask is that source's own bit plus 0x200 (new view model) and 0x400 (full
            // invalidation); 0x601 is the mask for totalPrice.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalPrice
                        viewModelTotalPrice = viewModel.getTotalPrice();
                    }
                    // Points observer slot 0 at the current LiveData, so a later value change on
                    // it calls onFieldChange with id 0. With a null view model the argument is
                    // null.
                    updateLiveDataRegistration(0, viewModelTotalPrice);


                    if (viewModelTotalPrice != null) {
                        // read viewModel.totalPrice.getValue()
                        viewModelTotalPriceGetValue = (java.lang.String) viewModelTotalPrice.getValue();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderContent()
                        viewModelOrderContent = viewModel.orderContent();
                    }
                    updateLiveDataRegistration(1, viewModelOrderContent);


                    if (viewModelOrderContent != null) {
                        // read viewModel.orderContent().getValue()
                        viewModelOrderContentGetValue = (Result) viewModelOrderContent.getValue();
                    }


                    // The payment button is enabled only when orderContent holds a Result whose
                    // data is non-null. A missing LiveData, a missing value or null data each
                    // leave it disabled.
                    if (viewModelOrderContentGetValue != null) {
                        // read viewModel.orderContent().getValue().getData()
                        viewModelOrderContentGetValueGetData = viewModelOrderContentGetValue.getData();
                    }
                    // read viewModel.orderContent().getValue().getData() != null
                    viewModelOrderContentGetValueGetDataNotNull = (viewModelOrderContentGetValueGetData) != (null);
            }
            // 0x624 covers both the cancellation result (0x4) and the payment result (0x20),
            // because the main loader depends on both.
            if ((dirtyFlags & 0x624L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cancelPurchaseResult()
                        viewModelCancelPurchaseResult = viewModel.cancelPurchaseResult();
                    }
                    updateLiveDataRegistration(2, viewModelCancelPurchaseResult);


                    if (viewModelCancelPurchaseResult != null) {
                        // read viewModel.cancelPurchaseResult().getValue()
                        viewModelCancelPurchaseResultGetValue = (Result) viewModelCancelPurchaseResult.getValue();
                    }


                    if (viewModelCancelPurchaseResultGetValue != null) {
                        // read viewModel.cancelPurchaseResult().getValue().getStatus()
                        viewModelCancelPurchaseResultGetValueGetStatus = viewModelCancelPurchaseResultGetValue.getStatus();
                    }
                    // read viewModel.cancelPurchaseResult().getValue().getStatus() == LOADING
                    viewModelCancelPurchaseResultLoading = (viewModelCancelPurchaseResultGetValueGetStatus) == (Status.LOADING);
                // Records which branch the loader rule takes: 0x1000000 when the cancellation is
                // loading, otherwise 0x800000, which makes the payment-status block below run.
                if((dirtyFlags & 0x624L) != 0) {
                    if(viewModelCancelPurchaseResultLoading) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            // the payment status is needed as well
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPaymentButtonString()
                        viewModelPaymentButtonString = viewModel.getPaymentButtonString();
                    }
                    // ObservableInt sources use updateRegistration rather than
                    // updateLiveDataRegistration. The int they hold is used later as a string
                    // resource id.
                    updateRegistration(3, viewModelPaymentButtonString);


                    if (viewModelPaymentButtonString != null) {
                        // read viewModel.getPaymentButtonString().get()
                        viewModelPaymentButtonStringGet = viewModelPaymentButtonString.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPartialPaymentString()
                        viewModelPartialPaymentString = viewModel.getPartialPaymentString();
                    }
                    updateRegistration(4, viewModelPartialPaymentString);


                    if (viewModelPartialPaymentString != null) {
                        // read viewModel.getPartialPaymentString().get()
                        viewModelPartialPaymentStringGet = viewModelPartialPaymentString.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paymentResult()
                        viewModelPaymentResult = viewModel.paymentResult();
                    }
                    updateLiveDataRegistration(5, viewModelPaymentResult);


                    if (viewModelPaymentResult != null) {
                        // read viewModel.paymentResult().getValue()
                        viewModelPaymentResultGetValue = (Result) viewModelPaymentResult.getValue();
                    }


                    // read viewModel.paymentResult().getValue() != null
                    viewModelPaymentResultGetValueNotNull = (viewModelPaymentResultGetValue) != (null);
                // With a payment result present, 0x1000 and 0x4000 request its status to decide
                // the button and progress visibility. Without one, 0x800 and 0x2000 mark the fixed
                // defaults applied further down.
                if((dirtyFlags & 0x620L) != 0) {
                    if(viewModelPaymentResultGetValueNotNull) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPaymentSwitchOn()
                        viewModelPaymentSwitchOn = viewModel.getPaymentSwitchOn();
                    }
                    updateLiveDataRegistration(6, viewModelPaymentSwitchOn);


                    if (viewModelPaymentSwitchOn != null) {
                        // read viewModel.getPaymentSwitchOn().getValue()
                        viewModelPaymentSwitchOnGetValue = (java.lang.Boolean) viewModelPaymentSwitchOn.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getPaymentSwitchOn().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPaymentSwitchOnGetValue = ViewDataBinding.safeUnbox(viewModelPaymentSwitchOnGetValue);
            }
            // safeUnbox turns a null Boolean into false, so a missing canSwitchPayment value
            // disables the switch.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCanSwitchPayment()
                        viewModelCanSwitchPayment = viewModel.getCanSwitchPayment();
                    }
                    updateLiveDataRegistration(7, viewModelCanSwitchPayment);


                    if (viewModelCanSwitchPayment != null) {
                        // read viewModel.getCanSwitchPayment().getValue()
                        viewModelCanSwitchPaymentGetValue = (java.lang.Boolean) viewModelCanSwitchPayment.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getCanSwitchPayment().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCanSwitchPaymentGetValue = ViewDataBinding.safeUnbox(viewModelCanSwitchPaymentGetValue);
                if((dirtyFlags & 0x200000L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelCanSwitchPaymentGetValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            // 0x780 adds the isBalanceHintEnabled bit 0x100 and the canSwitchPayment bit 0x80,
            // because the hint's visibility depends on both.
            if ((dirtyFlags & 0x780L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isBalanceHintEnabled()
                        viewModelIsBalanceHintEnabled = viewModel.isBalanceHintEnabled();
                    }
                    updateLiveDataRegistration(8, viewModelIsBalanceHintEnabled);


                    if (viewModelIsBalanceHintEnabled != null) {
                        // read viewModel.isBalanceHintEnabled().getValue()
                        viewModelIsBalanceHintEnabledGetValue = (java.lang.Boolean) viewModelIsBalanceHintEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBalanceHintEnabled().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsBalanceHintEnabledGetValue = ViewDataBinding.safeUnbox(viewModelIsBalanceHintEnabledGetValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBalanceHintEnabled().getValue())
                    viewModelIsBalanceHintDisabled = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsBalanceHintEnabledGetValue;
                // A disabled balance hint, including a null value unboxed to false, records
                // 0x400000 and the hint is simply hidden. Otherwise 0x200000 makes the block
                // further down consult canSwitchPayment.
                if((dirtyFlags & 0x780L) != 0) {
                    if(viewModelIsBalanceHintDisabled) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            // the hint also depends on viewModel.getCanSwitchPayment()
                            dirtyFlags |= 0x200000L;
                    }
                }
            }
        }
        // the payment status is only read when a payment result exists or the cancellation is not loading
        if ((dirtyFlags & 0x805000L) != 0) {

                // The payment result is read again here because this block can run on the
                // cancellation branch bit alone, when the 0x620 block above did not fetch it.
                if (viewModel != null) {
                    // read viewModel.paymentResult()
                    viewModelPaymentResult = viewModel.paymentResult();
                }
                updateLiveDataRegistration(5, viewModelPaymentResult);


                if (viewModelPaymentResult != null) {
                    // read viewModel.paymentResult().getValue()
                    viewModelPaymentResultGetValue = (Result) viewModelPaymentResult.getValue();
                }


                if (viewModelPaymentResultGetValue != null) {
                    // read viewModel.paymentResult().getValue().getStatus()
                    viewModelPaymentResultGetValueGetStatus = viewModelPaymentResultGetValue.getStatus();
                }
                // read viewModel.paymentResult().getValue().getStatus() == LOADING
                viewModelPaymentResultLoading = (viewModelPaymentResultGetValueGetStatus) == (Status.LOADING);
            // Branch bits for the two visibility expressions below; the same loading result feeds
            // both of them.
            if((dirtyFlags & 0x1000L) != 0) {
                if(viewModelPaymentResultLoading) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x4000L) != 0) {
                if(viewModelPaymentResultLoading) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // Worked case: for a result whose status is LOADING, 0x1000 is set and loading is
                // true, so the button is GONE and the progress (next line) is VISIBLE. For any
                // other status the button is VISIBLE and the progress GONE.
                gotoToPaymentButtonVisibility = ((dirtyFlags & 0x1000L) != 0 && viewModelPaymentResultLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                progressIndicatorVisibility = ((dirtyFlags & 0x4000L) != 0 && !viewModelPaymentResultLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x200000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getCanSwitchPayment()
                    viewModelCanSwitchPayment = viewModel.getCanSwitchPayment();
                }
                updateLiveDataRegistration(7, viewModelCanSwitchPayment);


                if (viewModelCanSwitchPayment != null) {
                    // read viewModel.getCanSwitchPayment().getValue()
                    viewModelCanSwitchPaymentGetValue = (java.lang.Boolean) viewModelCanSwitchPayment.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getCanSwitchPayment().getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelCanSwitchPaymentGetValue = ViewDataBinding.safeUnbox(viewModelCanSwitchPaymentGetValue);
            if((dirtyFlags & 0x200000L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelCanSwitchPaymentGetValue) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // The hint is hidden when the payment can be switched and shown when it cannot;
                // for example, canSwitchPayment false gives VISIBLE. This runs only when the
                // balance hint is enabled.
                paymentHintViewVisibility = (androidxDatabindingViewDataBindingSafeUnboxViewModelCanSwitchPaymentGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x620L) != 0) {

                // without a payment result the button is shown and the progress hidden
                if (!viewModelPaymentResultGetValueNotNull) {
                    gotoToPaymentButtonVisibility = android.view.View.VISIBLE;
                    progressIndicatorVisibility = android.view.View.GONE;
                }
        }
        else {
                gotoToPaymentButtonVisibility = android.view.View.VISIBLE;
                progressIndicatorVisibility = android.view.View.VISIBLE;
        }
        // A disabled balance hint overrides the canSwitchPayment rule and hides the hint.
        if ((dirtyFlags & 0x780L) != 0) {

                if (viewModelIsBalanceHintDisabled) {
                    paymentHintViewVisibility = android.view.View.GONE;
                }
        }
        else {
                paymentHintViewVisibility = android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x624L) != 0) {

                // the loader is shown while either the cancellation or the payment is loading
                boolean anyLoading = viewModelCancelPurchaseResultLoading || viewModelPaymentResultLoading;
            if((dirtyFlags & 0x624L) != 0) {
                if(anyLoading) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }


                // Example: cancellation SUCCESS and payment LOADING give anyLoading true and a
                // VISIBLE loader. The payment flag stays false whenever its status block did not
                // run.
                mainLoaderFLVisibility = (anyLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // View writes follow, each gated by the same mask used to compute its value, so views
        // whose inputs did not change are not rewritten.
        if ((dirtyFlags & 0x608L) != 0) {
            // setText(int) treats the ObservableInt value as a string resource id.
            this.gotoToPaymentButton.setText(viewModelPaymentButtonStringGet);
        }
        // Listeners are attached only on a full invalidation, that is, once after construction and
        // again after any later invalidateAll.
        if ((dirtyFlags & 0x400L) != 0) {
            this.gotoToPaymentButton.setOnClickListener(mCallback32);
            // setListeners installs mCallback31 as the switch's checked-change listener; the null
            // argument adds no attribute-change listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.payment, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback31, null);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.gotoToPaymentButton.setEnabled(viewModelOrderContentGetValueGetDataNotNull);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            this.gotoToPaymentButton.setVisibility(gotoToPaymentButtonVisibility);
            this.progressIndicator.setVisibility(progressIndicatorVisibility);
        }
        if ((dirtyFlags & 0x624L) != 0) {
            this.mainLoaderFL.setVisibility(mainLoaderFLVisibility);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.mboundView2.setText(viewModelPartialPaymentStringGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {
                // The checked state follows paymentSwitchOn, with null treated as off.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.payment, androidxDatabindingViewDataBindingSafeUnboxViewModelPaymentSwitchOnGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {
                // The switch can be toggled only when canSwitchPayment is true.
                this.payment.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelCanSwitchPaymentGetValue);
        }
        if ((dirtyFlags & 0x780L) != 0) {
                this.paymentHintView.setVisibility(paymentHintViewVisibility);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // price is the slot-1 text view and shows totalPrice as read above.
            TextViewBindingAdapter.setText(this.price, viewModelTotalPriceGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impl
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        my.beeline.selfservice.ui.buynumber.ordercontent.BaseOrderContentV2ViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model the toggle is ignored. switchPayment receives the switch's new
        // checked state, and sourceId is not consulted because only the payment switch uses this
        // callback.
        if (viewModelJavaLangObjectNull) {
            viewModel.switchPayment(callbackArg_1);
        }
    }
    // callback impl
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        my.beeline.selfservice.ui.buynumber.ordercontent.BaseOrderContentV2ViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Clicks made with no view model are dropped; sourceId is not checked because only the
        // payment button uses this callback.
        if (viewModelJavaLangObjectNull) {
            viewModel.proceedToPayment();
        }
    }
    // dirty flag
    public   long mDirtyFlags = 0xffffffffffffffffL;
}
