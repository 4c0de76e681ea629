/*
 * Turns changes in a services view model into view updates through dirty bits. Setters and
 * observable callbacks set bits in mDirtyFlags and request a rebind. executeBindings later copies
 * and clears those bits, reads the progress flag and chosen region name, and updates only the
 * views whose inputs changed. Text edited in the city field flows back into the model through the
 * inverse listener, and the click callback forwards to the model.
 */
package my.beeline.hub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import my.beeline.hub.BR;
import my.beeline.hub.R;

/**
 * Binds DorteDorServicesViewModel to the services screen. The progress value shows the overlay in
 * mboundView1 and disables blkCity. chosenRegionName is bound both ways to tvChosenCity. A click
 * on blkCity calls chooseRegion.
 */
public class FragmentDortedorServicesBindingImpl extends FragmentDortedorServicesBinding implements my.beeline.hub.generated.callback.OnClickListener.Listener {

    /**
     * Maps id-only views to slots in the array built by mapBindings: slots 0 to 3 hold the root
     * and the bound views, and slots 4 to 8 come from this table, giving the nine slots requested
     * in the constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sv_main, 4);
        sViewsWithIds.put(R.id.iv_more, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.blk_error, 7);
        sViewsWithIds.put(R.id.iv_icon, 8);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView1;
    // listeners
    @Nullable
    public final my.beeline.hub.generated.callback.OnClickListener mCallback2;
    /**
     * Registered in executeBindings as the text watcher's change hook, so each edit of
     * tvChosenCity is pushed into chosenRegionName; a null model or null field drops the edit. The
     * write marks flag 0x2 and rebinds, and setText skips equal text, so the loop ends there.
     */
    public final androidx.databinding.InverseBindingListener tvChosenCityandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.chosenRegionName.get()
            //         is viewModel.chosenRegionName.set(text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvChosenCity);
            // localize variables for thread safety
            // viewModel
            my.beeline.hub.ui.beeline_pay_services.services.DorteDorServicesViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.chosenRegionName
            androidx.databinding.ObservableField<java.lang.String> viewModelChosenRegionNameGet = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelChosenRegionNameGet = viewModel.getChosenRegionName();

                if (viewModelChosenRegionNameGet != null) {
                    // read viewModel.chosenRegionName.set(text)
                    viewModelChosenRegionNameGet.set(text);
                }
            }
        }
    };

    public FragmentDortedorServicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentDortedorServicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observables this binding can watch: progress in local field 0 and
        // chosenRegionName in field 1, matching onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.blkCity.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvChosenCity.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new my.beeline.hub.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with 0x8 only, scheduling the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone triggers a full pass because it is part of the 0xd, 0xe and 0x8 masks
                // in executeBindings, so listeners, visibility, enabled state and text are all
                // set.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; the check reads the flags under
            // the same lock that writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout; other ids return false so the caller
        // knows nothing was set.
        if (BR.viewModel == variableId) {
            setViewModel((my.beeline.hub.ui.beeline_pay_services.services.DorteDorServicesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable my.beeline.hub.ui.beeline_pay_services.services.DorteDorServicesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls within both 0xd and 0xe, so a new model recomputes the progress and
            // region views but skips the 0x8-only listener setup.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the progress observable and field 1 the region name. Only whole-object
        // changes (BR._all) count, and returning true asks the library to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress(fieldId);
            case 1 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onChangeViewModelProgress(int fieldId) {
        if (fieldId == BR._all) {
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
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets new bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelProgressGetViewVISIBLEViewGONE = 0;
        java.lang.String viewModelChosenRegionNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelChosenRegionName = null;
        my.beeline.hub.ui.beeline_pay_services.services.DorteDorServicesViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelProgress = null;
        boolean viewModelProgressGet = false;
        boolean viewModelProgressGetBooleanFalse = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // Runs for 0x1, 0x4 or 0x8. updateRegistration swaps the observable watched in local
            // field 0 to the current model's progress, or to none when the model is null, so later
            // changes reach onFieldChange.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
                    updateRegistration(0, viewModelProgress);


                    if (viewModelProgress != null) {
                        // read viewModel.progress.get()
                        viewModelProgressGet = viewModelProgress.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelProgressGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read !viewModel.progress.get()
                    viewModelProgressGetBooleanFalse = !viewModelProgressGet;
                    // read viewModel.progress.get() ? View.VISIBLE : View.GONE
                    viewModelProgressGetViewVISIBLEViewGONE = ((viewModelProgressGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Runs for 0x2, 0x4 or 0x8; with a null model or a null field, the text becomes null.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.chosenRegionName
                        viewModelChosenRegionName = viewModel.getChosenRegionName();
                    }
                    updateRegistration(1, viewModelChosenRegionName);


                    if (viewModelChosenRegionName != null) {
                        // read viewModel.chosenRegionName.get()
                        viewModelChosenRegionNameGet = viewModelChosenRegionName.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.blkCity.setEnabled(viewModelProgressGetBooleanFalse);
            this.mboundView1.setVisibility(viewModelProgressGetViewVISIBLEViewGONE);
        }
        // Listeners are attached only on the invalidateAll pass, since they don't depend on the
        // current model; the click callback reads mViewModel when the click fires.
        if ((dirtyFlags & 0x8L) != 0) {

            this.blkCity.setOnClickListener(mCallback2);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvChosenCity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvChosenCityandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChosenCity, viewModelChosenRegionNameGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // viewModel
        my.beeline.hub.ui.beeline_pay_services.services.DorteDorServicesViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is read at click time, so a click before setViewModel, or after it was set to
        // null, does nothing; sourceId is not checked because 1 is the only callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.chooseRegion();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): viewModel.chosenRegionName
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
