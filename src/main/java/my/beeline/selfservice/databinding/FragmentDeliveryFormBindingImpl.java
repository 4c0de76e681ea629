/*
 * Binds a delivery-form layout to a DeliveryFormBaseViewModel. The constructor locates 34 views.
 * setViewModel or invalidateAll then marks bits in mDirtyFlags and queues a rebind, and
 * executeBindings later reads the view model's LiveData and plain getters and pushes text,
 * visibility, error state and the enabled state into the views. Each observed LiveData is
 * registered under a local field id from 0 to 10; when one changes, onFieldChange sets the
 * matching dirty bit, so the next pass recomputes only the sections whose masks include that bit.
 * Edits flow back two ways: contactPhone and inputName call view-model methods through
 * OnTextChanged callbacks routed by _internalCallbackOnTextChanged, while houseNumberEditText,
 * streetEditText, aptEditText and noteEditText write their text straight into MutableLiveData
 * through InverseBindingListener fields. Apart from its initializer, every access to mDirtyFlags
 * in this class happens inside synchronized(this).
 */
package my.beeline.selfservice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import my.beeline.selfservice.BR;
import my.beeline.selfservice.R;

/**
 * Implements OnTextChanged.Listener so the two OnTextChanged callbacks created in the constructor
 * have a target. That target is _internalCallbackOnTextChanged, which tells them apart by source
 * id.
 */
public class FragmentDeliveryFormBindingImpl extends FragmentDeliveryFormBinding implements my.beeline.selfservice.generated.callback.OnTextChanged.Listener {

    /**
     * Maps the ids of views that carry no binding expressions to slots 19–33 of the array that
     * mapBindings fills. Slots 0–18 hold the views that do carry expressions and are found through
     * their binding tags, with slot 0 being the root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // app_bar_layout lands in slot 19, which the private constructor casts to AppBarLayout;
        // each number here must agree with the cast applied to that slot, or the wrong view
        // reaches a cast.
        sViewsWithIds.put(R.id.app_bar_layout, 19);
        sViewsWithIds.put(R.id.toolbar, 20);
        sViewsWithIds.put(R.id.scrollView, 21);
        sViewsWithIds.put(R.id.customerContactData, 22);
        sViewsWithIds.put(R.id.view, 23);
        sViewsWithIds.put(R.id.address_label, 24);
        sViewsWithIds.put(R.id.address_hint, 25);
        sViewsWithIds.put(R.id.delivery_street, 26);
        sViewsWithIds.put(R.id.delivery_house, 27);
        sViewsWithIds.put(R.id.delivery_flat, 28);
        sViewsWithIds.put(R.id.delivery_note, 29);
        sViewsWithIds.put(R.id.delivery_cost_label, 30);
        sViewsWithIds.put(R.id.charge_price_label, 31);
        sViewsWithIds.put(R.id.progress_bar, 32);
        // The highest slot is 33, so the array needs 34 entries, which is the count passed to
        // mapBindings.
        sViewsWithIds.put(R.id.progress_view, 33);
    }
    // views
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText aptEditText;
    /**
     * noteEditText, like aptEditText above, is a field of this class rather than of the base
     * binding; both are assigned in the private constructor, from slots 12 and 11.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText noteEditText;
    // listeners
    @Nullable
    public final my.beeline.selfservice.generated.callback.OnTextChanged mCallback4;
    /**
     * mCallback3 has source id 1 and is attached to contactPhone; mCallback4 has id 2 and is
     * attached to inputName. Both are created in the constructor and installed as text watchers
     * only on a pass that includes bit 12.
     */
    @Nullable
    public final my.beeline.selfservice.generated.callback.OnTextChanged mCallback3;

