/*
 * Keeps the progress overlay and the included IMSI layout in step with a BaseOrderInfoViewModel.
 * Changes arrive through setViewModel, the included binding's callback or the observed
 * validateSimResult LiveData, and each one sets a bit in mDirtyFlags under the instance lock and
 * requests a rebind. executeBindings then takes and clears those bits and re-reads the LiveData's
 * current Result. It shows the overlay only while that Result's status is LOADING, passes the
 * model down to the include and finally runs the include's own pending bindings.
 */
package my.beeline.selfservice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import my.beeline.selfservice.BR;
import my.beeline.selfservice.entity.Status;

public class FragmentEnterSimNumberBindingImpl extends FragmentEnterSimNumberBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots in all; slot 1 (the LinearLayout) contains the enter_imsi_layout
        // include, which lands in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"enter_imsi_layout"},
            new int[] {4},
            new int[] {my.beeline.selfservice.R.layout.enter_imsi_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar is found by id into slot 3; slots 0 to 2 are the root FrameLayout, the
        // LinearLayout and the progress FrameLayout cast in the constructor.
        sViewsWithIds.put(my.beeline.selfservice.R.id.toolbar_layout, 3);
    }

    public FragmentEnterSimNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentEnterSimNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observables are tracked: field 0 is the included binding and field 1 the
        // validateSimResult LiveData, matching the cases in onFieldChange. The toolbar is wrapped
        // only when its view exists, otherwise the field is null.
        super(bindingComponent, root, 2
            , (my.beeline.selfservice.databinding.EnterImsiLayoutBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , bindings[3] != null ? my.beeline.selfservice.databinding.ToolbarSimpleBinding.bind((android.view.View) bindings[3]) : null
            );
        // Links the include to this binding; its pending bindings are then run at the end of
        // executeBindings.
        setContainedBinding(this.enterImsiLayout);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Forces a first full bind so the overlay and the include reflect the initial model, even
        // when it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, and it lies inside both the 0xe and 0xc masks in
                // executeBindings, so every binding runs. The include is invalidated as well
                // because it tracks its own dirty state.
                mDirtyFlags = 0x8L;
        }
        enterImsiLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts too, so anyone waiting on this binding also waits for
        // it.
        if (enterImsiLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known; any other id returns false so the caller can tell
        // the value was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((my.beeline.selfservice.ui.buynumber.onlinesim.BaseOrderInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable my.beeline.selfservice.ui.buynumber.onlinesim.BaseOrderInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks the model itself, which feeds both the overlay visibility (mask 0xe) and
            // the include's model (mask 0xc).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the include can observe its LiveData under the same lifecycle.
        enterImsiLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEnterImsiLayout(fieldId);
            case 1 :
                return onChangeViewModelValidateSimResult((androidx.lifecycle.MutableLiveData<my.beeline.selfservice.entity.Result<? extends java.lang.String>>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeEnterImsiLayout(int fieldId) {
        switch (fieldId) {
            // Only the all-properties change id is handled; returning true tells the runtime that
            // a rebind is needed.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelValidateSimResult(androidx.lifecycle.MutableLiveData<my.beeline.selfservice.entity.Result<? extends java.lang.String>> ViewModelValidateSimResult, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change made during binding
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelVisibility = 0x0;
        my.beeline.selfservice.ui.buynumber.onlinesim.BaseOrderInfoViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<my.beeline.selfservice.entity.Result<my.beeline.hub.data.models.selfservice.MessageScreen>> viewModelValidateSimResult = null;
        my.beeline.selfservice.entity.Result<my.beeline.hub.data.models.selfservice.MessageScreen> viewModelValidateSimResultGetValue = null;
        Status viewModelValidateSimResultGetStatus = null;
        boolean viewModelValidateSimResultGetStatusLOADING = false;

        // Runs when the LiveData (0x2), the model (0x4) or the full-rebind bit (0x8) is dirty.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.validateSimResult
                    viewModelValidateSimResult = viewModel.validateSimResult();
                }
                // Re-registers field 1 on every pass, so swapping the model moves observation to
                // the new LiveData; with a null model, null is registered and the old observation
                // is dropped.
                updateLiveDataRegistration(1, viewModelValidateSimResult);


                if (viewModelValidateSimResult != null) {
                    // read viewModel.validateSimResult.getValue()
                    viewModelValidateSimResultGetValue = viewModelValidateSimResult.getValue();
                }


                // A null model, LiveData, value or status leaves the status null, which is not
                // equal to LOADING and so hides the overlay.
                if (viewModelValidateSimResultGetValue != null) {
                    // read viewModel.validateSimResult.getValue().getStatus()
                    viewModelValidateSimResultGetStatus = viewModelValidateSimResultGetValue.getStatus();
                }


                // read viewModel.validateSimResult.getValue().getStatus() == Status.LOADING
                viewModelValidateSimResultGetStatusLOADING = (viewModelValidateSimResultGetStatus) == (Status.LOADING);
            // Records which branch of the visibility choice was taken, in the local copy of the
            // flags only.
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelValidateSimResultGetStatusLOADING) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.validateSimResult.getValue().getStatus() == Status.LOADING ? 0 : 8
                viewModelVisibility = ((viewModelValidateSimResultGetStatusLOADING) ? (0x0) : (0x8));
        }
        // The include gets the model only when the model or full-rebind bit changed, not on a
        // LiveData update alone.
        if ((dirtyFlags & 0xcL) != 0) {

            this.enterImsiLayout.setViewModel(viewModel);
        }
        // Example: a status of LOADING gives 0 (View.VISIBLE); any other status, or no value at
        // all, gives 8 (View.GONE).
        if ((dirtyFlags & 0xeL) != 0) {

            this.progressBar.setVisibility(viewModelVisibility);
        }
        // Runs after the include's model is set, so the include binds against the new model in the
        // same pass.
        executeBindingsOn(enterImsiLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): enterImsiLayout
        flag 1 (0x2L): viewModel.validateSimResult
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.validateSimResult.getValue().getStatus() == Status.LOADING ? 0 : 8
        flag 5 (0x20L): viewModel.validateSimResult.getValue().getStatus() == Status.LOADING ? 0 : 8
    flag mapping end*/
}
