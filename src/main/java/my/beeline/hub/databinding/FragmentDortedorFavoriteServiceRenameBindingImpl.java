/*
 * Binds the rename fragment layout to a DorteDorFavoriteServiceRenameViewModel. The only bound
 * expression shows or hides a FrameLayout according to the view model's progress flag. Setting the
 * view model, or a change to that flag, sets bits in mDirtyFlags (0x1 progress, 0x2 view model,
 * 0x4 full rebind) and requests a rebind. executeBindings then reads and clears the bits and sets
 * the frame's visibility. The text fields and save button are only located by id and receive no
 * bindings or listeners here.
 */
package my.beeline.hub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import my.beeline.hub.BR;

public class FragmentDortedorFavoriteServiceRenameBindingImpl extends FragmentDortedorFavoriteServiceRenameBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 the bound FrameLayout, and 2 to 4 the id views below; there
        // are no included layouts, so null is passed to mapBindings in their place.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(my.beeline.hub.R.id.et_old_name, 2);
        sViewsWithIds.put(my.beeline.hub.R.id.et_new_name, 3);
        sViewsWithIds.put(my.beeline.hub.R.id.btn_save, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView1;

    public FragmentDortedorFavoriteServiceRenameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentDortedorFavoriteServiceRenameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, the progress flag; the three views come from slots 4, 3
        // and 2.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The first pass reads the view model, if one is set, and sets the frame's visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the full-rebind bit replaces any other pending bits.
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
        // There are no included bindings, so only this binding's own flags matter.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable id taken; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((my.beeline.hub.ui.beeline_pay_services.categories.favorites.rename.DorteDorFavoriteServiceRenameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable my.beeline.hub.ui.beeline_pay_services.categories.favorites.rename.DorteDorFavoriteServiceRenameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read progress from the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.databinding.ObservableBoolean ViewModelProgress, int fieldId) {
        // Only a whole-object change notification on the progress flag sets bit 0x1; other field
        // ids return false.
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
            // Copies and clears the flags under the lock, so changes made during the pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        my.beeline.hub.ui.beeline_pay_services.categories.favorites.rename.DorteDorFavoriteServiceRenameViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelProgressViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelProgress = false;
        androidx.databinding.ObservableBoolean viewModelProgress = null;

        // Any of the three bits re-reads progress; for example, both a new view model (0x2) and a
        // progress change (0x1) land here.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.getProgress();
                }
                // Points slot 0 at the current progress observable, so its changes reach
                // onFieldChange.
                updateRegistration(0, viewModelProgress);


                if (viewModelProgress != null) {
                    // read viewModel.progress.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelProgress = viewModelProgress.get();
                }
            // The extra bits 0x10 and 0x8 record, only in the local copy, which visibility branch
            // was taken.
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelProgress) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // true gives View.VISIBLE; false, including the case of a null view model or null
                // progress, gives View.GONE, which also removes the frame from layout.
                androidxDatabindingViewDataBindingSafeUnboxViewModelProgressViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxViewModelProgress ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
