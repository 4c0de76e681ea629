/*
 * Connects the settings layout's views to a SettingsViewModel. It reads fifteen observable values
 * from the model and turns them into visibility, text, checked state, a drawable and a refresh
 * spinner. It also forwards taps, switch toggles and swipe-to-refresh back to methods on the
 * model. All pending work lives in one bit set, mDirtyFlags: bits 0 to 14 mark a changed
 * observable, bit 15 a new view model and bit 16 a full rebind. setViewModel, invalidateAll and
 * the onXxxChanged handlers only set bits and ask for a rebind; executeBindings later takes the
 * bits and updates just the views they cover.
 */
package my.beeline.hub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import my.beeline.hub.BR;
import my.beeline.hub.R;

/**
 * Implements the three callback Listener interfaces so that each callback object built in the
 * constructor, which holds this instance and a fixed id, lands in one of the _internalCallback
 * methods at the end of the class.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements my.beeline.hub.generated.callback.OnRefreshListener.Listener, my.beeline.hub.generated.callback.OnCheckedChangeListener.Listener, my.beeline.hub.generated.callback.OnClickListener.Listener {

    /**
     * Views with no binding expression of their own, keyed by resource id to their slot in the
     * bindings array (slots 18 to 30). mapBindings fills those slots by id, while the remaining
     * slots are located through the layout's binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(my.beeline.hub.R.id.rv_items, 18);
        sViewsWithIds.put(my.beeline.hub.R.id.tv_app_settings, 19);
        sViewsWithIds.put(my.beeline.hub.R.id.icon_language, 20);
        sViewsWithIds.put(my.beeline.hub.R.id.linearLayout, 21);
        sViewsWithIds.put(my.beeline.hub.R.id.tv_language, 22);
        sViewsWithIds.put(my.beeline.hub.R.id.tvLanguageValue, 23);
        sViewsWithIds.put(my.beeline.hub.R.id.icon_arrow_right, 24);
        sViewsWithIds.put(my.beeline.hub.R.id.icon_push, 25);
        sViewsWithIds.put(my.beeline.hub.R.id.linearLayout3, 26);
        sViewsWithIds.put(my.beeline.hub.R.id.tv_push, 27);
        sViewsWithIds.put(my.beeline.hub.R.id.cl_update, 28);
        sViewsWithIds.put(my.beeline.hub.R.id.tv_update, 29);
        sViewsWithIds.put(my.beeline.hub.R.id.btn_update, 30);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout userInfoLayout;
    /**
     * These three views, unlike the others, are fields of this class. They are taken from slots 1,
     * 15 and 6 in the constructor. All three get click listeners; userInfoLayout also has a
     * visibility expression and emailText a text expression.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout languageLayout;
    @NonNull
    public final android.widget.TextView emailText;
    // listeners
    @Nullable
    public final my.beeline.hub.generated.callback.OnRefreshListener swipeRefreshCallback;
    /**
     * Each callback field, like swipeRefreshCallback above, is built once in the constructor with
     * this binding and a fixed id. That id is the case number the matching _internalCallback
     * method switches on, so changing one side means changing the other.
     */
    @Nullable
    public final my.beeline.hub.generated.callback.OnCheckedChangeListener pushCheckedCallback;
    @Nullable
    public final my.beeline.hub.generated.callback.OnClickListener addAccountClickCallback;
    @Nullable
    public final my.beeline.hub.generated.callback.OnClickListener userInfoClickCallback;
    @Nullable
    public final my.beeline.hub.generated.callback.OnClickListener changeAccountContactNumberClickCallback;
    @Nullable
    public final my.beeline.hub.generated.callback.OnClickListener changeAccountClickCallback;
    @Nullable
    public final my.beeline.hub.generated.callback.OnCheckedChangeListener fingerprintCheckedCallback;
    @Nullable
    public final my.beeline.hub.generated.callback.OnClickListener exitClickCallback;
    @Nullable
    public final my.beeline.hub.generated.callback.OnClickListener languageClickCallback;
    @Nullable
    public final my.beeline.hub.generated.callback.OnClickListener autoPaymentClickCallback;
    @Nullable
    public final my.beeline.hub.generated.callback.OnClickListener changePinClickCallback;
    @Nullable
    public final my.beeline.hub.generated.callback.OnClickListener changeSimClickCallback;
    @Nullable
    public final my.beeline.hub.generated.callback.OnClickListener bankCardsClickCallback;
    @Nullable
    public final my.beeline.hub.generated.callback.OnClickListener emailClickCallback;

    /**
     * Collects the 31 view slots of the inflated layout: mapBindings walks root and puts every
     * tagged view, and every view listed in sViewsWithIds, at its index before handing the array
     * to the private constructor.
     */
    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }
    /**
     * Passes 15 as the number of observable fields this binding can watch, matching the local ids
     * 0 to 14 used by updateRegistration and onFieldChange. It then passes the views the base
     * class keeps, each cast from its slot; slot 0 is the root SwipeRefreshLayout.
     */
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 15
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[30]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.appcompat.widget.SwitchCompat) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find these views, so no binding tag is
        // left on a view once it has been located.
        this.addAccount.setTag(null);
        this.changeAccount.setTag(null);
        this.changeAccountContactNumber.setTag(null);
        this.changeSim.setTag(null);
        this.expandIcon.setTag(null);
        this.fingerprintSwitcher.setTag(null);
        this.userInfoLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.userInfoLayout.setTag(null);
        this.languageLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[15];
        this.languageLayout.setTag(null);
        this.emailText = (android.widget.TextView) bindings[6];
        this.emailText.setTag(null);
        this.root.setTag(null);
        this.switchPush.setTag(null);
        this.tvAutoPayment.setTag(null);
        this.tvBankCards.setTag(null);
        this.tvChangePin.setTag(null);
        this.tvExit.setTag(null);
        this.userName.setTag(null);
        this.userNumber.setTag(null);
        this.userVerificationIcon.setTag(null);
        // Records this binding on the root view so that the binding can be found again from that
        // view.
        setRootTag(root);
        // listeners
        swipeRefreshCallback = new my.beeline.hub.generated.callback.OnRefreshListener(this, 1);
        pushCheckedCallback = new my.beeline.hub.generated.callback.OnCheckedChangeListener(this, 13);
        addAccountClickCallback = new my.beeline.hub.generated.callback.OnClickListener(this, 4);
        userInfoClickCallback = new my.beeline.hub.generated.callback.OnClickListener(this, 2);
        changeAccountContactNumberClickCallback = new my.beeline.hub.generated.callback.OnClickListener(this, 6);
        changeAccountClickCallback = new my.beeline.hub.generated.callback.OnClickListener(this, 5);
        fingerprintCheckedCallback = new my.beeline.hub.generated.callback.OnCheckedChangeListener(this, 11);
        exitClickCallback = new my.beeline.hub.generated.callback.OnClickListener(this, 14);
        languageClickCallback = new my.beeline.hub.generated.callback.OnClickListener(this, 12);
        autoPaymentClickCallback = new my.beeline.hub.generated.callback.OnClickListener(this, 9);
        changePinClickCallback = new my.beeline.hub.generated.callback.OnClickListener(this, 10);
        changeSimClickCallback = new my.beeline.hub.generated.callback.OnClickListener(this, 7);
        bankCardsClickCallback = new my.beeline.hub.generated.callback.OnClickListener(this, 8);
        emailClickCallback = new my.beeline.hub.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones initial value of mDirtyFlags with bit 16 alone. Every mask in
        // executeBindings includes that bit, so the first pass computes every expression and also
        // attaches all listeners.
        invalidateAll();
    }

    /**
     * Assigns bit 16 rather than ORing it in, so any single-field bits already pending are
     * dropped. This loses nothing, because bit 16 alone already makes executeBindings recompute
     * every value. The lock is the same one used by every other read and write of mDirtyFlags in
     * this class.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // Only schedules executeBindings; when the pass actually runs is up to the base class.
        requestRebind();
    }

    /**
     * Reports true while any bit is set, that is, between a change being recorded and
     * executeBindings taking the flags and clearing them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the one variable this layout declares. Any other id returns false and leaves the
     * binding untouched, so the caller can tell the id was not recognised.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((my.beeline.hub.ui.oldsettings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model and sets bit 15, which every mask in executeBindings includes. The next
     * pass therefore re-reads all fifteen observables from the model and moves the registrations
     * onto them. With a null model every observable is null, so each value falls back to false or
     * null, and each view shows its false or empty case.
     */
    @Override
    public void setViewModel(@Nullable my.beeline.hub.ui.oldsettings.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // Lets anything observing the binding itself learn that viewModel changed, separately from
        // the rebind that follows.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when an observable registered under localFieldId reports a change. The id is the one
     * passed to updateRegistration in executeBindings (0 to 14), and a true result tells the base
     * class to schedule a rebind. An id outside 0 to 14 returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                androidx.databinding.ObservableBoolean manageChangeSimShown = (androidx.databinding.ObservableBoolean) object;
                return onChangeSimShownChanged(fieldId);
            }
            case 1 : {
                androidx.databinding.ObservableBoolean manageAddAccountShown = (androidx.databinding.ObservableBoolean) object;
                return onAddAccountShownChanged(fieldId);
            }
            case 2 : {
                androidx.databinding.ObservableField email = (androidx.databinding.ObservableField) object;
                return onEmailChanged(fieldId);
            }
            case 3 : {
                androidx.databinding.ObservableBoolean accountTypeFixed = (androidx.databinding.ObservableBoolean) object;
                return onAccountTypeFixedChanged(fieldId);
            }
            case 4 : {
                androidx.databinding.ObservableBoolean identified = (androidx.databinding.ObservableBoolean) object;
                return onIdentifiedChanged(fieldId);
            }
            case 5 : {
                androidx.databinding.ObservableField fio = (androidx.databinding.ObservableField) object;
                return onFioChanged(fieldId);
            }
            case 6 : {
                androidx.databinding.ObservableBoolean fingerprintAllowed = (androidx.databinding.ObservableBoolean) object;
                return onFingerprintAllowedChanged(fieldId);
            }
            case 7 : {
                androidx.databinding.ObservableBoolean progress = (androidx.databinding.ObservableBoolean) object;
                return onProgressChanged(fieldId);
            }
            case 8 : {
                androidx.databinding.ObservableBoolean manageCardShown = (androidx.databinding.ObservableBoolean) object;
                return onCardShownChanged(fieldId);
            }
            case 9 : {
                androidx.databinding.ObservableBoolean manageChangeAccountShown = (androidx.databinding.ObservableBoolean) object;
                return onChangeAccountShownChanged(fieldId);
            }
            case 10 : {
                androidx.databinding.ObservableBoolean fingerprintAvailable = (androidx.databinding.ObservableBoolean) object;
                return onFingerprintAvailableChanged(fieldId);
            }
            case 11 : {
                androidx.databinding.ObservableBoolean contactNumberExist = (androidx.databinding.ObservableBoolean) object;
                return onContactNumberExistChanged(fieldId);
            }
            case 12 : {
                androidx.databinding.ObservableField pnumber = (androidx.databinding.ObservableField) object;
                return onPnumberChanged(fieldId);
            }
            case 13 : {
                androidx.databinding.ObservableBoolean pushSendAllowed = (androidx.databinding.ObservableBoolean) object;
                return onPushSendAllowedChanged(fieldId);
            }
            case 14 : {
                androidx.databinding.ObservableBoolean manageAutopayShown = (androidx.databinding.ObservableBoolean) object;
                return onManageAutopayShownChanged(fieldId);
            }
        }
        return false;
    }
    /**
     * Observable booleans and fields report their changes with BR._all, which is the only case
     * handled here. It sets bit 0, which drives the visibility of changeSim. Any other fieldId
     * returns false and schedules nothing.
     */
    public final boolean onChangeSimShownChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above; bit 1 drives the visibility of addAccount.
     */
    public final boolean onAddAccountShownChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule; bit 2 drives the e-mail text or its prompt on emailText.
     */
    public final boolean onEmailChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule; bit 3 drives the visibility of expandIcon.
     */
    public final boolean onAccountTypeFixedChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule; bit 4 drives the drawable on userVerificationIcon.
     */
    public final boolean onIdentifiedChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule; bit 5 drives both the visibility of userInfoLayout and the text of userName.
     */
    public final boolean onFioChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule; bit 6 drives the checked state of fingerprintSwitcher.
     */
    public final boolean onFingerprintAllowedChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule; bit 7 drives the refreshing state of the root layout.
     */
    public final boolean onProgressChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule; bit 8 drives the visibility of tvBankCards.
     */
    public final boolean onCardShownChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule; bit 9 drives the visibility of changeAccount.
     */
    public final boolean onChangeAccountShownChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule; bit 10 drives the visibility of fingerprintSwitcher, kept apart from its checked
     * state on bit 6.
     */
    public final boolean onFingerprintAvailableChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule; bit 11 drives the visibility of changeAccountContactNumber.
     */
    public final boolean onContactNumberExistChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule; bit 12 drives the text of userNumber.
     */
    public final boolean onPnumberChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule; bit 13 drives the checked state of switchPush.
     */
    public final boolean onPushSendAllowedChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule; bit 14 drives the visibility of tvAutoPayment.
     */
    private boolean onManageAutopayShownChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in one pass: it takes a snapshot of the dirty bits, recomputes only
     * the expressions whose mask meets the snapshot, then writes only those views. Each mask is
     * its own bit plus bits 15 and 16; for example, 0x18001 is 0x1 | 0x8000 | 0x10000. If only the
     * e-mail changed (dirty 0x4), the change-SIM block is skipped because 0x4 & 0x18001 is 0,
     * while 0x4 & 0x18004 is 4, so the e-mail is recomputed.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock. A change that arrives while views are being
        // written then sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are never written to a view when their block is skipped, because each
        // view update below is guarded by the same mask as the block that computes its value.
        int viewModelManageChangeSimShownVisibleGone = 0;
        int viewModelManageAddAccountShownVisibleGone = 0;
        java.lang.String viewModelEmailGetValue = null;
        boolean viewModelEmailGetValueNotEmpty = false;
        int viewModelAccountTypeFixedVisibleGone = 0;
        android.graphics.drawable.Drawable viewModelIdentifiedDrawable = null;
        java.lang.String viewModelFio = null;
        int viewModelFioGetValueEmptyVisibleGone = 0;
        boolean viewModelFingerprintAllowed = false;
        boolean viewModelProgress = false;
        int viewModelManageCardShownVisibleGone = 0;
        int viewModelManageChangeAccountShownVisibleGone = 0;
        int viewModelFingerprintAvailableVisibleGone = 0;
        int viewModelContactNumberExistVisibleGone = 0;
        java.lang.String viewModelPnumber = null;
        boolean viewModelPushSendAllowed = false;
        int viewModelManageAutopayShownVisibleGone = 0;
        // Read once, so the whole pass works on a single model even if setViewModel runs during
        // it.
        my.beeline.hub.ui.oldsettings.SettingsViewModel viewModel = mViewModel;

        // 0x1ffff covers bits 0 to 16, every bit that the handlers and setters can set.
        if ((dirtyFlags & 0x1ffffL) != 0) {
            if ((dirtyFlags & 0x18001L) != 0) {
                // A null model yields a null observable. updateRegistration with null drops any
                // listener held under id 0, and with a new object it moves the listener there, so
                // later changes reach onFieldChange as local id 0.
                androidx.databinding.ObservableBoolean viewModelManageChangeSimShown = (viewModel != null) ? viewModel.isManageChangeSimShown() : null;
                updateRegistration(0, viewModelManageChangeSimShown);
                // A missing observable reads as false, which hides changeSim.
                boolean viewModelManageChangeSimShownGet = (viewModelManageChangeSimShown != null) ? viewModelManageChangeSimShown.get() : false;
                if((dirtyFlags & 0x18001L) != 0) {
                    if(viewModelManageChangeSimShownGet) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                viewModelManageChangeSimShownVisibleGone = viewModelManageChangeSimShownGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x18002L) != 0) {
                androidx.databinding.ObservableBoolean viewModelAddAccountShown = (viewModel != null) ? viewModel.isManageAddAccountShown() : null;
                updateRegistration(1, viewModelAddAccountShown);
                boolean viewModelAddAccountShownGet = (viewModelAddAccountShown != null) ? viewModelAddAccountShown.get() : false;
                if((dirtyFlags & 0x18002L) != 0) {
                    if(viewModelAddAccountShownGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                viewModelManageAddAccountShownVisibleGone = viewModelAddAccountShownGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Mask 0x18004 is bit 2 with bits 15 and 16; the same mask guards the prompt choice
            // and the text write further down.
            if ((dirtyFlags & 0x18004L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelEmail = (viewModel != null) ? viewModel.getEmail() : null;
                updateRegistration(2, viewModelEmail);
                viewModelEmailGetValue = (viewModelEmail != null) ? viewModelEmail.get() : null;
                // Here emptiness chooses the text rather than a visibility: a null value and a
                // zero-length value both lead to the prompt string below.
                viewModelEmailGetValueNotEmpty = viewModelEmailGetValue != null && viewModelEmailGetValue.length() != 0;
                if((dirtyFlags & 0x18004L) != 0) {
                    if(viewModelEmailGetValueNotEmpty) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x18008L) != 0) {
                androidx.databinding.ObservableBoolean viewModelAccountTypeFixed = (viewModel != null) ? viewModel.isAccountTypeFixed() : null;
                updateRegistration(3, viewModelAccountTypeFixed);
                boolean viewModelAccountTypeFixedGet = (viewModelAccountTypeFixed != null) ? viewModelAccountTypeFixed.get() : false;
                if((dirtyFlags & 0x18008L) != 0) {
                    if(viewModelAccountTypeFixedGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // Inverted compared with the other visibilities: a fixed account type hides
                // expandIcon, while false, including a missing model, shows it.
                viewModelAccountTypeFixedVisibleGone = viewModelAccountTypeFixedGet ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x18010L) != 0) {
                androidx.databinding.ObservableBoolean viewModelIdentified = (viewModel != null) ? viewModel.isIdentified() : null;
                updateRegistration(4, viewModelIdentified);
                boolean viewModelIdentifiedGet = (viewModelIdentified != null) ? viewModelIdentified.get() : false;
                if((dirtyFlags & 0x18010L) != 0) {
                    if(viewModelIdentifiedGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                // Both drawables are loaded through AppCompatResources with the icon's own
                // context. True picks the green one; false or a missing model picks the red one.
                viewModelIdentifiedDrawable = viewModelIdentifiedGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(userVerificationIcon.getContext(), R.drawable.ic_verification_green) : androidx.appcompat.content.res.AppCompatResources.getDrawable(userVerificationIcon.getContext(), R.drawable.ic_verification_red);
            }
            if ((dirtyFlags & 0x18020L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelFioGet = (viewModel != null) ? viewModel.getFio() : null;
                updateRegistration(5, viewModelFioGet);
                viewModelFio = (viewModelFioGet != null) ? viewModelFioGet.get() : null;
                // Null and a zero-length value both count as empty, so an empty fio hides
                // userInfoLayout just as a missing model does.
                boolean viewModelFioGetValueEmpty = (viewModelFio) == null || (viewModelFio).length() == 0;
                if((dirtyFlags & 0x18020L) != 0) {
                    if(viewModelFioGetValueEmpty) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                viewModelFioGetValueEmptyVisibleGone = viewModelFioGetValueEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x18040L) != 0) {
                androidx.databinding.ObservableBoolean viewModelFingerprintAllowedGet = (viewModel != null) ? viewModel.isFingerprintAllowed() : null;
                updateRegistration(6, viewModelFingerprintAllowedGet);
                // The checked state needs no branch, so it is kept as a plain boolean; a missing
                // model leaves the switch unchecked.
                viewModelFingerprintAllowed = (viewModelFingerprintAllowedGet != null) ? viewModelFingerprintAllowedGet.get() : false;
            }
            if ((dirtyFlags & 0x18080L) != 0) {
                androidx.databinding.ObservableBoolean viewModelProgressGet = (viewModel != null) ? viewModel.getProgress() : null;
                updateRegistration(7, viewModelProgressGet);
                // Progress drives the spinner of the root SwipeRefreshLayout; without a model the
                // value is false.
                viewModelProgress = (viewModelProgressGet != null) ? viewModelProgressGet.get() : false;
            }
            if ((dirtyFlags & 0x18100L) != 0) {
                androidx.databinding.ObservableBoolean viewModelManageCardShown = (viewModel != null) ? viewModel.isManageCardShown() : null;
                updateRegistration(8, viewModelManageCardShown);
                boolean viewModelCardShownGet = (viewModelManageCardShown != null) ? viewModelManageCardShown.get() : false;
                if((dirtyFlags & 0x18100L) != 0) {
                    if(viewModelCardShownGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                viewModelManageCardShownVisibleGone = viewModelCardShownGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x18200L) != 0) {
                androidx.databinding.ObservableBoolean viewModelManageChangeAccountShown = (viewModel != null) ? viewModel.isManageChangeAccountShown() : null;
                updateRegistration(9, viewModelManageChangeAccountShown);
                boolean viewModelChangeAccountShownGet = (viewModelManageChangeAccountShown != null) ? viewModelManageChangeAccountShown.get() : false;
                if((dirtyFlags & 0x18200L) != 0) {
                    if(viewModelChangeAccountShownGet) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                viewModelManageChangeAccountShownVisibleGone = viewModelChangeAccountShownGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x18400L) != 0) {
                androidx.databinding.ObservableBoolean viewModelFingerprintAvailableGet = (viewModel != null) ? viewModel.isFingerprintAvailable() : null;
                updateRegistration(10, viewModelFingerprintAvailableGet);
                boolean viewModelFingerprintAvailable = (viewModelFingerprintAvailableGet != null) ? viewModelFingerprintAvailableGet.get() : false;
                if((dirtyFlags & 0x18400L) != 0) {
                    if(viewModelFingerprintAvailable) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                viewModelFingerprintAvailableVisibleGone = viewModelFingerprintAvailable ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x18800L) != 0) {
                androidx.databinding.ObservableBoolean viewModelContactNumberExistGet = (viewModel != null) ? viewModel.isContactNumberExist() : null;
                updateRegistration(11, viewModelContactNumberExistGet);
                boolean viewModelContactNumberExist = (viewModelContactNumberExistGet != null) ? viewModelContactNumberExistGet.get() : false;
                if((dirtyFlags & 0x18800L) != 0) {
                    if(viewModelContactNumberExist) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                viewModelContactNumberExistVisibleGone = viewModelContactNumberExist ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Mask 0x19000 is bit 12 with bits 15 and 16. The value is passed to userNumber as it
            // is, null included.
            if ((dirtyFlags & 0x19000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPnumberGet = (viewModel != null) ? viewModel.getPnumber() : null;
                updateRegistration(12, viewModelPnumberGet);
                viewModelPnumber = (viewModelPnumberGet != null) ? viewModelPnumberGet.get() : null;
            }
            // Mask 0x1a000 is bit 13 with bits 15 and 16.
            if ((dirtyFlags & 0x1a000L) != 0) {
                androidx.databinding.ObservableBoolean viewModelPushSendAllowedGet = (viewModel != null) ? viewModel.isPushSendAllowed() : null;
                updateRegistration(13, viewModelPushSendAllowedGet);
                viewModelPushSendAllowed = (viewModelPushSendAllowedGet != null) ? viewModelPushSendAllowedGet.get() : false;
            }
            // Mask 0x1c000 is bit 14 with bits 15 and 16.
            if ((dirtyFlags & 0x1c000L) != 0) {
                androidx.databinding.ObservableBoolean viewModelManageAutopayShown = (viewModel != null) ? viewModel.isManageAutopayShown() : null;
                updateRegistration(14, viewModelManageAutopayShown);
                boolean viewModelManageAutopayShownGet = (viewModelManageAutopayShown != null) ? viewModelManageAutopayShown.get() : false;
                if((dirtyFlags & 0x1c000L) != 0) {
                    if(viewModelManageAutopayShownGet) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                viewModelManageAutopayShownVisibleGone = viewModelManageAutopayShownGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        java.lang.String emailTextValue = null;
        if ((dirtyFlags & 0x18004L) != 0) {
            // an empty e-mail shows the "enter e-mail" prompt instead
            emailTextValue = viewModelEmailGetValueNotEmpty ? viewModelEmailGetValue : this.emailText.getResources().getString(R.string.enter_email);
        }
        // Only bit 16 attaches listeners, so this runs on the first pass and after invalidateAll
        // but not after setViewModel. The callbacks read mViewModel at the moment they fire, so
        // they follow a model swap without being attached again.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.addAccount.setOnClickListener(addAccountClickCallback);
            this.changeAccount.setOnClickListener(changeAccountClickCallback);
            this.changeAccountContactNumber.setOnClickListener(changeAccountContactNumberClickCallback);
            this.changeSim.setOnClickListener(changeSimClickCallback);
            // The null InverseBindingListener means the switch reports toggles only through
            // fingerprintCheckedCallback. The model is not written automatically and learns the
            // new state only in onFingerprintChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.fingerprintSwitcher, (android.widget.CompoundButton.OnCheckedChangeListener)fingerprintCheckedCallback, (androidx.databinding.InverseBindingListener)null);
            this.userInfoLayout.setOnClickListener(userInfoClickCallback);
            this.languageLayout.setOnClickListener(languageClickCallback);
            this.emailText.setOnClickListener(emailClickCallback);
            // A swipe on the root layout goes to callback id 1 and from there to onSwipeToRefresh.
            this.root.setOnRefreshListener(swipeRefreshCallback);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchPush, (android.widget.CompoundButton.OnCheckedChangeListener)pushCheckedCallback, (androidx.databinding.InverseBindingListener)null);
            this.tvAutoPayment.setOnClickListener(autoPaymentClickCallback);
            this.tvBankCards.setOnClickListener(bankCardsClickCallback);
            this.tvChangePin.setOnClickListener(changePinClickCallback);
            this.tvExit.setOnClickListener(exitClickCallback);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            this.addAccount.setVisibility(viewModelManageAddAccountShownVisibleGone);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            this.changeAccount.setVisibility(viewModelManageChangeAccountShownVisibleGone);
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            this.changeAccountContactNumber.setVisibility(viewModelContactNumberExistVisibleGone);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            this.changeSim.setVisibility(viewModelManageChangeSimShownVisibleGone);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            this.expandIcon.setVisibility(viewModelAccountTypeFixedVisibleGone);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            // CompoundButtonBindingAdapter.setChecked changes the switch only when its state
            // differs. When it does change, the checked listener attached above fires, so a change
            // pushed from the model also reaches onFingerprintChanged with the new value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fingerprintSwitcher, viewModelFingerprintAllowed);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            this.fingerprintSwitcher.setVisibility(viewModelFingerprintAvailableVisibleGone);
        }
        // Both values come from the fio block, so the layout's visibility and the name text always
        // update together.
        if ((dirtyFlags & 0x18020L) != 0) {
            this.userInfoLayout.setVisibility(viewModelFioGetValueEmptyVisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, viewModelFio);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, emailTextValue);
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            // Turns the pull-to-refresh spinner on or off to match the progress value.
            this.root.setRefreshing(viewModelProgress);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            // As with the fingerprint switch, a state change made here also fires
            // pushCheckedCallback and reaches onPushSendAllowedChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchPush, viewModelPushSendAllowed);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {
            this.tvAutoPayment.setVisibility(viewModelManageAutopayShownVisibleGone);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            this.tvBankCards.setVisibility(viewModelManageCardShownVisibleGone);
        }
        if ((dirtyFlags & 0x19000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNumber, viewModelPnumber);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.userVerificationIcon, viewModelIdentifiedDrawable);
        }
    }
    /**
     * There is only one refresh callback (id 1), so sourceId is not checked. A swipe made while no
     * model is set does nothing.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        my.beeline.hub.ui.oldsettings.SettingsViewModel viewModel = mViewModel;
        boolean viewModelNotNull = false;



        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {



            viewModel.onSwipeToRefresh();
        }
    }
    /**
     * Routes switch toggles by callback id: 13 comes from switchPush and 11 from
     * fingerprintSwitcher, and the new checked state is passed on unchanged. Ids that match
     * neither case, and any toggle while no model is set, are ignored.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton buttonView, boolean isChecked) {
        boolean viewModelNotNull = false;
        my.beeline.hub.ui.oldsettings.SettingsViewModel viewModel = mViewModel;



        switch(sourceId) {
            case 13: {
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {




                    viewModel.onPushSendAllowedChanged(isChecked);
                }
                break;
            }
            case 11: {
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {




                    viewModel.onFingerprintChanged(isChecked);
                }
                break;
            }
        }
    }
    /**
     * Maps each click id to one model method: 2 userInfoLayout, 3 emailText, 4 addAccount, 5
     * changeAccount, 6 changeAccountContactNumber, 7 changeSim, 8 tvBankCards, 9 tvAutoPayment, 10
     * tvChangePin, 12 languageLayout, 14 tvExit. The clicked view is not used, and nothing happens
     * while no model is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        boolean viewModelNotNull = false;
        my.beeline.hub.ui.oldsettings.SettingsViewModel viewModel = mViewModel;



        switch(sourceId) {
            case 2: {
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {




                    viewModel.onUserInfoClicked();
                }
                break;
            }
            case 3: {
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {




                    viewModel.onEmailClick();
                }
                break;
            }
            case 4: {
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {




                    viewModel.onAddAccountClick();
                }
                break;
            }
            case 5: {
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {




                    viewModel.onChangeAccountClick();
                }
                break;
            }
            case 6: {
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {




                    viewModel.onChangeAccountWithContactNumberClick();
                }
                break;
            }
            case 7: {
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {




                    viewModel.onChangeSimClick();
                }
                break;
            }
            case 8: {
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {




                    viewModel.onManageCardsClick();
                }
                break;
            }
            case 9: {
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {




                    viewModel.onManageAutopayClick();
                }
                break;
            }
            case 10: {
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {




                    viewModel.onChangePinClick();
                }
                break;
            }
            case 12: {
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {




                    viewModel.onLangClick();
                }
                break;
            }
            case 14: {
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {




                    viewModel.onLogoutClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isManageChangeSimShown
        flag 1 (0x2L): viewModel.isManageAddAccountShown
        flag 2 (0x4L): viewModel.email
        flag 3 (0x8L): viewModel.isAccountTypeFixed
        flag 4 (0x10L): viewModel.isIdentified
        flag 5 (0x20L): viewModel.fio
        flag 6 (0x40L): viewModel.isFingerprintAllowed
        flag 7 (0x80L): viewModel.progress
        flag 8 (0x100L): viewModel.isManageCardShown
        flag 9 (0x200L): viewModel.isManageChangeAccountShown
        flag 10 (0x400L): viewModel.isFingerprintAvailable
        flag 11 (0x800L): viewModel.isContactNumberExist
        flag 12 (0x1000L): viewModel.pnumber
        flag 13 (0x2000L): viewModel.isPushSendAllowed
        flag 14 (0x4000L): viewModel.isManageAutopayShown
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): initial binding (listeners)
        flags 17-38: branch taken by each visibility, drawable and e-mail expression
    flag mapping end*/
}
