/*
 * Drives the price plan constructor screen from PricePlanConstructorViewModel. It observes
 * updatingCustomTariffResult, shows a loading panel while its status is LOADING and an error panel
 * while it is ERROR, and routes the payment and retry buttons to the view model. invalidateAll,
 * setViewModel and onFieldChange set bits in mDirtyFlags and then request a rebind.
 * executeBindings takes those bits, reapplies both visibilities, and attaches the click listeners
 * only on a full refresh. Click callbacks read mViewModel when fired and do nothing while it is
 * null.
 */
package my.beeline.selfservice.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import my.beeline.selfservice.BR;
import my.beeline.selfservice.R;
import my.beeline.selfservice.generated.callback.OnClickListener;

public class FragmentPricePlanConstructorBindingImpl extends FragmentPricePlanConstructorBinding implements my.beeline.selfservice.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-only views go to slots 5 to 9; slots 0 to 4 are the tagged root, gotoToPaymentButton,
        // the two panels and retryButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pricePlanConstructorRecyclerView, 5);
        sViewsWithIds.put(R.id.resizeableView, 6);
        sViewsWithIds.put(R.id.webView, 7);
        sViewsWithIds.put(R.id.price, 8);
        sViewsWithIds.put(R.id.errorMessage, 9);
    }
    /**
     * Loading panel from slot 2, shown only while the result status is LOADING.
     */
    @NonNull
    public final FrameLayout mboundView2;
    /**
     * Error panel from slot 3, shown only while the result status is ERROR.
     */
    @NonNull
    public final LinearLayout mboundView3;
    /**
     * Source id 2, put on retryButton and handled by the updateCustomTariff case in
     * _internalCallbackOnClick.
     */
    @Nullable
    public final OnClickListener mCallback3;
    /**
     * Source id 1, put on gotoToPaymentButton and handled by the save-price-plan case in
     * _internalCallbackOnClick.
     */
    @Nullable
    public final OnClickListener mCallback4;

    public FragmentPricePlanConstructorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-element array, placing tagged views by their tag and id-only
        // views by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentPricePlanConstructorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes updatingCustomTariffResult.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.webkit.WebView) bindings[7]
            );
        // Tags are cleared after mapping, and setRootTag then ties the root view to this binding.
        this.gotoToPaymentButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.retryButton.setTag(null);
        setRootTag(root);
        mCallback3 = new my.beeline.selfservice.generated.callback.OnClickListener(this, 2);
        mCallback4 = new my.beeline.selfservice.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x4, so the first pass computes both visibilities and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone means full refresh: it lies inside the 0x7 mask and is the only bit
                // that attaches listeners. Assigning drops any other pending bits, which it
                // covers.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags, including bits set while a pass was running, mean another
            // executeBindings is due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than BR.viewModel is rejected with false and nothing changes.
        if (BR.viewModel == variableId) {
            setViewModel((my.beeline.selfservice.ui.buynumber.priceplan.constructor.PricePlanConstructorViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable my.beeline.selfservice.ui.buynumber.priceplan.constructor.PricePlanConstructorViewModel ViewModel) {
        // Bit 0x2 falls inside the 0x7 mask, so a new view model makes the next pass read and
        // register its result LiveData again. A null view model registers nothing and hides both
        // panels.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property observers are notified first; requestRebind then schedules executeBindings
        // rather than running it now.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable, and a LiveData change arrives as BR._all and sets bit
        // 0x1. Returning true makes the base class request a rebind; any other slot or field id
        // returns false.
        switch (localFieldId) {
            case 0 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes during the pass set new bits
        // and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelUpdatingCustomTariffResultLoadingViewVISIBLEViewGONE = 0;
        int viewModelUpdatingCustomTariffResultErrorViewVISIBLEViewGONE = 0;
        my.beeline.selfservice.ui.buynumber.priceplan.constructor.PricePlanConstructorViewModel viewModel = mViewModel;
        my.beeline.selfservice.entity.Result viewModelUpdatingCustomTariffResultGetValue = null;
        androidx.lifecycle.LiveData<? extends my.beeline.selfservice.entity.Result> viewModelUpdatingCustomTariffResult = null;
        my.beeline.selfservice.entity.Status viewModelUpdatingCustomTariffResultStatus = null;
        boolean viewModelUpdatingCustomTariffResultStatusLOADING = false;
        boolean viewModelUpdatingCustomTariffResultStatusERROR = false;

        // 0x7 covers a result change (0x1), a new view model (0x2) and a full refresh (0x4); each
        // of them recomputes both visibilities.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.updatingCustomTariffResult
                        viewModelUpdatingCustomTariffResult = viewModel.updatingCustomTariffResult();
                    }
                    // Registering slot 0 again on each pass moves the observation to the current
                    // view model's LiveData, or drops it when that is null.
                    updateLiveDataRegistration(0, viewModelUpdatingCustomTariffResult);


                    if (viewModelUpdatingCustomTariffResult != null) {
                        // read ViewModel.updatingCustomTariffResult.getValue()
                        viewModelUpdatingCustomTariffResultGetValue = viewModelUpdatingCustomTariffResult.getValue();
                    }


                    // A null view model, LiveData, value or status leaves the status null, so
                    // neither comparison holds and both panels become GONE.
                    if (viewModelUpdatingCustomTariffResultGetValue != null) {
                        // read ViewModel.updatingCustomTariffResult.getValue().status
                        viewModelUpdatingCustomTariffResultStatus = viewModelUpdatingCustomTariffResultGetValue.getStatus();
                    }


                    // read ViewModel.updatingCustomTariffResult.getValue().status == Status.LOADING
                    viewModelUpdatingCustomTariffResultStatusLOADING = (viewModelUpdatingCustomTariffResultStatus) == (my.beeline.selfservice.entity.Status.LOADING);
                    // read ViewModel.updatingCustomTariffResult.getValue().status == Status.ERROR
                    viewModelUpdatingCustomTariffResultStatusERROR = (viewModelUpdatingCustomTariffResultStatus) == (my.beeline.selfservice.entity.Status.ERROR);
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelUpdatingCustomTariffResultStatusLOADING) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelUpdatingCustomTariffResultStatusERROR) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read ViewModel.updatingCustomTariffResult.getValue().status == Status.LOADING ? View.VISIBLE : View.GONE
                    viewModelUpdatingCustomTariffResultLoadingViewVISIBLEViewGONE = ((viewModelUpdatingCustomTariffResultStatusLOADING) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read ViewModel.updatingCustomTariffResult.getValue().status == Status.ERROR ? View.VISIBLE : View.GONE
                    viewModelUpdatingCustomTariffResultErrorViewVISIBLEViewGONE = ((viewModelUpdatingCustomTariffResultStatusERROR) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on a full refresh: mCallback4 goes on gotoToPaymentButton
        // and mCallback3 on retryButton.
        if ((dirtyFlags & 0x4L) != 0) {

            this.gotoToPaymentButton.setOnClickListener(mCallback4);
            this.retryButton.setOnClickListener(mCallback3);
        }
        // Example: status LOADING shows mboundView2 and hides mboundView3, ERROR does the reverse,
        // and any other status hides both.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView2.setVisibility(viewModelUpdatingCustomTariffResultLoadingViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModelUpdatingCustomTariffResultErrorViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {


        // sourceId tells which button fired: 2 is retryButton and 1 is gotoToPaymentButton.
        switch(sourceId) {
            case 2: {
                // viewModel
                my.beeline.selfservice.ui.buynumber.priceplan.constructor.PricePlanConstructorViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Retry calls updateCustomTariff on the view model; nothing happens while no
                    // view model is set.
                    viewModel.updateCustomTariff();
                }
                break;
            }
            case 1: {
                // viewModel.isMNP()
                boolean viewModelIsMNP = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                my.beeline.selfservice.ui.buynumber.priceplan.constructor.PricePlanConstructorViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // isMNP() is read at click time to choose between saveSelectedPricePlanMNP
                    // when it returns true and saveSelectedPricePlanNumberPurchase otherwise.
                    viewModelIsMNP = viewModel.isMNP();
                    if (viewModelIsMNP) {
                        viewModel.saveSelectedPricePlanMNP();
                    }
                    else {
                        viewModel.saveSelectedPricePlanNumberPurchase();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.updatingCustomTariffResult
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.updatingCustomTariffResult.getValue().status != Status.LOADING
        flag 4 (0x10L): viewModel.updatingCustomTariffResult.getValue().status == Status.LOADING
        flag 5 (0x20L): viewModel.updatingCustomTariffResult.getValue().status != Status.ERROR
        flag 6 (0x40L): viewModel.updatingCustomTariffResult.getValue().status == Status.ERROR
    flag mapping end*/
}
