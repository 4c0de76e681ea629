/*
 * Binds a Sim2SimRedesignViewModel's observable fields to the views of a transfer screen, and
 * sends clicks and edits back to it. An observable change reaches onFieldChange, which sets one
 * bit in mDirtyFlags. The next executeBindings snapshots and clears those bits, re-reads only the
 * fields whose bits are set, and pushes text, visibility and enabled state to the views. The two
 * click callbacks and two inverse text listeners read mViewModel when they fire, so they follow
 * whichever view model is current. The included request-contacts binding is invalidated, rebound
 * and given the lifecycle owner together with this one.
 */
package my.beeline.hub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import my.beeline.hub.BR;
import my.beeline.hub.R;

public class FragmentSim2simRedesignBindingImpl extends FragmentSim2simRedesignBinding implements my.beeline.hub.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 39 bound slots. Slot 17 holds the included request-contacts layout inside
        // the container at index 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(39);
        sIncludes.setIncludes(1, 
            new String[] {"layout_request_phone_contact"},
            new int[] {17},
            new int[] {my.beeline.hub.R.layout.layout_request_phone_contact});
        // The views listed here are looked up only by id and take no expression. They occupy slots
        // 18 to 38 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(my.beeline.hub.R.id.sv_main, 18);
        sViewsWithIds.put(my.beeline.hub.R.id.btn_balance, 19);
        sViewsWithIds.put(my.beeline.hub.R.id.fl_choose_qr, 20);
        sViewsWithIds.put(my.beeline.hub.R.id.et_phone, 21);
        sViewsWithIds.put(my.beeline.hub.R.id.iv_operator, 22);
        sViewsWithIds.put(my.beeline.hub.R.id.main_block, 23);
        sViewsWithIds.put(my.beeline.hub.R.id.iv_contact, 24);
        sViewsWithIds.put(my.beeline.hub.R.id.iv_more, 25);
        sViewsWithIds.put(my.beeline.hub.R.id.til_commission, 26);
        sViewsWithIds.put(my.beeline.hub.R.id.tv_first_comment, 27);
        sViewsWithIds.put(my.beeline.hub.R.id.tv_second_comment, 28);
        sViewsWithIds.put(my.beeline.hub.R.id.tv_third_comment, 29);
        sViewsWithIds.put(my.beeline.hub.R.id.rv_contacts, 30);
        sViewsWithIds.put(my.beeline.hub.R.id.recipient_card, 31);
        sViewsWithIds.put(my.beeline.hub.R.id.recipient_info, 32);
        sViewsWithIds.put(my.beeline.hub.R.id.avatar_container, 33);
        sViewsWithIds.put(my.beeline.hub.R.id.iv_avatar, 34);
        sViewsWithIds.put(my.beeline.hub.R.id.action_button, 35);
        sViewsWithIds.put(my.beeline.hub.R.id.btn_info, 36);
        sViewsWithIds.put(my.beeline.hub.R.id.phone_container, 37);
        sViewsWithIds.put(my.beeline.hub.R.id.title_text, 38);
    }
    // views
    @Nullable
    public final my.beeline.hub.generated.callback.OnClickListener mCallback1;
    /**
     * Attached to blkOperator and created with id 1, which _internalCallbackOnClick routes to
     * chooseOperator. mCallback1 carries id 2, for btnContinue and onContinueClick. The id, not
     * the field name, picks the action.
     */
    @Nullable
    public final my.beeline.hub.generated.callback.OnClickListener mCallback2;
    /**
     * The six views from here down are held by this class rather than by the base binding. They
     * come from slots 10, 12, 14, 16, 6 and 7, and are written only in executeBindings.
     */
    @NonNull
    public final android.widget.TextView tvLimitRange;
    @NonNull
    public final android.widget.TextView tvCommentHint;
    @NonNull
    public final android.widget.HorizontalScrollView hsvComments;
    @NonNull
    public final android.widget.FrameLayout flProgress;
    @NonNull
    public final android.widget.RelativeLayout rlChosenOperator;
    @NonNull
    public final android.widget.TextView tvDisplayName;
    // dirty flags
    public long mDirtyFlags = -1L;
    // listeners
    public final androidx.databinding.InverseBindingListener etAmountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each edit of etAmount, through the text watcher that executeBindings
        // attaches. It copies the current text into viewModel.pamount. If there is no view model,
        // or getPamount returns null, the edit stays only in the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.pamount.get()
            //         is viewModel.pamount.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAmount);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.pamount.set((java.lang.String) callbackArg_0)
            boolean viewModelPamountSetCallbackArg_0 = false;
            // viewModel
            my.beeline.hub.ui.sim2sim.redesign.Sim2SimRedesignViewModel viewModel = mViewModel;
            // viewModel.pamount
            androidx.databinding.ObservableField<java.lang.String> viewModelPamount = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelPamount = viewModel.getPamount();

                viewModelPamountSetCallbackArg_0 = true;
            }
            if (viewModelPamountSetCallbackArg_0) {
                if (viewModelPamount != null) {
                    // Setting pamount notifies id 4, which marks bit 0x10. The next pass then
                    // calls setText on etAmount with the same string, and the round trip ends
                    // there because TextViewBindingAdapter.setText leaves unchanged text alone.
                    viewModelPamount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public final androidx.databinding.InverseBindingListener tvChosenOperatorandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern as the amount listener, for tvChosenOperator and
        // viewModel.chosenOperatorName. A null view model or a null field drops the text.
        @Override
        public void onChange() {
            // Inverse of viewModel.chosenOperatorName.get()
            //         is viewModel.chosenOperatorName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvChosenOperator);
            // localize variables for thread safety
            // viewModel.chosenOperatorName.set((java.lang.String) callbackArg_0)
            boolean viewModelChosenOperatorNameSetCallbackArg_0 = false;
            // viewModel
            my.beeline.hub.ui.sim2sim.redesign.Sim2SimRedesignViewModel viewModel = mViewModel;
            // viewModel.chosenOperatorName
            androidx.databinding.ObservableField<java.lang.String> viewModelChosenOperatorName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelChosenOperatorName = viewModel.getChosenOperatorName();

                viewModelChosenOperatorNameSetCallbackArg_0 = true;
            }
            if (viewModelChosenOperatorNameSetCallbackArg_0) {
                if (viewModelChosenOperatorName != null) {
                    // Feeds back through id 2 and bit 0x4 to a setText on tvChosenOperator with
                    // equal text, which changes nothing.
                    viewModelChosenOperatorName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings fills the 39-slot array from the inflated view tree before the private
     * constructor casts each slot. A slot index that disagrees with the layout causes a
     * ClassCastException.
     */
    public FragmentSim2simRedesignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array. The 12 passed to the base class is the number of local
     * observable ids, matching ids 0 to 11 in onFieldChange and updateRegistration.
     */
    private FragmentSim2simRedesignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each base-class view is cast from its slot in the order of the base constructor's
        // parameters. Slot 0 (the root) and slot 1 (the container holding the include) are not
        // kept as fields.
        super(bindingComponent, root, 12
            , (com.google.android.material.button.MaterialButton) bindings[35]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[33]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (my.beeline.hub.databinding.LayoutRequestPhoneContactBinding) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (android.widget.ImageView) bindings[36]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (my.beeline.hub.libraries.edittext.amount.AmountEditText) bindings[11]
            , (android.widget.EditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[37]
            , (androidx.cardview.widget.CardView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.core.widget.NestedScrollView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            );
        // The tags that mapBindings used to locate bound views are cleared once the views are held
        // by reference.
        this.balanceBlock.setTag(null);
        this.balanceErrorBlock.setTag(null);
        this.blkOperator.setTag(null);
        // Makes the included request-contacts binding a child of this binding.
        setContainedBinding(this.blockRequestContacts);
        this.btnContinue.setTag(null);
        this.etAmount.setTag(null);
        this.etComment.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        this.tvLimitRange = (android.widget.TextView) bindings[10];
        this.tvLimitRange.setTag(null);
        this.tvCommentHint = (android.widget.TextView) bindings[12];
        this.tvCommentHint.setTag(null);
        this.hsvComments = (android.widget.HorizontalScrollView) bindings[14];
        this.hsvComments.setTag(null);
        this.flProgress = (android.widget.FrameLayout) bindings[16];
        this.flProgress.setTag(null);
        this.rlChosenOperator = (android.widget.RelativeLayout) bindings[6];
        this.rlChosenOperator.setTag(null);
        this.tvDisplayName = (android.widget.TextView) bindings[7];
        this.tvDisplayName.setTag(null);
        this.tilPhone.setTag(null);
        this.tvBalance.setTag(null);
        this.tvChosenOperator.setTag(null);
        // Stores this binding on the root view, so the binding can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new my.beeline.hub.generated.callback.OnClickListener(this, 2);
        // Ids 2 and 1 are the keys that _internalCallbackOnClick switches on. Swapping them would
        // swap the actions of btnContinue and blkOperator.
        mCallback2 = new my.beeline.hub.generated.callback.OnClickListener(this, 1);
        // Replaces the initial all-ones mDirtyFlags with 0x2000 and schedules the first full bind.
        // Until that bind runs, no view shows view-model data and no listener is attached.
        invalidateAll();
    }

    /**
     * Forces a full rebind of this layout and of the included one. In mDirtyFlags, bits 0x1 to
     * 0x800 are observable ids 0 to 11, in this order: progress, displayNameField,
     * chosenOperatorName, showBalanceBlock, pamount, btnProgress, checkForMinSum, balanceText,
     * included binding, maxSum, showCommentField, minSum. Bit 0x1000 means a new view model and
     * 0x2000 means full invalidation. Every write mask in executeBindings contains 0x2000, so this
     * one bit refreshes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending single-field bits. Nothing is
                // lost, because 0x2000 already selects every group.
                mDirtyFlags = 0x2000L;
        }
        blockRequestContacts.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while this binding has any dirty bit or the included binding has pending work.
     * The flag read is locked; the child check is not.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (blockRequestContacts.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted. Any other id leaves all state untouched and returns false, so
     * the caller can tell that the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((my.beeline.hub.ui.sim2sim.redesign.Sim2SimRedesignViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model (null is allowed) and sets bit 0x1000. That bit is in every read
     * mask, so the next pass re-reads all fields and moves each observer registration to the new
     * view model's fields, or drops it when the view model is null. Listeners are not reattached,
     * because they look up mViewModel when they fire.
     */
    @Override
    public void setViewModel(@Nullable my.beeline.hub.ui.sim2sim.redesign.Sim2SimRedesignViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the owner to the included binding too, so both observe under the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        blockRequestContacts.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Entry point for observable change notices; localFieldId is the id that was given to
     * updateRegistration. Only a BR._all notice sets a bit. A notice for any other property id
     * returns false and causes no rebind. Returning true lets the base class schedule
     * executeBindings.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress(fieldId);
            case 1 :
                return onChangeViewModelDisplayNameField(fieldId);
            case 2 :
                return onChangeViewModelChosenOperatorName(fieldId);
            case 3 :
                return onChangeViewModelShowBalanceBlock(fieldId);
            case 4 :
                return onChangeViewModelPamount(fieldId);
            case 5 :
                return onChangeViewModelBtnProgress(fieldId);
            case 6 :
                return onChangeViewModelCheckForMinSum(fieldId);
            case 7 :
                return onChangeViewModelBalanceText(fieldId);
            case 8 :
                return onChangeBlockRequestContacts(fieldId);
            case 9 :
                return onChangeViewModelMaxSum(fieldId);
            case 10 :
                return onChangeViewModelShowCommentField(fieldId);
            // minSum has no helper method. Its bit 0x800 is tested together with maxSum's 0x200
            // through the limit-range mask 0x3a00.
            case 11 :
                // viewModel.minSum
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x800L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    /**
     * Each helper maps one observable id to its bit. For example, a progress change sets 0x1,
     * which the next executeBindings tests with the mask 0x3001.
     */
    public final boolean onChangeViewModelProgress(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDisplayNameField(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelChosenOperatorName(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelShowBalanceBlock(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPamount(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBtnProgress(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCheckForMinSum(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBalanceText(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 lies outside the top-level mask 0x3eff, so a change in the included binding alone
     * skips every view-model read here. The included binding's own work runs through
     * executeBindingsOn.
     */
    public final boolean onChangeBlockRequestContacts(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMaxSum(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelShowCommentField(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: it first reads only the dirty view-model fields into locals, then
     * writes each view whose mask matches. A field's mask is 0x3000 plus its own bit, so the field
     * is re-read when it changed, when the view model changed, or on full invalidation. Views of
     * fields that are not dirty keep their current state, because their setters are skipped rather
     * than reset.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and zeroes them under the lock. A change that arrives during this pass
        // then sets fresh bits and leads to another pass, instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        my.beeline.hub.ui.sim2sim.redesign.Sim2SimRedesignViewModel viewModel = mViewModel;
        // viewModel.progress.get()
        boolean viewModelProgressGet = false;
        // !viewModel.progress.get()
        boolean viewModelProgressGetNot = false;
        // viewModel.progress.get() ? View.VISIBLE : View.GONE
        int viewModelProgressGetViewVISIBLEViewGONE = 0;
        // viewModel.displayNameField.get()
        java.lang.String viewModelDisplayNameFieldGet = null;
        // viewModel.displayNameField.get() is not empty ? View.VISIBLE : View.GONE
        int viewModelDisplayNameFieldGetViewVISIBLEViewGONE = 0;
        // viewModel.chosenOperatorName.get()
        java.lang.String viewModelChosenOperatorNameGet = null;
        // viewModel.showBalanceBlock.get() ? View.VISIBLE : View.GONE
        int viewModelShowBalanceBlockGetViewVISIBLEViewGONE = 0;
        // viewModel.showBalanceBlock.get() ? View.GONE : View.VISIBLE
        int viewModelShowBalanceBlockGetViewGONEViewVISIBLE = 0;
        // viewModel.pamount.get()
        java.lang.String viewModelPamountGet = null;
        // !viewModel.btnProgress.get()
        boolean viewModelBtnProgressGetNot = false;
        // viewModel.checkForMinSum.get() ? View.VISIBLE : View.GONE
        int viewModelCheckForMinSumGetViewVISIBLEViewGONE = 0;
        // viewModel.balanceText.get()
        java.lang.String viewModelBalanceTextGet = null;
        // limit_range formatted with viewModel.minSum.get() and viewModel.maxSum.get()
        java.lang.String limitRangeText = null;
        // viewModel.showCommentField.get() ? View.VISIBLE : View.GONE
        int viewModelShowCommentFieldGetViewVISIBLEViewGONE = 0;

        // 0x3eff covers every bit from 0x1 to 0x2000 except 0x100, and gates all view-model reads.
        if ((dirtyFlags & 0x3effL) != 0) {
            // When the view model or its progress field is absent, the boolean stays false. The
            // overlay is then GONE and the inputs are enabled.
            if ((dirtyFlags & 0x3001L) != 0) {
                // viewModel.progress
                ObservableBoolean viewModelProgress = null;
                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.getProgress();
                }
                // Registers the current progress observable under id 0, replacing any earlier one,
                // so its later changes reach case 0 of onFieldChange. A null observable only
                // removes the old registration.
                updateRegistration(0, viewModelProgress);

                if (viewModelProgress != null) {
                    // read viewModel.progress.get()
                    viewModelProgressGet = viewModelProgress.get();
                }
                if((dirtyFlags & 0x3001L) != 0) {
                    if(viewModelProgressGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }

                // read !viewModel.progress.get()
                viewModelProgressGetNot = !viewModelProgressGet;
                // read viewModel.progress.get() ? View.VISIBLE : View.GONE
                viewModelProgressGetViewVISIBLEViewGONE = viewModelProgressGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                // viewModel.displayNameField
                ObservableField<java.lang.String> viewModelDisplayNameField = null;
                if (viewModel != null) {
                    // read viewModel.displayNameField
                    viewModelDisplayNameField = viewModel.getDisplayNameField();
                }
                updateRegistration(1, viewModelDisplayNameField);

                if (viewModelDisplayNameField != null) {
                    // read viewModel.displayNameField.get()
                    viewModelDisplayNameFieldGet = viewModelDisplayNameField.get();
                }

                // Null and the empty string both count as empty. For example, "" gives GONE for
                // rlChosenOperator, while any one-character name gives VISIBLE, and the same
                // string goes into tvDisplayName.
                boolean viewModelDisplayNameFieldGetNotEmpty = (viewModelDisplayNameFieldGet != null) && (viewModelDisplayNameFieldGet.length() != 0);
                if((dirtyFlags & 0x3002L) != 0) {
                    if(viewModelDisplayNameFieldGetNotEmpty) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                viewModelDisplayNameFieldGetViewVISIBLEViewGONE = viewModelDisplayNameFieldGetNotEmpty ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                // viewModel.chosenOperatorName
                ObservableField<java.lang.String> viewModelChosenOperatorName = null;
                if (viewModel != null) {
                    // read viewModel.chosenOperatorName
                    viewModelChosenOperatorName = viewModel.getChosenOperatorName();
                }
                updateRegistration(2, viewModelChosenOperatorName);

                if (viewModelChosenOperatorName != null) {
                    // read viewModel.chosenOperatorName.get()
                    viewModelChosenOperatorNameGet = viewModelChosenOperatorName.get();
                }
            }
            // One boolean drives two opposite visibilities. True shows balanceBlock and hides
            // balanceErrorBlock. False, which is also the value when the view model or field is
            // null, does the reverse.
            if ((dirtyFlags & 0x3008L) != 0) {
                // viewModel.showBalanceBlock
                ObservableBoolean viewModelShowBalanceBlock = null;
                // viewModel.showBalanceBlock.get()
                boolean viewModelShowBalanceBlockGet = false;
                if (viewModel != null) {
                    // read viewModel.showBalanceBlock
                    viewModelShowBalanceBlock = viewModel.getShowBalanceBlock();
                }
                updateRegistration(3, viewModelShowBalanceBlock);

                if (viewModelShowBalanceBlock != null) {
                    // read viewModel.showBalanceBlock.get()
                    viewModelShowBalanceBlockGet = viewModelShowBalanceBlock.get();
                }
                if((dirtyFlags & 0x3008L) != 0) {
                    if(viewModelShowBalanceBlockGet) {
                            dirtyFlags |= 0x880000L;
                    }
                    else {
                            dirtyFlags |= 0x440000L;
                    }
                }

                // read viewModel.showBalanceBlock.get() ? View.GONE : View.VISIBLE
                viewModelShowBalanceBlockGetViewGONEViewVISIBLE = viewModelShowBalanceBlockGet ? View.GONE : View.VISIBLE;
                // read viewModel.showBalanceBlock.get() ? View.VISIBLE : View.GONE
                viewModelShowBalanceBlockGetViewVISIBLEViewGONE = viewModelShowBalanceBlockGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                // viewModel.pamount
                ObservableField<java.lang.String> viewModelPamount = null;
                if (viewModel != null) {
                    // read viewModel.pamount
                    viewModelPamount = viewModel.getPamount();
                }
                updateRegistration(4, viewModelPamount);

                if (viewModelPamount != null) {
                    // read viewModel.pamount.get()
                    viewModelPamountGet = viewModelPamount.get();
                }
            }
            // btnContinue ends up enabled exactly when btnProgress is false, which includes the
            // case where the view model or field is null.
            if ((dirtyFlags & 0x3020L) != 0) {
                // viewModel.btnProgress
                ObservableBoolean viewModelBtnProgress = null;
                // viewModel.btnProgress.get()
                boolean viewModelBtnProgressGet = false;
                if (viewModel != null) {
                    // read viewModel.btnProgress
                    viewModelBtnProgress = viewModel.getBtnProgress();
                }
                updateRegistration(5, viewModelBtnProgress);

                if (viewModelBtnProgress != null) {
                    // read viewModel.btnProgress.get()
                    viewModelBtnProgressGet = viewModelBtnProgress.get();
                }

                // read !viewModel.btnProgress.get()
                viewModelBtnProgressGetNot = !viewModelBtnProgressGet;
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                // viewModel.checkForMinSum
                ObservableBoolean viewModelCheckForMinSum = null;
                // viewModel.checkForMinSum.get()
                boolean viewModelCheckForMinSumGet = false;
                if (viewModel != null) {
                    // read viewModel.checkForMinSum
                    viewModelCheckForMinSum = viewModel.getCheckForMinSum();
                }
                updateRegistration(6, viewModelCheckForMinSum);

                if (viewModelCheckForMinSum != null) {
                    // read viewModel.checkForMinSum.get()
                    viewModelCheckForMinSumGet = viewModelCheckForMinSum.get();
                }
                if((dirtyFlags & 0x3040L) != 0) {
                    if(viewModelCheckForMinSumGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                // read viewModel.checkForMinSum.get() ? View.VISIBLE : View.GONE
                viewModelCheckForMinSumGetViewVISIBLEViewGONE = viewModelCheckForMinSumGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                // viewModel.balanceText
                ObservableField<java.lang.String> viewModelBalanceText = null;
                if (viewModel != null) {
                    // read viewModel.balanceText
                    viewModelBalanceText = viewModel.getBalanceText();
                }
                updateRegistration(7, viewModelBalanceText);

                if (viewModelBalanceText != null) {
                    // read viewModel.balanceText.get()
                    viewModelBalanceTextGet = viewModelBalanceText.get();
                }
            }
            // A change to either bound re-reads both, because the range text needs them together.
            if ((dirtyFlags & 0x3a00L) != 0) {
                // viewModel.maxSum
                ObservableField<java.lang.Integer> viewModelMaxSum = null;
                // viewModel.minSum
                ObservableField<java.lang.Integer> viewModelMinSum = null;
                if (viewModel != null) {
                    // read viewModel.maxSum
                    viewModelMaxSum = viewModel.getMaxSum();
                    // read viewModel.minSum
                    viewModelMinSum = viewModel.getMinSum();
                }
                // Ids 9 and 11 must match the maxSum and minSum cases in onFieldChange, or changes
                // would set the wrong bits.
                updateRegistration(9, viewModelMaxSum);
                updateRegistration(11, viewModelMinSum);

                // read viewModel.maxSum.get()
                java.lang.Integer viewModelMaxSumGet = viewModelMaxSum != null ? viewModelMaxSum.get() : null;
                // read viewModel.minSum.get()
                java.lang.Integer viewModelMinSumGet = viewModelMinSum != null ? viewModelMinSum.get() : null;

                // The format string comes from tvLimitRange's resources. It receives minSum first
                // and then maxSum, as Integer objects that are null when the view model or field
                // is missing. For example, minSum 100 and maxSum 5000 are passed as (100, 5000).
                java.lang.String limitRangeFormat = this.tvLimitRange.getResources().getString(R.string.limit_range);
                limitRangeText = java.lang.String.format(limitRangeFormat, viewModelMinSumGet, viewModelMaxSumGet);
            }
            // True shows etComment, tvCommentHint and hsvComments together; false hides all three.
            if ((dirtyFlags & 0x3400L) != 0) {
                // viewModel.showCommentField
                ObservableBoolean viewModelShowCommentField = null;
                // viewModel.showCommentField.get()
                boolean viewModelShowCommentFieldGet = false;
                if (viewModel != null) {
                    // read viewModel.showCommentField
                    viewModelShowCommentField = viewModel.getShowCommentField();
                }
                updateRegistration(10, viewModelShowCommentField);

                if (viewModelShowCommentField != null) {
                    // read viewModel.showCommentField.get()
                    viewModelShowCommentFieldGet = viewModelShowCommentField.get();
                }
                if((dirtyFlags & 0x3400L) != 0) {
                    if(viewModelShowCommentFieldGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                // read viewModel.showCommentField.get() ? View.VISIBLE : View.GONE
                viewModelShowCommentFieldGetViewVISIBLEViewGONE = viewModelShowCommentFieldGet ? View.VISIBLE : View.GONE;
            }
        }
        // Write phase. Each block repeats its read mask, so a view is touched only when its source
        // was re-read above.
        if ((dirtyFlags & 0x3008L) != 0) {
            this.balanceBlock.setVisibility(viewModelShowBalanceBlockGetViewVISIBLEViewGONE);
            this.balanceErrorBlock.setVisibility(viewModelShowBalanceBlockGetViewGONEViewVISIBLE);
        }
        // Click handlers and text watchers are attached only on full invalidation, never on a
        // plain view-model swap. They stay valid across swaps because they read mViewModel at
        // event time.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.blkOperator.setOnClickListener(mCallback2);
            this.btnContinue.setOnClickListener(mCallback1);
            // The watcher calls the inverse listener after each edit. Its before, on and after
            // hooks are left null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAmount, null, null, null, etAmountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvChosenOperator, null, null, null, tvChosenOperatorandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            this.btnContinue.setEnabled(viewModelBtnProgressGetNot);
        }
        // One progress value drives three views. For example, progress true disables etAmount and
        // tilPhone and makes the flProgress overlay VISIBLE.
        if ((dirtyFlags & 0x3001L) != 0) {
            this.etAmount.setEnabled(viewModelProgressGetNot);
            this.flProgress.setVisibility(viewModelProgressGetViewVISIBLEViewGONE);
            this.tilPhone.setEnabled(viewModelProgressGetNot);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAmount, viewModelPamountGet);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            this.etComment.setVisibility(viewModelShowCommentFieldGetViewVISIBLEViewGONE);
            this.tvCommentHint.setVisibility(viewModelShowCommentFieldGetViewVISIBLEViewGONE);
            this.hsvComments.setVisibility(viewModelShowCommentFieldGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3a00L) != 0) {
            TextViewBindingAdapter.setText(this.tvLimitRange, limitRangeText);
        }
        // tvLimitRange takes its text and its visibility from separate groups, so checkForMinSum
        // can show or hide it without reformatting the range.
        if ((dirtyFlags & 0x3040L) != 0) {
            this.tvLimitRange.setVisibility(viewModelCheckForMinSumGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            this.rlChosenOperator.setVisibility(viewModelDisplayNameFieldGetViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDisplayName, viewModelDisplayNameFieldGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalance, viewModelBalanceTextGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChosenOperator, viewModelChosenOperatorNameGet);
        }
        // Runs the included binding's pending bindings after this layout's own views are updated.
        executeBindingsOn(blockRequestContacts);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        my.beeline.hub.ui.sim2sim.redesign.Sim2SimRedesignViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is the id given to the generated OnClickListener: 2 comes from btnContinue and
        // 1 from blkOperator. With no view model, either click does nothing.
        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onContinueClick();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.chooseOperator();
                }
                break;
            }
        }
    }
}
