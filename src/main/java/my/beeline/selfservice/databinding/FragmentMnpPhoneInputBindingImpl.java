/*
 * Binds the MNP phone-entry screen to an MNPNumberInputViewModel. The view model's phoneNumber
 * LiveData fills the number field, and its numberInputResult LiveData switches between the
 * continue button and the progress bar. Typing and tapping continue are passed back to the view
 * model. Each change sets a bit in mDirtyFlags and asks for a rebind: 0x1 for the phoneNumber
 * LiveData, 0x2 for the numberInputResult LiveData, 0x4 for a new view model and 0x8 for a full
 * refresh. executeBindings then takes and clears the bits and updates only the views those bits
 * cover.
 */
package my.beeline.selfservice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import my.beeline.selfservice.BR;
import my.beeline.selfservice.R;

public class FragmentMnpPhoneInputBindingImpl extends FragmentMnpPhoneInputBinding implements my.beeline.selfservice.generated.callback.OnTextChanged.Listener, my.beeline.selfservice.generated.callback.OnClickListener.Listener {

    /**
     * Maps the ids of views that carry no binding tag to their slot in the array built by
     * mapBindings: slot 4 is the toolbar include, 5 mnp_number_text and 6
     * number_text_input_layout.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 4);
        sViewsWithIds.put(R.id.mnp_number_text, 5);
        sViewsWithIds.put(R.id.number_text_input_layout, 6);
    }
    /**
     * Pending-update bits, read and cleared only under the object lock; -1 marks everything
     * pending until the constructor's invalidateAll replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;
    // OnClickListener
    @Nullable
    public final my.beeline.selfservice.generated.callback.OnClickListener mCallback2;
    // OnTextChanged
    @Nullable
    public final my.beeline.selfservice.generated.callback.OnTextChanged mCallback1;

    /**
     * mapBindings walks the root and returns a seven-slot array, indexes 0 to 6, which the private
     * constructor unpacks by position.
     */
    public FragmentMnpPhoneInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentMnpPhoneInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData slots this binding observes, matching local field ids 0
        // and 1 in onFieldChange; slot 4 is wrapped in a ToolbarSimpleBinding only when that view
        // exists, otherwise null is passed.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[3]
            , (bindings[4] != null) ? my.beeline.selfservice.databinding.ToolbarSimpleBinding.bind((android.view.View) bindings[4]) : null
            );
        this.continueButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.numberTextInputEditText.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new my.beeline.selfservice.generated.callback.OnTextChanged(this, 1);
        // Source ids 1 and 2 come back as sourceId in the two _internalCallback methods, which
        // ignore them because each handles one source.
        mCallback2 = new my.beeline.selfservice.generated.callback.OnClickListener(this, 2);
        // Comes after both callbacks are created, because the 0x8 pass it schedules attaches
        // mCallback1 and mCallback2 to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: 0x8 alone satisfies every mask tested in
                // executeBindings (0xf, 0xd, 0xe and 0x8).
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id changes nothing and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((my.beeline.selfservice.ui.mnp.numberinput.MNPNumberInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable my.beeline.selfservice.ui.mnp.numberinput.MNPNumberInputViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 makes the next pass re-read both LiveData fields from the new view model and
            // re-register them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots passed to updateLiveDataRegistration in executeBindings: 0
        // is the phoneNumber LiveData and 1 the numberInputResult LiveData.
        switch (localFieldId) {
            case 0 :
                return onViewModelFieldChanged(fieldId);
            case 1 :
                return onViewModelNumberInputResultGetValue((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelFieldChanged(int fieldId) {
        // Only a BR._all notice marks the slot dirty; any other field id returns false and sets no
        // bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelNumberInputResultGetValue(androidx.lifecycle.MutableLiveData ViewModelNumberInputResultGetValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while the views are
        // being updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelNumberInputResultDataStatusGetLoadingVi = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPhoneNumber = null;
        my.beeline.selfservice.entity.Result viewModelNumberInputResultGetValue = null;
        androidx.lifecycle.LiveData viewModelNumberInputResult = null;
        java.lang.String viewModelPhoneNumberGetValue = null;
        my.beeline.selfservice.entity.Status viewModelNumberInputResultDataStatus = null;
        my.beeline.selfservice.ui.mnp.numberinput.MNPNumberInputViewModel viewModel = mViewModel;
        boolean viewModelNumberInputResultDataStatusLoading = false;
        int viewModelNumberInputResultDataStatusGetLoadingVi1 = 0;

        // Example: after setViewModel the flags are 0x4, so both blocks below run; when only
        // numberInputResult posts a value the flags are 0x2, which matches 0xe but not 0xd, so the
        // visibilities are recomputed and the phone text is left alone.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneNumber
                        viewModelPhoneNumber = viewModel.getPhoneNumber();
                    }
                    // Slot 0 now tracks whatever LiveData the current view model returns, so its
                    // later values reach onFieldChange with id 0.
                    updateLiveDataRegistration(0, viewModelPhoneNumber);


                    if (viewModelPhoneNumber != null) {
                        // read viewModel.phoneNumber.getValue()
                        viewModelPhoneNumberGetValue = viewModelPhoneNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.numberInputResult
                        viewModelNumberInputResult = viewModel.getNumberInputResult();
                    }
                    updateLiveDataRegistration(1, viewModelNumberInputResult);


                    if (viewModelNumberInputResult != null) {
                        // read viewModel.numberInputResult.getValue()
                        viewModelNumberInputResultGetValue = (my.beeline.selfservice.entity.Result) viewModelNumberInputResult.getValue();
                    }


                    // A null view model, LiveData, value or status leaves the status null, which
                    // counts as not loading.
                    if (viewModelNumberInputResultGetValue != null) {
                        // read viewModel.numberInputResult.getValue().getStatus()
                        viewModelNumberInputResultDataStatus = viewModelNumberInputResultGetValue.getStatus();
                    }


                    // read viewModel.numberInputResult.getValue().getStatus() == Status.LOADING
                    viewModelNumberInputResultDataStatusLoading = (viewModelNumberInputResultDataStatus) == (my.beeline.selfservice.entity.Status.LOADING);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelNumberInputResultDataStatusLoading) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.numberInputResult.getValue().getStatus() == Status.LOADING ? View.GONE : View.VISIBLE
                    viewModelNumberInputResultDataStatusGetLoadingVi1 = ((viewModelNumberInputResultDataStatusLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.numberInputResult.getValue().getStatus() == Status.LOADING ? View.VISIBLE : View.GONE
                    viewModelNumberInputResultDataStatusGetLoadingVi = ((viewModelNumberInputResultDataStatusLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Status LOADING hides the continue button and shows the progress bar; any other status,
        // or none, does the reverse.
        if ((dirtyFlags & 0xeL) != 0) {

            this.continueButton.setVisibility(viewModelNumberInputResultDataStatusGetLoadingVi1);
            this.progressBar.setVisibility(viewModelNumberInputResultDataStatusGetLoadingVi);
        }
        // Only invalidateAll sets 0x8, so the listeners are attached on the first pass and on full
        // refreshes, never on an ordinary data change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.continueButton.setOnClickListener(mCallback2);
            // Only the on-text-changed slot is filled; with no inverse listener, typed text
            // reaches the view model only through onPhoneTextChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.numberTextInputEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback1, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        // Runs when phoneNumber changed, when the view model was replaced or on a full refresh;
        // with no view model, null text is passed to the field.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberTextInputEditText, viewModelPhoneNumberGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        my.beeline.selfservice.ui.mnp.numberinput.MNPNumberInputViewModel viewModel = mViewModel;



        // mViewModel is read once into a local, so the null check and the call see the same object
        // even if another thread replaces it; with no view model the text is dropped, and only the
        // new text is forwarded, not the three int arguments.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onPhoneTextChanged(callbackArg_0);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        my.beeline.selfservice.ui.mnp.numberinput.MNPNumberInputViewModel viewModel = mViewModel;



        // The same single read of mViewModel applies here: a click with no view model does
        // nothing, otherwise initiateMnp is called.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.initiateMnp();
        }
    }
}
