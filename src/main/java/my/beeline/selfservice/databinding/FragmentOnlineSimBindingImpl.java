/*
 * Concrete binding that shows or hides one FrameLayout depending on whether the view model's
 * orderInfo LiveData holds a value. A change comes from setViewModel or from a LiveData update
 * through onFieldChange, and it sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes the bits, moves the LiveData observer to the current model and sets the visibility.
 * mDirtyFlags is shared state, and each read or write of it happens under synchronized(this).
 */
package my.beeline.selfservice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;

import my.beeline.selfservice.BR;
import my.beeline.selfservice.R;
import my.beeline.selfservice.ui.buynumber.onlinesim.BaseOrderInfoViewModel;

public class FragmentOnlineSimBindingImpl extends FragmentOnlineSimBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These are slot numbers in the bindings array for views that have ids. Slot 0 is the root
        // and slot 1 is the FrameLayout without an id, so the highest slot, 6, fits the array of 7
        // that mapBindings builds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.orderDetailsLayout, 3);
        sViewsWithIds.put(R.id.smart_sim_instructions, 4);
        sViewsWithIds.put(R.id.scanQRButton, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
    }
    @NonNull
    public final FrameLayout mboundView1;

    public FragmentOnlineSimBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and puts each view into the slot this table gives it,
        // then passes the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentOnlineSimBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because only orderInfo, at listener slot 0, is observed. The
        // toolbar binding is null if slot 2 was not found.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[3]
            , (ProgressBar) bindings[6]
            , (MaterialButton) bindings[5]
            , (TextView) bindings[4]
            , bindings[2] != null ? ToolbarSimpleBinding.bind((View) bindings[2]) : null
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        // The tag used to find this view while mapping is cleared, so the view carries no leftover
        // binding tag.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // This marks every dirty bit, so the first executeBindings computes the visibility even
        // before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the rebind-all bit, and the mask 0x7 in executeBindings includes it,
                // so every expression is recomputed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction until the first executeBindings, because
            // mDirtyFlags starts with all bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable exists in this layout; any other id leaves the binding
        // unchanged and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((BaseOrderInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseOrderInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the model as changed. notifyPropertyChanged then tells anyone
            // observing this binding's viewModel property.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the orderInfo LiveData registered in executeBindings; other ids are not
        // tracked and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOrderInfo((MutableLiveData<?>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOrderInfo(MutableLiveData<?> ViewModelOrderInfo, int fieldId) {
        // A LiveData update is reported with field id BR._all, so a new orderInfo value sets bit
        // 0x1 and causes a rebind.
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
            // The bits are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseOrderInfoViewModel viewModel = mViewModel;
        Object viewModelOrderInfoGetValue = null;
        LiveData<?> viewModelOrderInfo = null;
        boolean viewModelOrderInfoGetValueNull = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelOrderInfoGetValueViewVISIBLEViewGONE = 0;

        // Mask 0x7 covers all three bits, so a new model, a new orderInfo value or invalidateAll
        // each lead to a full recompute.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model, orderInfo stays null and the code below treats the info as
                // missing.
                if (viewModel != null) {
                    // read viewModel.orderInfo
                    viewModelOrderInfo = viewModel.orderInfo();
                }
                // Slot 0 is re-registered on each pass. A different or null LiveData replaces the
                // earlier observer, so updates from an old model stop.
                updateLiveDataRegistration(0, viewModelOrderInfo);


                // A null LiveData leaves the value null, so the container shows just as it does
                // when the LiveData holds no value yet.
                if (viewModelOrderInfo != null) {
                    // read viewModel.orderInfo.getValue()
                    viewModelOrderInfoGetValue = viewModelOrderInfo.getValue();
                }


                // read viewModel.orderInfo.getValue() == null
                viewModelOrderInfoGetValueNull = (viewModelOrderInfoGetValue) == (null);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelOrderInfoGetValueNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // the container is shown only while no order info has arrived
                androidxDatabindingViewDataBindingSafeUnboxViewModelOrderInfoGetValueViewVISIBLEViewGONE = ((ViewDataBinding.safeUnbox(viewModelOrderInfoGetValueNull)) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // For example, orderInfo with value null gives View.VISIBLE, and once an order object
            // arrives the next pass sets View.GONE.
            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelOrderInfoGetValueViewVISIBLEViewGONE);
        }
    }
    // 0x1: viewModel.orderInfo, 0x2: viewModel, 0x4: rebind all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
