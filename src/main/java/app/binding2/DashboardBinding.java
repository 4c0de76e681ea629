/*
 * Drives a payment screen from a PayViewModel. The constructor maps the inflated views, clears
 * their binding tags and creates three click callbacks. setViewModel and the observable-field
 * callbacks record what changed as bits in mDirtyFlags, and executeBindings later takes and clears
 * those bits and refreshes only the views that depend on them. Eight observable fields of the
 * model are watched in slots 0 to 7, one bit each, while bit 0x100 marks a model swap and 0x200 a
 * full invalidation. Clicks come back through onActionClick, which reads the current model at
 * click time and posts an event on one of its fields.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import app.clicks.PayViewModel;
import my.beeline.hub.utils.Event;
import app.ui.DrawableUtils;
import common.Signal;
import listener.OnActionClickListener;

public final class DashboardBinding extends ServiceFormBinding2 implements OnActionClickListener.ClickHandler {

    /**
     * Maps ids of views that carry no binding expression to slots 15 to 25 of the bindings array;
     * the lower slots are filled by mapBindings from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clientContainer, 15);
        sViewsWithIds.put(R.id.clientIcon, 16);
        sViewsWithIds.put(R.id.clientText, 17);
        sViewsWithIds.put(R.id.clientNumberText, 18);
        sViewsWithIds.put(R.id.inputLayout, 19);
        sViewsWithIds.put(R.id.description, 20);
        sViewsWithIds.put(R.id.amountText, 21);
        sViewsWithIds.put(R.id.cvvInput, 22);
        sViewsWithIds.put(R.id.expireInput, 23);
        sViewsWithIds.put(R.id.DashboardIcon, 24);
        sViewsWithIds.put(R.id.progress, 25);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x200. The bit layout is 0x1 isReady, 0x2 amount, 0x4 cvv, 0x8
     * cardHolder, 0x10 description, 0x20 expiry, 0x40 loading, 0x80 cardNumber, 0x100 viewModel
     * replaced and 0x200 full refresh.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final LinearLayout panelTop;
    public final ConstraintLayout constraintPanel;
    public final FrameLayout frameContainer;
    public final LinearLayout bottomPanel;
    /**
     * The callbacks carry the ids that onActionClick switches on: 1 for actionButton, 2 for
     * primaryButton and 3 for secondaryButton, as wired in executeBindings.
     */
    public final OnActionClickListener mCallback3;
    public final OnActionClickListener mCallback1;
    public final OnActionClickListener mCallback2;

    public DashboardBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the root once and returns a 26-entry array indexed by binding slot;
        // the private constructor then casts each entry to the view type its slot holds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }
    private DashboardBinding(DataBindingComponent bindingComponent, View root,  Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[16]
            , (MaterialButton) bindings[10]
            , (MaterialButton) bindings[12]
            , (MaterialButton) bindings[13]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[18]
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[21]
            , (TextView) bindings[6]
            , (TextView) bindings[22]
            , (TextView) bindings[7]
            , (TextView) bindings[23]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[19]
            , (TextView) bindings[17]
            , (TextView) bindings[3]
            , (TextView) bindings[15]
            );
        // Clearing the tags removes the layout's binding markers from these views once they have
        // been mapped.
        this.actionButton.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.panelTop = (LinearLayout) bindings[1];
        this.panelTop.setTag(null);
        this.constraintPanel = (ConstraintLayout) bindings[11];
        this.constraintPanel.setTag(null);
        this.frameContainer = (FrameLayout) bindings[14];
        this.frameContainer.setTag(null);
        this.bottomPanel = (LinearLayout) bindings[8];
        this.bottomPanel.setTag(null);
        this.iconView.setTag(null);
        this.expire.setTag(null);
        this.amount.setTag(null);
        this.cvv.setTag(null);
        this.card.setTag(null);
        this.cardHolder.setTag(null);
        this.description.setTag(null);
        // setRootTag ties this binding to the root view so it can later be fetched from that view.
        setRootTag(root);
        // listeners
        mCallback3 = new OnActionClickListener(this, 3);
        mCallback1 = new OnActionClickListener(this, 1);
        mCallback2 = new OnActionClickListener(this, 2);
        // This invalidation makes the first executeBindings fill every view and attach the click
        // listeners, because 0x200 is part of every mask that executeBindings tests.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a model swap, a field change or a full invalidation, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x200 alone is enough, because every block in
                // executeBindings also tests it.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only binding variable 6 is accepted, and it must be a PayViewModel or the cast throws
        // ClassCastException; any other id returns false to report it as not handled.
        if (6 == variableId) {
            setViewModel((PayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(PayViewModel ViewModel) {
        // The field is written before the bit is set, so the rebind that follows reads the new
        // model; a null model is accepted and leaves every bound text null.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x100 is in every mask except the listener block, so a model swap re-reads all eight
            // fields and re-registers their observers but leaves the click listeners as they are.
            // Those listeners read this.viewModel at click time, so they need no rewiring.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 isReady, 1
        // amount, 2 cvv, 3 cardHolder, 4 description, 5 expiry, 6 loading, 7 cardNumber. Only a
        // BR._all change marks a slot dirty; returning false for any other fieldId reports that no
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onFlag0Changed(fieldId);
            case 1 :
                return onFlag1Changed(fieldId);
            case 2 :
                return onFlag2Changed(fieldId);
            case 3 :
                return onFlag3Changed(fieldId);
            case 4 :
                return onFlag4Changed(fieldId);
            case 5 :
                return onFlag5Changed(fieldId);
            case 6 :
                return onFlag6Changed(fieldId);
            case 7 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                break;
        }
        return false;
    }
    /**
     * Sets bit 0x1 (isReady) when the whole observable reports a change; the helpers that follow
     * set bits 0x2 to 0x40 for slots 1 to 6 in the same way.
     */
    public final boolean onFlag0Changed(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFlag1Changed(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFlag2Changed(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFlag3Changed(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFlag4Changed(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFlag5Changed(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFlag6Changed(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives while the views
        // are being updated sets fresh bits for a later pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value defaults to null or false. With a null model, the blocks that run therefore
        // set texts to null, hide the frame, enable the secondary button and give the
        // loading-dependent views their not-loading state.
        ObservableBoolean viewModelIsReady = null;
        ObservableField<String> viewModelAmount = null;
        String viewModelAmountGet = null;
        ObservableField<String> viewModelCvv = null;
        String viewModelCvvGet = null;
        ObservableBoolean viewModelLoading = null;
        ObservableField<String> viewModelCardHolder = null;
        String viewModelCardHolderGet = null;
        ObservableField<String> viewModelExpiry = null;
        String viewModelExpiryGet = null;
        ObservableField<String> viewModelDescription = null;
        String viewModelDescriptionGet = null;
        ObservableField<String> viewModelCardNumber = null;
        String viewModelCardNumberGet = null;
        PayViewModel viewModel = this.viewModel;
        int viewModelIsReadyViewVISIBLEViewGONE = 0;
        boolean viewModelIsReadyGet = false;
        boolean viewModelIsReadyInverse = false;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        int viewModelLoadingViewGONEViewVISIBLE = 0;
        String viewModelLoadingActionText = null;
        Drawable viewModelLoadingIconDrawable = null;
        boolean viewModelLoadingGet = false;

        // 0x3ff covers all ten flag bits, and each block below tests its own field bit together
        // with 0x100 and 0x200. For example, a change to amount sets 0x2, so only the 0x302 blocks
        // run and only the amount text is rewritten.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isReady
                        viewModelIsReady = viewModel.isReady;
                    }
                    // Registering on every pass moves the slot's listener to whatever observable
                    // the current model holds; passing null drops the listener left from the
                    // previous model.
                    updateRegistration(0, viewModelIsReady);


                    if (viewModelIsReady != null) {
                        // read viewModel.isReady.get()
                        viewModelIsReadyGet = viewModelIsReady.get();
                    }
                if((dirtyFlags & 0x301L) != 0) {
                    if(viewModelIsReadyGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                    // read !viewModel.isReady.get()
                    viewModelIsReadyInverse = !viewModelIsReadyGet;

                    // read viewModel.isReady.get() ? View.VISIBLE : View.GONE
                    viewModelIsReadyViewVISIBLEViewGONE = ((viewModelIsReadyGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amount
                        viewModelAmount = viewModel.amount;
                    }
                    updateRegistration(1, viewModelAmount);

                    if (viewModelAmount != null) {
                        viewModelAmountGet = viewModelAmount.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cvv
                        viewModelCvv = viewModel.cvv;
                    }
                    updateRegistration(2, viewModelCvv);

                    if (viewModelCvv != null) {
                        viewModelCvvGet = viewModelCvv.get();
                    }
            }
            // Runs when bit 0x40 (slot 6, loading) is dirty; the loading value decides four
            // visibilities, the action button's text and, further down, the icon drawable.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.loading;
                    }
                    updateRegistration(6, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelLoadingGet) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGet) ? (View.VISIBLE) : (View.GONE));

                    // read viewModel.loading.get() ? View.GONE : View.VISIBLE
                    viewModelLoadingViewGONEViewVISIBLE = ((viewModelLoadingGet) ? (View.GONE) : (View.VISIBLE));

                    // The loading state chooses between two string resources, both read through
                    // actionButton's resources.
                    viewModelLoadingActionText = ((viewModelLoadingGet) ? (actionButton.getResources().getString(2132018872)) : (actionButton.getResources().getString(2132018468)));
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardHolder
                        viewModelCardHolder = viewModel.cardHolder;
                    }
                    updateRegistration(3, viewModelCardHolder);

                    if (viewModelCardHolder != null) {
                        viewModelCardHolderGet = viewModelCardHolder.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.expiry
                        viewModelExpiry = viewModel.expiry;
                    }
                    updateRegistration(5, viewModelExpiry);

                    if (viewModelExpiry != null) {
                        viewModelExpiryGet = viewModelExpiry.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.description;
                    }
                    updateRegistration(4, viewModelDescription);

                    if (viewModelDescription != null) {
                        viewModelDescriptionGet = viewModelDescription.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardNumber
                        viewModelCardNumber = viewModel.cardNumber;
                    }
                    updateRegistration(7, viewModelCardNumber);

                    if (viewModelCardNumber != null) {
                        viewModelCardNumberGet = viewModelCardNumber.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    // The icon is resolved through iconView's context, choosing one of two
                    // drawable resources by the loading state; it falls under the same 0x340 mask
                    // as the other loading-dependent values.
                    viewModelLoadingIconDrawable = DrawableUtils.getDrawable(iconView.getContext(), ((viewModelLoadingGet) ? (2131232025) : (2131231552)));
            }
        }
        // Listeners are attached only on a full invalidation, such as the one the constructor
        // triggers; setViewModel does not set 0x200, so it never re-attaches them.
        if ((dirtyFlags & 0x200L) != 0) {

            this.actionButton.setOnClickListener(mCallback1);
            this.primaryButton.setOnClickListener(mCallback2);
            this.secondaryButton.setOnClickListener(mCallback3);
        }
        // With loading true, panelTop and constraintPanel are VISIBLE while actionButton and
        // bottomPanel are GONE; with loading false each of the four flips.
        if ((dirtyFlags & 0x340L) != 0) {

            TextViewBindingAdapter.setText(this.actionButton, viewModelLoadingActionText);
            this.actionButton.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
            this.panelTop.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
            this.constraintPanel.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
            this.bottomPanel.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
            ImageViewBindingAdapter.setImageDrawable(this.iconView, viewModelLoadingIconDrawable);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // The secondary button is enabled exactly when isReady is false, and the frame
            // container is shown exactly when it is true; for example, isReady true gives a
            // disabled button and a VISIBLE frame.
            this.secondaryButton.setEnabled(viewModelIsReadyInverse);
            this.frameContainer.setVisibility(viewModelIsReadyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            TextViewBindingAdapter.setText(this.expire, viewModelExpiryGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            TextViewBindingAdapter.setText(this.amount, viewModelAmountGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            TextViewBindingAdapter.setText(this.cvv, viewModelCvvGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            TextViewBindingAdapter.setText(this.card, viewModelCardNumberGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            TextViewBindingAdapter.setText(this.cardHolder, viewModelCardHolderGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            TextViewBindingAdapter.setText(this.description, viewModelDescriptionGet);
        }
    }

    @Override
    public final void onActionClick(int viewId) {
        // In every case, a click that arrives while the model is null is dropped.
        switch(viewId) {
            case 3: {
                // localize variables for thread safety
                PayViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // An Event wrapping Signal.INSTANCE is the payload for the secondary button's
                    // click.
                    viewModel.addCardEvent.postValue(new Event<>(Signal.INSTANCE));
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                PayViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // The dashboard refresh flag is set before transferEvent is posted, so on
                    // every action-button click the two happen in that order.
                    viewModel.preferences.setNeedRefreshDashboard(true);
                    viewModel.transferEvent.postValue(new Event<>(Signal.INSTANCE));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                PayViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // A primaryButton click (id 2) only posts paymentEvent.
                    viewModel.paymentEvent.postValue(new Event<>(Signal.INSTANCE));
                }
                break;
            }
        }
    }
}
