/*
 * Binds a PricePlanConstructorViewModel to the price-plan views: a FrameLayout is shown while the
 * custom-tariff update result is LOADING, a LinearLayout is shown while it is ERROR, and clicks on
 * the two buttons go to the view model. setViewModel, onFieldChange and invalidateAll record
 * changes as bits in mDirtyFlags; the first two and invalidateAll then request a rebind.
 * executeBindings takes and clears those bits and updates only the views the bits cover. The
 * constructor ends with invalidateAll, so the first pass attaches the click listeners and sets the
 * initial visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import callback.ClickListener;
import my.beeline.selfservice.R;
import my.beeline.selfservice.entity.Result;
import my.beeline.selfservice.entity.Status;
import my.beeline.selfservice.ui.buynumber.priceplan.constructor.PricePlanConstructorViewModel;

public final class PricePlanConstructorBindingImpl extends PricePlanConstructorBinding implements ClickListener.Listener {

    /**
     * Maps the ids of views that carry no bound expressions to slots 5 to 9 of the array that
     * mapBindings returns. Slots 0 to 4 hold the root and the four views this class writes to,
     * which are found by tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.price_plan_list, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.terms_web_view, 7);
        sViewsWithIds.put(R.id.subtitle_text, 8);
        sViewsWithIds.put(R.id.title_text, 9);
    }
    // views
    public final FrameLayout mboundView2;
    /**
     * mboundView2, from slot 2, is VISIBLE only while the result status is LOADING; this
     * LinearLayout, from slot 3, is VISIBLE only while the status is ERROR.
     */
    public final LinearLayout mboundView3;
    // click callbacks
    public final ClickListener mCallback10;
    /**
     * mCallback9 carries source id 1 and is set on saveButton; mCallback10 carries id 2 and is set
     * on customTariffButton. These ids match the branches of _internalCallbackOnClick.
     */
    public final ClickListener mCallback9;

    public PricePlanConstructorBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Ten slots, indices 0 to 9, cover every index in sViewsWithIds and every cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private PricePlanConstructorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[9]
            , (MaterialButton) bindings[1]
            , (TextView) bindings[8]
            , (RecyclerView) bindings[5]
            , (View) bindings[6]
            , (MaterialButton) bindings[4]
            , (WebView) bindings[7]
            );
        // Each view found by tag has that tag cleared. setRootTag then links root back to this
        // binding.
        this.saveButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.customTariffButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new ClickListener(this, 2);
        mCallback9 = new ClickListener(this, 1);
        // Sets bit 0x4 and requests the first rebind; until this call nothing schedules
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting any pending bits loses nothing, because 0x4 lies inside every mask
                // that executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 6 is the id that setViewModel reports to notifyPropertyChanged. Any other id returns
        // false and changes nothing.
        if (6 == variableId) {
            setViewModel((PricePlanConstructorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(PricePlanConstructorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read updatingCustomTariffResult from the new view model
            // and move slot 0 onto the observable it returns.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field. A fieldId of 0 sets bit 0x1 and reports a change;
        // any other fieldId is ignored.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.P_2 viewModelUpdatingCustomTariffResult = (androidx.lifecycle.P_2) object;
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives during this
            // pass keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status viewModelUpdatingCustomTariffResultGetValueGetStatus = null;
        int loadingContainerVisibleViewVISIBLEViewGONE = 0;
        int errorContainerVisibleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.L_2 viewModelUpdatingCustomTariffResult = null;
        Result viewModelUpdatingCustomTariffResultGetValue = null;
        PricePlanConstructorViewModel viewModel = mViewModel;

        // Any of the three bits causes a re-read. A null view model, observable, value or status
        // leaves the status null, so both flags are false and both containers are GONE.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.updatingCustomTariffResult()
                    viewModelUpdatingCustomTariffResult = viewModel.updatingCustomTariffResult();
                }
                // This is called even with null, so an observable that was replaced or is absent
                // stops being watched in slot 0.
                updateLiveDataRegistration(0, viewModelUpdatingCustomTariffResult);

                if (viewModelUpdatingCustomTariffResult != null) {
                    // read viewModel.updatingCustomTariffResult().getValue()
                    viewModelUpdatingCustomTariffResultGetValue = (Result) viewModelUpdatingCustomTariffResult.getValue();
                }

                if (viewModelUpdatingCustomTariffResultGetValue != null) {
                    // read viewModel.updatingCustomTariffResult().getValue().getStatus()
                    viewModelUpdatingCustomTariffResultGetValueGetStatus = viewModelUpdatingCustomTariffResultGetValue.getStatus();
                }

                // Example: status LOADING gives statusLoading true and statusError false, so
                // mboundView2 becomes VISIBLE and mboundView3 becomes GONE.
                boolean statusLoading = viewModelUpdatingCustomTariffResultGetValueGetStatus == Status.LOADING;
                boolean statusError = viewModelUpdatingCustomTariffResultGetValueGetStatus == Status.ERROR;

            if((dirtyFlags & 0x7L) != 0) {
                if(statusLoading) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                    if (statusError) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
            }
                // read viewModel.updatingCustomTariffResult().getValue().getStatus() == Status.LOADING ? View.VISIBLE : View.GONE
                loadingContainerVisibleViewVISIBLEViewGONE = ((statusLoading) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.updatingCustomTariffResult().getValue().getStatus() == Status.ERROR ? View.VISIBLE : View.GONE
                errorContainerVisibleViewVISIBLEViewGONE = ((statusError) ? (View.VISIBLE) : (View.GONE));
        }
        // Only invalidateAll sets 0x4, so the listeners are attached on the first pass and after
        // later full invalidations, not on every change to the result.
        if ((dirtyFlags & 0x4L) != 0) {
            this.saveButton.setOnClickListener(mCallback9);
            this.customTariffButton.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView2.setVisibility(loadingContainerVisibleViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(errorContainerVisibleViewVISIBLEViewGONE);
        }
    }

    // sourceId 1: save button, sourceId 2: custom tariff button
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // With no view model set, either click does nothing. For the save button, isMNP chooses
        // between saveSelectedPricePlanMNP and saveSelectedPricePlanNumberPurchase, and only one
        // of the two runs.
        if (sourceId != 1) {
            if (sourceId == 2) {
                PricePlanConstructorViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.updateCustomTariff();
                    return;
                }
            }
        } else {
            PricePlanConstructorViewModel viewModel = mViewModel;
            if (viewModel != null) {
                if (viewModel.isMNP()) {
                    viewModel.saveSelectedPricePlanMNP();
                    return;
                }
                viewModel.saveSelectedPricePlanNumberPurchase();
            }
        }
    }

    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;
}