    public FragmentDeliveryFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 34-slot array, using binding tags and
        // the sViewsWithIds table. The private constructor then takes each view out of that array
        // by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, null, sViewsWithIds));
    }
    private FragmentDeliveryFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 passed to super is the number of local observable fields, ids 0 to 10, shared by
        // updateLiveDataRegistration and onFieldChange. The casts that follow hand views to the
        // base constructor by position, so their order must match its parameter order.
        super(bindingComponent, root, 11
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (com.google.android.material.appbar.AppBarLayout) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[31]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[30]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ProgressBar) bindings[32]
            , (android.widget.LinearLayout) bindings[33]
            , (androidx.core.widget.NestedScrollView) bindings[21]
            , (my.beeline.selfservice.ui.shared.CustomSelect) bindings[7]
            , (my.beeline.selfservice.ui.shared.CustomSelect) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[20]
            , (android.view.View) bindings[23]
            );
        // Each view located through a binding tag has that tag cleared once mapBindings has found
        // it; views found through sViewsWithIds are not touched here.
        this.chargePrice.setTag(null);
        this.contactPhone.setTag(null);
        this.createOrder.setTag(null);
        this.deliveryChargeInfoCard.setTag(null);
        this.deliveryCost.setTag(null);
        this.deliveryHint.setTag(null);
        this.deliveryHintError.setTag(null);
        this.deliveryPriceLayout.setTag(null);
        this.houseNumberEditText.setTag(null);
        this.inputCustomerName.setTag(null);
        this.inputName.setTag(null);
        this.inputNumber.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // aptEditText and noteEditText are assigned here, from slots 11 and 12, because the base
        // constructor does not receive them.
        this.aptEditText = (com.google.android.material.textfield.TextInputEditText) bindings[11];
        this.aptEditText.setTag(null);
        this.noteEditText = (com.google.android.material.textfield.TextInputEditText) bindings[12];
        this.noteEditText.setTag(null);
        this.priceLayout.setTag(null);
        this.selectCity.setTag(null);
        this.selectReason.setTag(null);
        this.streetEditText.setTag(null);
        // Ties the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback4 = new my.beeline.selfservice.generated.callback.OnTextChanged(this, 2);
        mCallback3 = new my.beeline.selfservice.generated.callback.OnTextChanged(this, 1);
        // Runs after the callbacks exist, so the first pass can install them as watchers. It also
        // replaces the all-ones value set by the mDirtyFlags initializer with the single bit 12.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 12 (0x1000). Every section mask in executeBindings includes that
                // bit, so all views are refreshed, and the watcher block, which tests 0x1000
                // alone, runs only on such a pass. Assigning instead of OR-ing drops any pending
                // bits, and nothing is lost because bit 12 covers them all.
                mDirtyFlags = 0x1000L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // changes in a row collapse into a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has been recorded but executeBindings has not yet copied
            // and cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and changes nothing, which
        // tells the caller that this layout has no such variable. A non-null object of another
        // type makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((my.beeline.selfservice.ui.deliveryform.DeliveryFormBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable my.beeline.selfservice.ui.deliveryform.DeliveryFormBaseViewModel ViewModel) {
        // Setting a new model marks bit 11, and every section mask includes 0x800, so the next
        // pass rereads every value from the new model and re-registers each LiveData under its id.
        // With a null model every getter is skipped: registrations receive null, texts become
        // null, flags false, and createOrder is disabled.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Notifies anything observing this binding's own viewModel property; requestRebind then
        // queues the view update. The watchers are not reinstalled, because their block tests
        // 0x1000 only.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration and maps one-to-one onto
        // dirty bits 0 to 10; for example, id 4 (chargePrice) becomes 0x10. Returning true makes
        // the base class request a rebind, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onContactPhoneValidChanged(fieldId);
            case 1 :
                return onReasonChanged(fieldId);
            case 2 :
                return onDeliveryCostChanged(fieldId);
            case 3 :
                return onCustomerNameChanged(fieldId);
            case 4 :
                return onChargePriceChanged(fieldId);
            case 5 :
                return onHouseChanged(fieldId);
            case 6 :
                return onStreetChanged(fieldId);
            case 7 :
                return onNoteChanged(fieldId);
            case 8 :
                return onCityChanged(fieldId);
            case 9 :
                return onAptChanged(fieldId);
            case 10 :
                return onContactPhoneNumberChanged(fieldId);
        }
        return false;
    }
    /**
     * Bit 0 is isContactPhoneValid. Like every handler below, it sets its bit only when fieldId is
     * BR._all; any other field id returns false, so no rebind is queued.
     */
    public final boolean onContactPhoneValidChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 is reason, which the 0x1802 section turns into selectReason's text and visibility.
     */
    public final boolean onReasonChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 is deliveryCost, read by the 0x1804 section, which may substitute the 'free' string.
     */
    public final boolean onDeliveryCostChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 is customerName, read by the 0x1808 section for inputName's text and
     * inputCustomerName's error state.
     */
    public final boolean onCustomerNameChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 is chargePrice, shown in chargePrice through the 0x1810 section.
     */
    public final boolean onChargePriceChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 is house. A rebind sets houseNumberEditText's text, which is also the source of its
     * inverse listener.
     */
    public final boolean onHouseChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 is street, applied to streetEditText through the 0x1840 section.
     */
    public final boolean onStreetChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 is note, applied to noteEditText through the 0x1880 section.
     */
    public final boolean onNoteChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 is city; the 0x1900 section unwraps the Dictionary value for selectCity.
     */
    public final boolean onCityChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 is apt, applied to aptEditText through the 0x1a00 section.
     */
    public final boolean onAptChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 is contactPhoneNumber, applied to contactPhone through the 0x1c00 section.
     */
    private boolean onContactPhoneNumberChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, and the rest of the pass works on the
        // local copy without the lock. A change arriving mid-pass sets a fresh bit in the field
        // and is handled by the next pass rather than lost. Bits 13 and up are only ever set on
        // this local copy, to record which branch of a condition was taken.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once into a local, so the whole pass uses one model even if
        // setViewModel runs meanwhile.
        my.beeline.selfservice.ui.deliveryform.DeliveryFormBaseViewModel viewModel = mViewModel;
        // These defaults are what the views get when the view model or a LiveData is null: null
        // text and false flags.
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelIsContactPhoneValid = null;
        java.lang.Boolean viewModelIsContactPhoneValidGetValue = null;
        boolean viewModelIsContactPhoneValidGetValueNull = false;
        boolean viewModelIsContactPhoneValid1 = false;
        boolean androidNotViewModelIsContactPhoneValid = false;
        int viewModelIsContactPhoneValidVisibility = 0;
        androidx.lifecycle.MutableLiveData<my.beeline.selfservice.entity.Dictionary> viewModelReason = null;
        my.beeline.selfservice.entity.Dictionary viewModelReasonGetValue = null;
        boolean viewModelReasonGetValueNotNull = false;
        java.lang.String viewModelReasonValue = null;
        int viewModelReasonVisibility = 0;
        boolean viewModelShowPersonNameField = false;
        boolean viewModelShowPricesFields = false;
        int viewModelPriceVisibility = 0;
        int viewModelCustomerNameVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeliveryCost = null;
        java.lang.String viewModelDeliveryCostValue = null;
        boolean viewModelDeliveryCostEq0 = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCustomerName = null;
        java.lang.String viewModelCustomerNameValue = null;
        boolean viewModelCustomerNameEmpty = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelChargePrice = null;
        java.lang.String viewModelChargePriceValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHouse = null;
        java.lang.String viewModelHouseValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStreet = null;
        java.lang.String viewModelStreetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNote = null;
        java.lang.String viewModelNoteValue = null;
        androidx.lifecycle.MutableLiveData<my.beeline.selfservice.entity.Dictionary> viewModelCity = null;
        my.beeline.selfservice.entity.Dictionary viewModelCityGetValue = null;
        java.lang.String viewModelCityValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelApt = null;
        java.lang.String viewModelAptValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContactPhoneNumber = null;
        java.lang.String viewModelContactPhoneNumberValue = null;

        // 0x1fff covers bits 0–12, every bit a change can set. When none is set, the read phase is
        // skipped and every apply block below also misses its mask, so no view is touched.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // This section runs when isContactPhoneValid changed (bit 0), the model changed (bit
            // 11) or everything was invalidated (bit 12); each section below follows the same
            // pattern with its own field bit.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isContactPhoneValid()
                        viewModelIsContactPhoneValid = viewModel.isContactPhoneValid();
                    }
                    // Registering under id 0 observes this LiveData, so its changes arrive as
                    // onFieldChange case 0. Registering null, as happens when viewModel is null,
                    // drops any earlier observer for that id.
                    updateLiveDataRegistration(0, viewModelIsContactPhoneValid);


                    if (viewModelIsContactPhoneValid != null) {
                        // read viewModel.isContactPhoneValid().getValue()
                        viewModelIsContactPhoneValidGetValue = viewModelIsContactPhoneValid.getValue();
                    }


                    // read viewModel.isContactPhoneValid().getValue() == null
                    viewModelIsContactPhoneValidGetValueNull = (viewModelIsContactPhoneValidGetValue) == (null);
                    // read safeUnbox(viewModel.isContactPhoneValid().getValue())
                    viewModelIsContactPhoneValid1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsContactPhoneValidGetValue);
                // Records a null value as bit 20 and a non-null value as bit 19. Bit 19 is tested
                // again after the read phase to choose deliveryHintError's visibility.
                if((dirtyFlags & 0x1801L) != 0) {
                    if(viewModelIsContactPhoneValidGetValueNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // safeUnbox has already turned a null value into false, so bit 15 is set both for
                // FALSE and for null.
                if((dirtyFlags & 0x1801L) != 0) {
                    if(viewModelIsContactPhoneValid1) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // Bits 18 and 17 separate TRUE from FALSE, and are set only when the value was
                // non-null.
                if((dirtyFlags & 0x80000L) != 0) {
                    if(viewModelIsContactPhoneValid1) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                // read isContactPhoneValid ? View.VISIBLE : View.GONE
                viewModelIsContactPhoneValidVisibility = ((viewModelIsContactPhoneValid1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !isContactPhoneValid
                androidNotViewModelIsContactPhoneValid = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!viewModelIsContactPhoneValid1));
            }

            // The reason section reads a Dictionary LiveData, whose element carries the string
            // shown in selectReason.
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getReason()
                        viewModelReason = viewModel.getReason();
                    }
                    // Observed under id 1, which maps to bit 1 in onFieldChange.
                    updateLiveDataRegistration(1, viewModelReason);


                    if (viewModelReason != null) {
                        // read viewModel.getReason().getValue()
                        viewModelReasonGetValue = viewModelReason.getValue();
                    }


                    // read viewModel.getReason().getValue() != null
                    viewModelReasonGetValueNotNull = (viewModelReasonGetValue) != (null);
                // Bit 14 marks a non-null Dictionary and bit 13 a null one.
                if((dirtyFlags & 0x1802L) != 0) {
                    if(viewModelReasonGetValueNotNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // A null Dictionary leaves the text null and hides selectReason with GONE. A
                    // non-null one shows the view with its getValue() text, which may itself be
                    // null.
                    if (viewModelReasonGetValue != null) {
                        // read viewModel.getReason().getValue().getValue()
                        viewModelReasonValue = viewModelReasonGetValue.getValue();
                    }
                    // read viewModel.getReason().getValue() != null ? View.VISIBLE : View.GONE
                    viewModelReasonVisibility = ((viewModelReasonGetValueNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // showPersonNameField and showPricesFields are plain getters with no observer. They
            // are reread only when the model is set or everything is invalidated, so changing them
            // later does not update the views on its own.
            if ((dirtyFlags & 0x1800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getShowPersonNameField()
                        viewModelShowPersonNameField = viewModel.getShowPersonNameField();
                        // read viewModel.getShowPricesFields()
                        viewModelShowPricesFields = viewModel.getShowPricesFields();
                    }

                // When showPricesFields is true, all three price views get VISIBLE; when it is
                // false they get GONE and leave the layout entirely.
                if((dirtyFlags & 0x1800L) != 0) {
                    if(viewModelShowPricesFields) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                    // read viewModel.getShowPricesFields() ? View.VISIBLE : View.GONE
                    viewModelPriceVisibility = ((viewModelShowPricesFields) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // When showPersonNameField is false, inputCustomerName gets GONE; its error state
                // is still set from customerName in its own section.
                if((dirtyFlags & 0x1800L) != 0) {
                    if(viewModelShowPersonNameField) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                    // read viewModel.getShowPersonNameField() ? View.VISIBLE : View.GONE
                    viewModelCustomerNameVisibility = ((viewModelShowPersonNameField) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // The deliveryCost section reads a string value and checks whether it means free
            // delivery.
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDeliveryCost()
                        viewModelDeliveryCost = viewModel.getDeliveryCost();
                    }
                    // Observed under id 2, which maps to bit 2 in onFieldChange.
                    updateLiveDataRegistration(2, viewModelDeliveryCost);


                    if (viewModelDeliveryCost != null) {
                        // read viewModel.getDeliveryCost().getValue()
                        viewModelDeliveryCostValue = viewModelDeliveryCost.getValue();
                    }


                    // read viewModel.getDeliveryCost().getValue().equals("0")
                    viewModelDeliveryCostEq0 = (viewModelDeliveryCostValue) != (null) ? (viewModelDeliveryCostValue.equals(("0"))) : (false);
                // Only the exact string "0" counts as free. "350", "0.00" and null do not, and a
                // null value yields false without calling equals.
                if((dirtyFlags & 0x1804L) != 0) {
                    if(viewModelDeliveryCostEq0) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            }

            // The customerName section drives both inputName's text and inputCustomerName's error
            // state.
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCustomerName()
                        viewModelCustomerName = viewModel.getCustomerName();
                    }
                    // Observed under id 3, which maps to bit 3 in onFieldChange.
                    updateLiveDataRegistration(3, viewModelCustomerName);


                    if (viewModelCustomerName != null) {
                        // read viewModel.getCustomerName().getValue()
                        viewModelCustomerNameValue = viewModelCustomerName.getValue();
                    }


                    // read viewModel.getCustomerName().getValue() is null or empty
                    viewModelCustomerNameEmpty = viewModelCustomerNameValue == null || viewModelCustomerNameValue.length() == 0;
            }

            // Each of the remaining sections reads one LiveData, registers it under its own id
            // (chargePrice 4, house 5, street 6, note 7, city 8, apt 9, contactPhoneNumber 10),
            // and keeps its current value for the setters below. The value is null if the model or
            // the LiveData is null.
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getChargePrice()
                        viewModelChargePrice = viewModel.getChargePrice();
                    }
                    updateLiveDataRegistration(4, viewModelChargePrice);


                    if (viewModelChargePrice != null) {
                        // read viewModel.getChargePrice().getValue()
                        viewModelChargePriceValue = viewModelChargePrice.getValue();
                    }
            }

            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getHouse()
                        viewModelHouse = viewModel.getHouse();
                    }
                    // Registering house under id 5 means that each write from the
                    // houseNumberEditText inverse listener comes back here as a bit-5 change.
                    updateLiveDataRegistration(5, viewModelHouse);


                    if (viewModelHouse != null) {
                        // read viewModel.getHouse().getValue()
                        viewModelHouseValue = viewModelHouse.getValue();
                    }
            }

            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getStreet()
                        viewModelStreet = viewModel.getStreet();
                    }
                    updateLiveDataRegistration(6, viewModelStreet);


                    if (viewModelStreet != null) {
                        // read viewModel.getStreet().getValue()
                        viewModelStreetValue = viewModelStreet.getValue();
                    }
            }

            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getNote()
                        viewModelNote = viewModel.getNote();
                    }
                    updateLiveDataRegistration(7, viewModelNote);


                    if (viewModelNote != null) {
                        // read viewModel.getNote().getValue()
                        viewModelNoteValue = viewModelNote.getValue();
                    }
            }

            // The city section unwraps a Dictionary as the reason section does, but it has no
            // visibility rule.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCity()
                        viewModelCity = viewModel.getCity();
                    }
                    // Observed under id 8, which maps to bit 8 in onFieldChange.
                    updateLiveDataRegistration(8, viewModelCity);


                    if (viewModelCity != null) {
                        // read viewModel.getCity().getValue()
                        viewModelCityGetValue = viewModelCity.getValue();
                    }


                    // The Dictionary's getValue() string is what selectCity shows; a null
                    // Dictionary leaves the text null.
                    if (viewModelCityGetValue != null) {
                        // read viewModel.getCity().getValue().getValue()
                        viewModelCityValue = viewModelCityGetValue.getValue();
                    }
            }

            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getApt()
                        viewModelApt = viewModel.getApt();
                    }
                    updateLiveDataRegistration(9, viewModelApt);


                    if (viewModelApt != null) {
                        // read viewModel.getApt().getValue()
                        viewModelAptValue = viewModelApt.getValue();
                    }
            }

            // contactPhone is bound only one way from this value; edits to it return through
            // mCallback3 instead of an inverse listener.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getContactPhoneNumber()
                        viewModelContactPhoneNumber = viewModel.getContactPhoneNumber();
                    }
                    updateLiveDataRegistration(10, viewModelContactPhoneNumber);


                    if (viewModelContactPhoneNumber != null) {
                        // read viewModel.getContactPhoneNumber().getValue()
                        viewModelContactPhoneNumberValue = viewModelContactPhoneNumber.getValue();
                    }
            }
        }
        // batch finished

        // read isContactPhoneValid ? View.GONE : View.VISIBLE
        int viewModelIsContactPhoneValidViewGONEViewVISIBLE = ((dirtyFlags & 0x80000L) != 0 && viewModelIsContactPhoneValid1) ? (android.view.View.GONE) : (android.view.View.VISIBLE);

        // Replaces "0" with the localized 'free' string, looked up from deliveryCost's own
        // resources. Any other value, including null, is shown as it is.
        if ((dirtyFlags & 0x1804L) != 0) {

            // read viewModel.getDeliveryCost().getValue().equals("0") ? @string/free : viewModel.getDeliveryCost().getValue()
            if(viewModelDeliveryCostEq0) {
                    viewModelDeliveryCostValue = this.deliveryCost.getResources().getString(R.string.free);
            }
        }

        int deliveryHintErrorVisibility = 0;
        // For a null validity value the error stays GONE; TRUE sets bit 19, so the GONE/VISIBLE
        // pick above yields GONE. FALSE also sets bit 19 but unboxes to false, so the pick yields
        // VISIBLE and the error shows.
        if ((dirtyFlags & 0x1801L) != 0) {

            // read viewModel.isContactPhoneValid().getValue() == null ? View.GONE : (isContactPhoneValid ? View.GONE : View.VISIBLE)
            deliveryHintErrorVisibility = ((viewModelIsContactPhoneValidGetValueNull) ? (android.view.View.GONE) : (viewModelIsContactPhoneValidViewGONEViewVISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x1810L) != 0) {

            // Each view is updated only when its section's mask was hit, mirroring the read phase,
            // so fields that did not change cost no view calls.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargePrice, viewModelChargePriceValue);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactPhone, viewModelContactPhoneNumberValue);
        }
        // Watchers are attached only on a pass that includes bit 12, and a later setViewModel does
        // not reattach them. They read mViewModel when they fire, so they follow whichever model
        // is current. The arguments are the before, on and after callbacks, then the
        // inverse-binding listener.
        if ((dirtyFlags & 0x1000L) != 0) {

            // contactPhone gets only the on-text-changed callback, which reaches
            // onPhoneTextChanged through source id 1.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contactPhone, null, mCallback3, null, null);
            // houseNumberEditText gets only the inverse listener, so every edit writes its full
            // text into getHouse().
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.houseNumberEditText, null, null, null, houseNumberEditTextandroidTextAttrChanged);
            // inputName gets callback id 2, which reaches onCustomerNameTextChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputName, null, mCallback4, null, null);
            // aptEditText, noteEditText and streetEditText work like houseNumberEditText, each
            // feeding its own MutableLiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.aptEditText, null, null, null, mboundView11androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.noteEditText, null, null, null, mboundView12androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.streetEditText, null, null, null, streetEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            // One validity value drives four views. createOrder is enabled and deliveryHint
            // visible only for TRUE. inputNumber's error state is on for FALSE and for null,
            // because safeUnbox turns null into false before the negation.
            this.createOrder.setEnabled(viewModelIsContactPhoneValid1);
            this.deliveryHint.setVisibility(viewModelIsContactPhoneValidVisibility);
            this.deliveryHintError.setVisibility(deliveryHintErrorVisibility);
            this.inputNumber.setErrorEnabled(androidNotViewModelIsContactPhoneValid);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            // A single price visibility drives deliveryChargeInfoCard, deliveryPriceLayout and
            // priceLayout, so the three appear and disappear together.
            this.deliveryChargeInfoCard.setVisibility(viewModelPriceVisibility);
            this.deliveryPriceLayout.setVisibility(viewModelPriceVisibility);
            this.inputCustomerName.setVisibility(viewModelCustomerNameVisibility);
            this.priceLayout.setVisibility(viewModelPriceVisibility);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            // deliveryCost receives either the raw value or the substituted 'free' string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryCost, viewModelDeliveryCostValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            // Setting the text fires the watcher, whose inverse listener writes the same text back
            // into getHouse(). TextViewBindingAdapter.setText leaves the view alone when the text
            // is unchanged, which keeps this round trip from looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.houseNumberEditText, viewModelHouseValue);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            // A null or empty customerName turns on inputCustomerName's error state, while that
            // same value is written into inputName.
            this.inputCustomerName.setErrorEnabled(viewModelCustomerNameEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputName, viewModelCustomerNameValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aptEditText, viewModelAptValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteEditText, viewModelNoteValue);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            // selectCity and selectReason are CustomSelect views, which receive their text through
            // setTxt instead of the text adapter.
            this.selectCity.setTxt(viewModelCityValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            this.selectReason.setTxt(viewModelReasonValue);
            // Visibility is applied together with the text, so a null reason both clears the text
            // and hides the view.
            this.selectReason.setVisibility(viewModelReasonVisibility);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            // streetEditText takes part in the same two-way round trip as houseNumberEditText,
            // through its own inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.streetEditText, viewModelStreetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // sourceId is the id the callback received in the constructor: 2 for inputName and 1 for
        // contactPhone. Only the text argument is used; the three int arguments are dropped.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
        // viewModel
        my.beeline.selfservice.ui.deliveryform.DeliveryFormBaseViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model the event is dropped, and the text it carried is not delivered later.
        if (viewModelJavaLangObjectNull) {




            // Hands inputName's current text to the view model.
            viewModel.onCustomerNameTextChanged(((java.lang.CharSequence) callbackArg_0));
        }
                break;
            }
            case 1: {
                // localize variables for thread safety
        // viewModel
        my.beeline.selfservice.ui.deliveryform.DeliveryFormBaseViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Hands contactPhone's current text to onPhoneTextChanged.
            viewModel.onPhoneTextChanged(((java.lang.CharSequence) callbackArg_0));
        }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    public final androidx.databinding.InverseBindingListener houseNumberEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires when houseNumberEditText's text changes. It sets the text on getHouse() and does
        // nothing when the view model or that LiveData is null. The setValue reaches onFieldChange
        // case 5, and the resulting rebind writes the same text back to the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.house: writes the text into viewModel.getHouse()
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModelHouse != null
            boolean viewModelHouseJavaLangObjectNull = false;
            // viewModel
            my.beeline.selfservice.ui.deliveryform.DeliveryFormBaseViewModel viewModel = mViewModel;
            // viewModel.getHouse()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHouse = null;
            // houseNumberEditText.text
            java.lang.String houseNumberEditTextandroidTextAttrSetvalue = null;




            // The text is read as a String before any null check, so it is always fetched even
            // when nothing receives it.
            houseNumberEditTextandroidTextAttrSetvalue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(houseNumberEditText);
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                // viewModel.getHouse()
                viewModelHouse = viewModel.getHouse();
                // viewModelHouse != null
                viewModelHouseJavaLangObjectNull = (viewModelHouse) != (null);
                // A null getHouse() silently discards the edit.
                if (viewModelHouseJavaLangObjectNull) {


                    // viewModel.getHouse().setValue(java.lang.String)
                    viewModelHouse.setValue(((java.lang.String) houseNumberEditTextandroidTextAttrSetvalue));
                }
            }
        }
    };
    public final androidx.databinding.InverseBindingListener mboundView11androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires when aptEditText's text changes and writes it into getApt(), with the same null
        // checks as the house listener.
        @Override
        public void onChange() {
            // Inverse of viewModel.apt: writes the text into viewModel.getApt()
            // localize variables for thread safety
            // viewModelApt != null
            boolean viewModelAptJavaLangObjectNull = false;
            // viewModel
            my.beeline.selfservice.ui.deliveryform.DeliveryFormBaseViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // aptEditText.text
            java.lang.String mboundView11androidTextAttrSetvalue = null;
            // viewModel.getApt()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelApt = null;




            // The text is read from aptEditText, the view this listener was attached to in the
            // watcher block.
            mboundView11androidTextAttrSetvalue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(aptEditText);
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                // viewModel.getApt()
                viewModelApt = viewModel.getApt();
                // viewModelApt != null
                viewModelAptJavaLangObjectNull = (viewModelApt) != (null);
                // The setValue reaches onFieldChange case 9 and queues a rebind of aptEditText.
                if (viewModelAptJavaLangObjectNull) {


                    // viewModel.getApt().setValue(java.lang.String)
                    viewModelApt.setValue(((java.lang.String) mboundView11androidTextAttrSetvalue));
                }
            }
        }
    };
    public final androidx.databinding.InverseBindingListener mboundView12androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires when noteEditText's text changes and writes it into getNote(), with the same null
        // checks.
        @Override
        public void onChange() {
            // Inverse of viewModel.note: writes the text into viewModel.getNote()
            // localize variables for thread safety
            // viewModelNote != null
            boolean viewModelNoteJavaLangObjectNull = false;
            // viewModel
            my.beeline.selfservice.ui.deliveryform.DeliveryFormBaseViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getNote()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNote = null;
            // noteEditText.text
            java.lang.String mboundView12androidTextAttrSetvalue = null;




            // The text is read from noteEditText, the view this listener was attached to in the
            // watcher block.
            mboundView12androidTextAttrSetvalue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(noteEditText);
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                // viewModel.getNote()
                viewModelNote = viewModel.getNote();
                // viewModelNote != null
                viewModelNoteJavaLangObjectNull = (viewModelNote) != (null);
                // The setValue reaches onFieldChange case 7 and queues a rebind of noteEditText.
                if (viewModelNoteJavaLangObjectNull) {


                    // viewModel.getNote().setValue(java.lang.String)
                    viewModelNote.setValue(((java.lang.String) mboundView12androidTextAttrSetvalue));
                }
            }
        }
    };
    public final androidx.databinding.InverseBindingListener streetEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires when streetEditText's text changes and writes it into getStreet(), with the same
        // null checks.
        @Override
        public void onChange() {
            // Inverse of viewModel.street: writes the text into viewModel.getStreet()
            // localize variables for thread safety
            // streetEditText.text
            java.lang.String streetEditTextandroidTextAttrSetvalue = null;
            // viewModelStreet != null
            boolean viewModelStreetJavaLangObjectNull = false;
            // viewModel.getStreet()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStreet = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            my.beeline.selfservice.ui.deliveryform.DeliveryFormBaseViewModel viewModel = mViewModel;




            // The text is read from streetEditText, the view this listener was attached to in the
            // watcher block.
            streetEditTextandroidTextAttrSetvalue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(streetEditText);
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                // viewModel.getStreet()
                viewModelStreet = viewModel.getStreet();
                // viewModelStreet != null
                viewModelStreetJavaLangObjectNull = (viewModelStreet) != (null);
                // The setValue reaches onFieldChange case 6 and queues a rebind of streetEditText.
                if (viewModelStreetJavaLangObjectNull) {


                    // viewModel.getStreet().setValue(java.lang.String)
                    viewModelStreet.setValue(((java.lang.String) streetEditTextandroidTextAttrSetvalue));
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isContactPhoneValid
        flag 1 (0x2L): viewModel.reason
        flag 2 (0x4L): viewModel.deliveryCost
        flag 3 (0x8L): viewModel.customerName
        flag 4 (0x10L): viewModel.chargePrice
        flag 5 (0x20L): viewModel.house
        flag 6 (0x40L): viewModel.street
        flag 7 (0x80L): viewModel.note
        flag 8 (0x100L): viewModel.city
        flag 9 (0x200L): viewModel.apt
        flag 10 (0x400L): viewModel.contactPhoneNumber
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
        flag 13 (0x2000L): viewModel.reason.getValue() != null (false)
        flag 14 (0x4000L): viewModel.reason.getValue() != null (true)
        flag 15 (0x8000L): isContactPhoneValid (false)
        flag 16 (0x10000L): isContactPhoneValid (true)
        flag 17 (0x20000L): isContactPhoneValid (false), value not null
        flag 18 (0x40000L): isContactPhoneValid (true), value not null
        flag 19 (0x80000L): viewModel.isContactPhoneValid.getValue() == null (false)
        flag 20 (0x100000L): viewModel.isContactPhoneValid.getValue() == null (true)
        flag 21 (0x200000L): viewModel.showPersonNameField (false)
        flag 22 (0x400000L): viewModel.showPersonNameField (true)
        flag 23 (0x800000L): viewModel.deliveryCost.getValue().equals("0") (false)
        flag 24 (0x1000000L): viewModel.deliveryCost.getValue().equals("0") (true)
        flag 25 (0x2000000L): viewModel.showPricesFields (false)
        flag 26 (0x4000000L): viewModel.showPricesFields (true)
    flag mapping end*/
}
