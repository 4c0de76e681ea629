/*
 * Binds an IMSI entry screen to a BaseOrderInfoViewModel in both directions. The view model's imsi
 * LiveData fills the edit text, and the change-SIM button is enabled only when that text is
 * exactly 10 characters long. Every edit in the field goes back to the view model through
 * onImsiTextChanged. Setters and LiveData callbacks only set bits in mDirtyFlags and request a
 * rebind; executeBindings later takes and clears those bits under the object's lock and updates
 * the views. Bit 0x1 stands for the imsi LiveData, 0x2 for the view model itself and 0x4 for a
 * full pass, which is also the only pass that installs the text watcher.
 */
package my.beeline.selfservice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import my.beeline.selfservice.BR;
import my.beeline.selfservice.R;

public class EnterImsiLayoutBindingImpl extends EnterImsiLayoutBinding implements my.beeline.selfservice.generated.callback.OnTextChanged.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that carry no binding expression are looked up by id and stored in slots 3 to 6 of
        // the bindings array, after the root and the two bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvDescription, 3);
        sViewsWithIds.put(R.id.sim_preview, 4);
        sViewsWithIds.put(R.id.imsi_prefix_text, 5);
        sViewsWithIds.put(R.id.imsi_text_input_layout, 6);
    }
    // listeners
    @Nullable
    public final my.beeline.selfservice.generated.callback.OnTextChanged mCallback1;

    public EnterImsiLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are resolved: 0 is the root LinearLayout, 1 the edit text, 2 the button, and
        // 3 to 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EnterImsiLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the only one, index 0, is the imsi LiveData
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.changeSimButton.setTag(null);
        this.imsiTextInputEditText.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new my.beeline.selfservice.generated.callback.OnTextChanged(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, yet 0x4 still falls inside the 0x7 mask, so the
                // next pass redoes every binding and also reinstalls the watcher.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((my.beeline.selfservice.ui.buynumber.onlinesim.BaseOrderInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable my.beeline.selfservice.ui.buynumber.onlinesim.BaseOrderInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Replacing the view model sets bit 0x2, so executeBindings re-reads imsi from the new
            // instance and registers its observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImsi((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImsi(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelImsi, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty; any other field id is
        // reported as unhandled.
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
            // The flags are copied and cleared under the lock, so changes that arrive during this
            // pass set fresh bits and cause another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelImsiLengthEquals10 = false;
        java.lang.CharSequence viewModelImsiGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelImsi = null;
        my.beeline.selfservice.ui.buynumber.onlinesim.BaseOrderInfoViewModel viewModel = mViewModel;
        int viewModelImsiLengthInt0 = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.imsi
                    viewModelImsi = viewModel.getImsi();
                }
                // Registers the current imsi LiveData as local field 0 so that its later changes
                // come back through onFieldChange.
                updateLiveDataRegistration(0, viewModelImsi);


                if (viewModelImsi != null) {
                    // read viewModel.imsi.getValue()
                    viewModelImsiGetValue = viewModelImsi.getValue();
                }


                // A null view model, LiveData or value leaves the length at 0, so the button ends
                // up disabled and the field receives null text.
                if (viewModelImsiGetValue != null) {
                    // read viewModel.imsi.getValue().length()
                    viewModelImsiLengthInt0 = viewModelImsiGetValue.length();
                }


                // read (viewModel.imsi.getValue().length()) == (10)
                viewModelImsiLengthEquals10 = (viewModelImsiLengthInt0) == (10);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.changeSimButton.setEnabled(viewModelImsiLengthEquals10);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imsiTextInputEditText, viewModelImsiGetValue);
        }
        // The watcher is set only on a full pass (bit 0x4), that is, on the first binding or after
        // invalidateAll, and not on every imsi change.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.imsiTextInputEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback1, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
    }
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        my.beeline.selfservice.ui.buynumber.onlinesim.BaseOrderInfoViewModel viewModel = mViewModel;



        // The view model is read once into a local variable; when none is set, the typed text is
        // dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onImsiTextChanged(callbackArg_0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.imsi
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
