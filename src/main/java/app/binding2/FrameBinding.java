/*
 * Shows or hides a single root FrameLayout according to the progress flag of a BaseViewModel.
 * setState stores the model and marks bit 0x2, a change of the observed ObservableBoolean marks
 * 0x1 through slot 0, and the constructor's invalidateAll marks 0x4. executeBindings then reads
 * the flag again and applies VISIBLE or GONE.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import my.beeline.hub.BR;
import my.beeline.hub.ui.common.base.BaseViewModel;

public final class FrameBinding extends AbstractFrameBinding {

    /**
     * -1 sets every bit, so the binding counts as pending until invalidateAll replaces the value
     * with 0x4.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout frame;

    public FrameBinding(View root, DataBindingComponent bindingComponent) {
        // One observable slot is enough because only the progress flag is registered, at slot 0.
        super(bindingComponent, root, 1);
        // With a count of 1 and no id map, the returned array holds only the root, which is the
        // FrameLayout.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 6 must be a BaseViewModel or the cast throws; any other id returns false.
        if (6 == variableId) {
            setState((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setState(BaseViewModel State) {
        this.state = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int stateIsVisibleViewVISIBLEViewGONE = 0;
        ObservableBoolean stateIsVisible = null;
        BaseViewModel state = this.state;
        boolean stateIsVisibleGet = false;

        // 0x7 joins all three bits, so a flag change, a new state and a full invalidation each
        // lead to the same re-read and visibility update.
        if ((dirtyFlags & 0x7L) != 0) {



                if (state != null) {
                    // read state.progress
                    stateIsVisible = state.getProgress();
                }
            // Re-registering on each pass follows a replaced state to its own progress flag;
            // passing null releases the previous flag.
            updateRegistration(0, stateIsVisible);


                if (stateIsVisible != null) {
                    // read state.isVisible.get()
                    stateIsVisibleGet = stateIsVisible.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(stateIsVisibleGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read state.isVisible.get() ? View.VISIBLE : View.GONE
                stateIsVisibleViewVISIBLEViewGONE = ((stateIsVisibleGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.frame.setVisibility(stateIsVisibleViewVISIBLEViewGONE);
        }
    }
    // flag mapping
        // flag 0 (0x1L): state.isVisible
        // flag 1 (0x2L): state
        // flag 2 (0x4L): null
        // flag 3 (0x8L): state.isVisible.get() ? View.VISIBLE : View.GONE
        // flag 4 (0x10L): state.isVisible.get() ? View.VISIBLE : View.GONE
}
