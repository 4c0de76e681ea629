/*
 * Drives the FrameLayout container's visibility from a BaseViewModel's isShowing flag. setVariable
 * stores the model and sets bit 2, invalidateAll sets bit 4, and a change to isShowing in slot 0
 * sets bit 1. executeBindings takes and clears these bits, registers isShowing, and writes the
 * visibility when any of the three is set.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import my.beeline.hub.ui.common.base.BaseViewModel;

public final class VisibilityBinding extends FrameLayoutBinding {

    /**
     * Starts at 0, and the constructor does not call invalidateAll. hasPendingBindings therefore
     * stays false, and nothing is bound until setVariable or invalidateAll sets a bit.
     */
    public long dirtyFlags;

    public VisibilityBinding(DataBindingComponent bindingComponent, View root, FrameLayout container) {
        super(bindingComponent, root, container);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelIsShowingViewVISIBLEViewGONE = 0;
        BaseViewModel viewModel = this.mViewModel;

        ObservableBoolean viewModelIsShowing = null;


        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelIsShowing = viewModel.isShowing;
            }
            // Slot 0 is the only slot that onFieldChange handles. A null model registers null.
            this.updateRegistration(0, viewModelIsShowing);
            boolean viewModelIsShowingGet = false;

            if (viewModelIsShowing != null) {
                viewModelIsShowingGet = viewModelIsShowing.get();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelIsShowingGet) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // For example, isShowing true gives VISIBLE. False, or a null model or field, gives
            // GONE.
            viewModelIsShowingViewVISIBLEViewGONE = viewModelIsShowingGet ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            this.container.setVisibility(viewModelIsShowingViewVISIBLEViewGONE);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        ObservableBoolean viewModelIsShowing = (ObservableBoolean) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which is safe because bit 4 alone satisfies the 0x7 mask
            // that guards the write.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // Any set bit counts as pending work.
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (6 == variableId) {
            // A value that is not a BaseViewModel throws ClassCastException, and ids other than 6
            // return false without changing state.
            this.mViewModel = (BaseViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
            return true;
        }
        return false;
    }

}
