/*
 * Binds Sim2CardConfirmViewModel to the confirmation screen, where only one view is driven: the
 * progressBar overlay follows the model's progress flag. Slot 0 subscribes to that
 * ObservableBoolean. Its notifications and setViewModel set dirty bits under the lock, and
 * executeBindings clears them, rereads progress and sets the overlay's visibility. The error views
 * and the WebView are only mapped into fields; this class never changes them.
 */
package my.beeline.hub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import my.beeline.hub.BR;

public class FragmentSim2cardConfirmBindingImpl extends FragmentSim2cardConfirmBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps a view that has no binding expression to its index in the 8-slot array.
        // Index 0 is the root and index 1 is progressBar, both found by tag.
        sViewsWithIds.put(my.beeline.hub.R.id.sv_main, 2);
        sViewsWithIds.put(my.beeline.hub.R.id.ll_error, 3);
        sViewsWithIds.put(my.beeline.hub.R.id.iv_error, 4);
        sViewsWithIds.put(my.beeline.hub.R.id.tv_error_title, 5);
        sViewsWithIds.put(my.beeline.hub.R.id.tv_error_message, 6);
        sViewsWithIds.put(my.beeline.hub.R.id.web_view, 7);
    }

    public FragmentSim2cardConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentSim2cardConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observable slot, used for viewModel.progress.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.webkit.WebView) bindings[7]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x7 mask that executeBindings tests, so this bit alone
                // forces the progress read and the visibility update.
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
        if (BR.viewModel == variableId) {
            setViewModel((my.beeline.hub.ui.beeline_pay_services.sim2card.confirm.Sim2CardConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable my.beeline.hub.ui.beeline_pay_services.sim2card.confirm.Sim2CardConfirmViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 also falls inside 0x7, so a new or null model rereads progress and moves the
            // slot-0 subscription to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // viewModel.progress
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelProgressViewVISIBLEViewGONE = 0;
        // The model is held as BaseViewModel, so getProgress comes from that base type and nothing
        // specific to the confirm model is bound.
        my.beeline.hub.ui.common.base.BaseViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelProgress = null;
        boolean viewModelProgressGet = false;


        // Any of bits 0-2 triggers the read. Example: setting progress to true gives flags 0x1,
        // get() returns true and progressBar becomes VISIBLE; with a null model the default false
        // makes it GONE.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
                    updateRegistration(0, viewModelProgress);

                    if (viewModelProgress != null) {
                        // read viewModel.progress.get()
                        viewModelProgressGet = viewModelProgress.get();
                    }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelProgressGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read viewModel.progress.get() ? View.VISIBLE : View.GONE
                    viewModelProgressViewVISIBLEViewGONE = viewModelProgressGet ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x7L) != 0) {

            this.progressBar.setVisibility(viewModelProgressViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flags 3-4 (0x8L-0x10L): viewModel.progress branches
    flag mapping end*/
}
