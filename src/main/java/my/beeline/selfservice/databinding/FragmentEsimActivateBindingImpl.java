/*
 * Shows eSIM activation progress from a BaseEsimViewModel's esimCertificateResult LiveData.
 * setViewModel or a LiveData change sets a bit in mDirtyFlags and requests a rebind, and
 * executeBindings then reads the current Result's data pair and checks whether its first String is
 * null. A null first value, or a missing model, value or data, shows the FrameLayout overlay,
 * hides the ProgressBar and picks the esim_activating_qr text. A present first value does the
 * reverse and picks esim_activating.
 */
package my.beeline.selfservice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import my.beeline.selfservice.BR;
import my.beeline.selfservice.R;

public class FragmentEsimActivateBindingImpl extends FragmentEsimActivateBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four views are found by id into slots 4 to 7; slots 0 to 3 are the root LinearLayout,
        // the ProgressBar, the FrameLayout and the TextView cast in the constructor. No includes
        // are passed, so the toolbar view is wrapped separately.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(my.beeline.selfservice.R.id.toolbar_layout, 4);
        sViewsWithIds.put(my.beeline.selfservice.R.id.esimQR, 5);
        sViewsWithIds.put(my.beeline.selfservice.R.id.actionButtonsLayout, 6);
        sViewsWithIds.put(my.beeline.selfservice.R.id.saveQRButton, 7);
    }
    // views
    @NonNull
    public final android.widget.ProgressBar progressBar2;
    /**
     * Slot 2; visible only while the certificate's first value is null.
     */
    @NonNull
    public final android.widget.FrameLayout progressBar3;
    /**
     * Slot 3; its text switches between the two activation strings.
     */
    @NonNull
    public final android.widget.TextView textView;

    public FragmentEsimActivateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 3 are views updated by bindings, and 4 to 7 are views found only by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentEsimActivateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable, field 0, which is the certificate LiveData. The toolbar is wrapped with
        // ToolbarSimpleBinding.bind only when its view exists, otherwise it is null.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , bindings[4] != null ? my.beeline.selfservice.databinding.ToolbarSimpleBinding.bind((android.view.View) bindings[4]) : null
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.progressBar2 = (android.widget.ProgressBar) bindings[1];
        this.progressBar2.setTag(null);
        this.progressBar3 = (android.widget.FrameLayout) bindings[2];
        this.progressBar3.setTag(null);
        this.textView = (android.widget.TextView) bindings[3];
        this.textView.setTag(null);
        setRootTag(root);
        // Initial full bind, so visibility and text are set even before a model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; it lies inside the 0x7 mask that guards all the work
                // in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((my.beeline.selfservice.ui.buynumber.esim.BaseEsimViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable my.beeline.selfservice.ui.buynumber.esim.BaseEsimViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks the model; any of 0x1, 0x2 or 0x4 re-runs the whole binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The object is the LiveData registered under field 0 in executeBindings.
                return onChangeViewModelEsimCertificateResult((androidx.lifecycle.MutableLiveData<my.beeline.selfservice.entity.Result<? extends kotlin.Pair<java.lang.String, android.graphics.Bitmap>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEsimCertificateResult(androidx.lifecycle.MutableLiveData<my.beeline.selfservice.entity.Result<? extends kotlin.Pair<java.lang.String, android.graphics.Bitmap>>> ViewModelEsimCertificateResult, int fieldId) {
        switch (fieldId) {
            // Only the all-properties change counts; 0x1 marks the LiveData value as changed.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
            // The flags are taken and cleared under the lock, so updates made during binding set
            // new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<? extends my.beeline.selfservice.entity.Result<? extends kotlin.Pair<java.lang.String, android.graphics.Bitmap>>> viewModelEsimCertificateResult = null;
        my.beeline.selfservice.ui.buynumber.esim.BaseEsimViewModel viewModel = mViewModel;
        java.lang.String pairFirstAsString = null;
        int viewModelEsimCertificateResultNullBooleanViewVISIBLEViewGONE = 0;
        my.beeline.selfservice.entity.Result<? extends kotlin.Pair<java.lang.String, android.graphics.Bitmap>> viewModelEsimCertificateResultGetValue = null;
        int viewModelEsimCertificateResultNullViewGONEViewVISIBLE = 0;
        kotlin.Pair<java.lang.String, android.graphics.Bitmap> viewModelEsimCertificateResultGetValueGetData = null;
        boolean pairFirstAsStringNull = false;
        java.lang.String textViewAndroidStringEsimActivatingTextViewAndroidStringEsimActivatingQrTextViewAndroidStringEsimActivating_ = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.esimCertificateResult()
                    viewModelEsimCertificateResult = viewModel.esimCertificateResult();
                }
                // Observes the current model's LiveData under field 0; a new model moves the
                // observation and a null one drops it.
                updateLiveDataRegistration(0, viewModelEsimCertificateResult);


                if (viewModelEsimCertificateResult != null) {
                    // read viewModel.esimCertificateResult().getValue()
                    viewModelEsimCertificateResultGetValue = viewModelEsimCertificateResult.getValue();
                }


                // A null at any step (model, LiveData, value or data) leaves pairFirstAsString
                // null, which counts the same as a null first value.
                if (viewModelEsimCertificateResultGetValue != null) {
                    // read viewModel.esimCertificateResult().getValue().getData()
                    viewModelEsimCertificateResultGetValueGetData = viewModelEsimCertificateResultGetValue.getData();
                }


                // component1 is Kotlin's accessor for Pair.first; the Bitmap in the second slot is
                // not read here.
                if (viewModelEsimCertificateResultGetValueGetData != null) {
                    // read viewModel.esimCertificateResult().getValue().getData().getFirst()
                    pairFirstAsString = viewModelEsimCertificateResultGetValueGetData.component1();
                }
                // read viewModel.esimCertificateResult().getValue().getData().getFirst() == null
                pairFirstAsStringNull = (pairFirstAsString) == (null);
            // Records the branch taken in the local flags, three bits for each side.
            if((dirtyFlags & 0x7L) != 0) {
                if(pairFirstAsStringNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.esimCertificateResult().getValue().getData().getFirst() == null ? View.GONE : View.VISIBLE
                viewModelEsimCertificateResultNullViewGONEViewVISIBLE = ((pairFirstAsStringNull) ? (8) : (0));
                // read viewModel.esimCertificateResult().getValue().getData().getFirst() == null ? View.VISIBLE : View.GONE
                viewModelEsimCertificateResultNullBooleanViewVISIBLEViewGONE = ((pairFirstAsStringNull) ? (0) : (8));
                // read viewModel.esimCertificateResult().getValue().getData().getFirst() == null ? @string/esim_activating_qr : @string/esim_activating
                textViewAndroidStringEsimActivatingTextViewAndroidStringEsimActivatingQrTextViewAndroidStringEsimActivating_ = ((pairFirstAsStringNull) ? (this.textView.getResources().getString(R.string.esim_activating_qr)) : (this.textView.getResources().getString(R.string.esim_activating)));
        }
        // Example: a Result whose data pair has a non-null String gives the ProgressBar 0
        // (visible), the overlay 8 (gone) and the esim_activating text; a Result with null data
        // gives the opposite.
        if ((dirtyFlags & 0x7L) != 0) {

            this.progressBar2.setVisibility(viewModelEsimCertificateResultNullViewGONEViewVISIBLE);
            this.progressBar3.setVisibility(viewModelEsimCertificateResultNullBooleanViewVISIBLEViewGONE);
            // TextViewBindingAdapter leaves the text untouched when the new value equals the
            // current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, textViewAndroidStringEsimActivatingTextViewAndroidStringEsimActivatingQrTextViewAndroidStringEsimActivating_);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.esimCertificateResult()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flags 3, 5, 7 (0x8L, 0x20L, 0x80L): viewModel.esimCertificateResult().getValue().getData().getFirst() != null
        flags 4, 6, 8 (0x10L, 0x40L, 0x100L): viewModel.esimCertificateResult().getValue().getData().getFirst() == null
    flag mapping end*/
}
