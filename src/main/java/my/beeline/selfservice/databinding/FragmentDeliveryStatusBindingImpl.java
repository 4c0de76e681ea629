/*
 * Keeps the delivery-status screen in step with three LiveData streams from
 * BaseOrderInfoViewModel: order info, SIM validation and purchase cancellation. setViewModel,
 * invalidateAll and the onChange handlers record changes as bits in mDirtyFlags. executeBindings
 * then takes and clears those bits, reads the current Result values and sets the visibility of the
 * status area, the IMSI entry block, the actions area and the progress overlay. The included IMSI
 * layout shares the view model and lifecycle owner, and it is rebound at the end of each pass.
 */
package my.beeline.selfservice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import my.beeline.selfservice.BR;
import my.beeline.selfservice.R;
import my.beeline.selfservice.entity.Result;
import my.beeline.selfservice.entity.Status;
import my.beeline.selfservice.entity.number.DeliveryStatus;
import my.beeline.selfservice.ui.buynumber.onlinesim.BaseOrderInfoViewModel;

public class FragmentDeliveryStatusBindingImpl extends FragmentDeliveryStatusBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots. The include tagged enter_imsi_layout inside the view at slot 1 is
        // bound into slot 6, which becomes enterImsiBlock.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"enter_imsi_layout"},
            new int[] {6},
            new int[] {R.layout.enter_imsi_layout});
        // These views are found by id rather than by binding tag, and each is mapped to its slot
        // in the bindings array. Slots 0 to 4 are the tagged containers and the progress overlay.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_block, 5);
        sViewsWithIds.put(R.id.deliveryIcon, 7);
        sViewsWithIds.put(R.id.deliveryTitle, 8);
        sViewsWithIds.put(R.id.orderDetailsLayout, 9);
        sViewsWithIds.put(R.id.refreshStatusButton, 10);
        sViewsWithIds.put(R.id.cancelButton, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout statusLayout;
    @NonNull
    public final android.widget.LinearLayout actionsLayout;

    public FragmentDeliveryStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDeliveryStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots, matching local field ids 0 to 3 as handled in onFieldChange.
        super(bindingComponent, root, 4
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (my.beeline.selfservice.databinding.EnterImsiLayoutBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , bindings[5] != null ? my.beeline.selfservice.databinding.ToolbarSimpleBinding.bind((android.view.View) bindings[5]) : null
            );
        // Links the included binding to this one, so a rebind that it requests is routed through
        // this binding.
        setContainedBinding(this.enterImsiBlock);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.statusLayout = (android.widget.LinearLayout) bindings[2];
        this.statusLayout.setTag(null);
        this.actionsLayout = (android.widget.LinearLayout) bindings[3];
        this.actionsLayout.setTag(null);
        this.progressBar.setTag(null);
        // Stores this binding on the root so a later bind on the same view can find it.
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing. 0x20 alone is enough because every branch in
                // executeBindings tests a mask that contains it, directly or through bits derived
                // from it.
                mDirtyFlags = 0x20L;
        }
        // The included layout keeps its own flags, so it has to be invalidated separately.
        enterImsiBlock.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Changes count as pending if either this binding or the included IMSI binding still has
        // work to apply.
        if (enterImsiBlock.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false, so the caller knows
        // it was not set here.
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
        // The field is written before the dirty bit is set, so the pass requested below reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 falls inside masks 0x3d, 0x31 and 0x30. A new model therefore re-reads all
            // three streams and is passed on to the IMSI block.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData observed by the included layout follows the same lifecycle as
        // this screen.
        enterImsiBlock.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the ids given to updateLiveDataRegistration in executeBindings: 0 is
        // order info, 2 is SIM validation, 3 is cancellation. Slot 1 belongs to the IMSI block.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderInfo(fieldId);
            case 1 :
                return onChangeEnterImsiBlock(fieldId);
            case 2 :
                return onChangeValidateSimResult(fieldId);
            case 3 :
                // cancelPurchaseResult
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    /**
     * Each handler sets its own bit under the lock and reports the change as relevant to this
     * layout.
     */
    public final boolean onChangeOrderInfo(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeEnterImsiBlock(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeValidateSimResult(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared under one lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BaseOrderInfoViewModel viewModel = mViewModel;
        int enterImsiVisibility = 0;
        LiveData orderInfo;
        Result orderInfoValue;
        boolean orderInfoMissing;
        boolean orderInfoLoading;
        int statusLayoutVisibility;
        // 0x3d covers every source bit except 0x2. A change to order info, SIM validation,
        // cancellation, the model, or a full invalidation all re-read order info.
        if ((dirtyFlags & 0x3dL) != 0L) {
            if (viewModel != null) {
                orderInfo = viewModel.orderInfo();
            } else {
                orderInfo = null;
            }
            // Registering slot 0 subscribes this binding to the order info LiveData. Passing null
            // drops the previous subscription.
            updateLiveDataRegistration(0, orderInfo);
            if (orderInfo != null) {
                orderInfoValue = (Result) orderInfo.getValue();
            } else {
                orderInfoValue = null;
            }
            long orderFlags = dirtyFlags & 0x31L;
            if (orderFlags != 0L) {
                orderInfoMissing = orderInfoValue == null;
                if (orderFlags != 0L) {
                    // Chooses which later branches run. A null Result sets 0x80000, 0x8000 and
                    // 0x80 (557184); a present one sets 0x40000, 0x4000 and 0x40 (278592). Only
                    // 0x40000 and 0x4000 are tested below, so order data is read only when a
                    // Result exists.
                    dirtyFlags |= orderInfoMissing ? 557184L : 278592L;
                }
                statusLayoutVisibility = orderInfoMissing ? View.GONE : View.VISIBLE;
            } else {
                orderInfoMissing = false;
                statusLayoutVisibility = View.VISIBLE;
            }
            // A missing Result counts as not loading. 0x200 or 0x100 then records whether order
            // info is loading.
            orderInfoLoading = (orderInfoValue != null ? orderInfoValue.getStatus() : null) == Status.LOADING;
            if ((dirtyFlags & 0x3dL) != 0L) {
                if (orderInfoLoading) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            orderInfo = null;
            orderInfoValue = null;
            orderInfoLoading = false;
            statusLayoutVisibility = View.VISIBLE;
            orderInfoMissing = false;
        }
        DeliveryStatus orderData;
        boolean orderDataMissing;
        // first holds the SIM validation state, later also the order loading state
        boolean simOrOrderLoading;
        // Mask 0x44100: order data is needed when a Result exists, and SIM validation is needed
        // when order info is not loading.
        if ((dirtyFlags & 0x44100L) != 0L) {
            if ((dirtyFlags & 0x44000L) != 0L) {
                if (viewModel != null) {
                    orderInfo = viewModel.orderInfo();
                }
                updateLiveDataRegistration(0, orderInfo);
                if (orderInfo != null) {
                    orderInfoValue = (Result) orderInfo.getValue();
                }
                if (orderInfoValue != null) {
                    // getData is cast to DeliveryStatus, so any other data type in the Result
                    // makes this pass throw ClassCastException.
                    orderData = (DeliveryStatus) orderInfoValue.getData();
                } else {
                    orderData = null;
                }
                orderDataMissing = orderData == null;
                // 0x400 and 0x1000 mark that data exists, so canProgressWithOrder must be read for
                // the actions and IMSI areas. 0x800 and 0x2000 mark that it is missing.
                if ((dirtyFlags & 0x40000L) != 0L) {
                    if (orderDataMissing) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x4000L) != 0L) {
                    if (orderDataMissing) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            } else {
                orderData = null;
                orderDataMissing = false;
            }
            // The SIM validation stream is read and observed only when order info is not loading,
            // because in that case the overlay is shown regardless.
            if ((0x100L & dirtyFlags) != 0L) {
                LiveData validateSimResult;
                if (viewModel != null) {
                    validateSimResult = viewModel.validateSimResult();
                } else {
                    validateSimResult = null;
                }
                updateLiveDataRegistration(2, validateSimResult);
                Result validateSimValue;
                if (validateSimResult != null) {
                    validateSimValue = (Result) validateSimResult.getValue();
                } else {
                    validateSimValue = null;
                }
                simOrOrderLoading = (validateSimValue != null ? validateSimValue.getStatus() : null) == Status.LOADING;
            } else {
                simOrOrderLoading = false;
            }
        } else {
            orderData = null;
            orderDataMissing = false;
            simOrOrderLoading = false;
        }
        long loadingFlags = dirtyFlags & 0x3dL;
        if (loadingFlags != 0L) {
            // Combines both states. If order info is LOADING the result is true without consulting
            // SIM validation; otherwise the SIM validation status decides. 0x100000 is set only
            // when neither is loading.
            if (orderInfoLoading) {
                simOrOrderLoading = true;
            }
            if (loadingFlags != 0L) {
                if (simOrOrderLoading) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        } else {
            simOrOrderLoading = false;
        }
        int imsiVisibility;
        int actionsVisibility;
        if ((0x1400L & dirtyFlags) != 0L) {
            boolean canProgressWithOrder;
            if (orderData != null) {
                canProgressWithOrder = orderData.getCanProgressWithOrder();
            } else {
                canProgressWithOrder = false;
            }
            if ((dirtyFlags & 0x1000L) != 0L) {
                dirtyFlags |= canProgressWithOrder ? 131072L : 65536L;
            }
            if ((dirtyFlags & 0x400L) != 0L) {
                dirtyFlags |= canProgressWithOrder ? 33554432L : 16777216L;
            }
            // With data present, canProgressWithOrder true gives IMSI VISIBLE and actions GONE,
            // and false gives IMSI GONE and actions VISIBLE. The bits set just above are not
            // tested again.
            imsiVisibility = (dirtyFlags & 0x1000L) != 0L && !canProgressWithOrder ? View.GONE : View.VISIBLE;
            actionsVisibility = (dirtyFlags & 0x400L) != 0L && canProgressWithOrder ? View.GONE : View.VISIBLE;
        } else {
            // 0 is View.VISIBLE. The checks further down settle the final values.
            actionsVisibility = 0;
            imsiVisibility = 0;
        }
        // first holds the cancellation state, later any loading state
        boolean anyLoading;
        // Cancellation is read and observed only when neither order info nor SIM validation is
        // loading.
        if ((dirtyFlags & 0x100000L) != 0L) {
            LiveData cancelPurchaseResult;
            if (viewModel != null) {
                cancelPurchaseResult = viewModel.cancelPurchaseResult();
            } else {
                cancelPurchaseResult = null;
            }
            updateLiveDataRegistration(3, cancelPurchaseResult);
            Result cancelPurchaseValue;
            if (cancelPurchaseResult != null) {
                cancelPurchaseValue = (Result) cancelPurchaseResult.getValue();
            } else {
                cancelPurchaseValue = null;
            }
            anyLoading = (cancelPurchaseValue != null ? cancelPurchaseValue.getStatus() : null) == Status.LOADING;
        } else {
            anyLoading = false;
        }
        // With no data or no 0x40000 branch, the actions area is VISIBLE here. It is hidden below
        // only when the Result itself is null.
        if ((dirtyFlags & 0x40000L) == 0L || orderDataMissing) {
            actionsVisibility = 0;
        }
        // With a Result but no data, the IMSI block is hidden. Without the 0x4000 branch its value
        // stays VISIBLE until the null-Result check below.
        if ((dirtyFlags & 0x4000L) != 0L) {
            if (orderDataMissing) {
                imsiVisibility = View.GONE;
            }
        } else {
            imsiVisibility = 0;
        }
        long progressFlags = dirtyFlags & 0x3dL;
        int progressVisibility;
        if (progressFlags != 0L) {
            // Example: order info and SIM validation not loading but cancellation LOADING gives
            // anyLoading true and the overlay VISIBLE. If all three are not loading, the overlay
            // is GONE.
            if (simOrOrderLoading) {
                anyLoading = true;
            }
            if (progressFlags != 0L) {
                dirtyFlags |= anyLoading ? 8388608L : 4194304L;
            }
            progressVisibility = anyLoading ? View.VISIBLE : View.GONE;
        } else {
            progressVisibility = View.VISIBLE;
        }
        long layoutFlags = 0x31L & dirtyFlags;
        int actionsLayoutVisibility;
        if (layoutFlags != 0L) {
            // A null order Result hides the IMSI block and the actions area whatever their earlier
            // values, in line with the hidden status area.
            enterImsiVisibility = orderInfoMissing ? View.GONE : imsiVisibility;
            actionsLayoutVisibility = orderInfoMissing ? View.GONE : actionsVisibility;
        } else {
            actionsLayoutVisibility = View.VISIBLE;
        }
        // These views are touched only when order info, the model or a full invalidation is dirty.
        // A SIM validation or cancellation change alone updates just the progress overlay.
        if (layoutFlags != 0L) {
            enterImsiBlock.getRoot().setVisibility(enterImsiVisibility);
            statusLayout.setVisibility(statusLayoutVisibility);
            actionsLayout.setVisibility(actionsLayoutVisibility);
        }
        if ((0x30L & dirtyFlags) != 0L) {
            // A new model or a full invalidation hands the model to the included layout before it
            // is rebound below.
            enterImsiBlock.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x3dL) != 0L) {
            progressBar.setVisibility(progressVisibility);
        }
        // Runs the included binding's pending work in this same pass, after its visibility and
        // model have been set.
        ViewDataBinding.executeBindingsOn(enterImsiBlock);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
