/*
 * Binds an identity-data screen to a view model: the LiveData returned by getIdData holds a Result
 * whose IdData fills nine text views, and a date check sets the look of the birth and issue date
 * rows and whether the action button shows. State lives in mDirtyFlags, where bit 0x1 marks a new
 * idData value, 0x2 a new view model and 0x4 a full invalidation. Setters and the LiveData
 * callback only set bits and request a rebind. executeBindings later takes and clears the bits
 * under the lock, reads the current data and writes every view in one pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import my.beeline.selfservice.data.IdData;
import my.beeline.selfservice.entity.Result;
import my.beeline.selfservice.ui.BaseViewModel;
import my.beeline.selfservice.ui.UtilsKt;
import androidx.appcompat.content.res.AppCompatResources;

public final class IdDataFragmentBinding extends ActionButtonsBinding  {

    /**
     * Maps ids of views without binding tags to their slots 12 to 16 in the bindings array; the
     * ids are passed only to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363387, 12);
        sViewsWithIds.put(2131362365, 13);
        sViewsWithIds.put(2131362367, 14);
        sViewsWithIds.put(2131363184, 15);
        sViewsWithIds.put(2131363080, 16);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4, so the
     * first executeBindings refreshes every view.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextView birthDateView;
    @NonNull
    public final TextView docNumberView;
    @NonNull
    public final TextView firstNameView;
    @NonNull
    public final TextView genderView;
    @NonNull
    public final TextView iinView;
    @NonNull
    public final TextView issueDateView;
    @NonNull
    public final TextView issuerView;
    @NonNull
    public final TextView lastNameView;
    @NonNull
    public final TextView middleNameView;

    public IdDataFragmentBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills 17 slots: 0 is the root FrameLayout, 1 a LinearLayout, 2 to 10 the
        // text views, 11 the action button, and 12 to 16 the views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private IdDataFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 12 is optional: when the layout has no such view, the parent receives null instead
        // of a ToolbarBinding2.
        super(bindingComponent, root,
                (MaterialButton) bindings[11],
                (FrameLayout) bindings[16],
                (MaterialButton) bindings[15],
                bindings[12] != null ? ToolbarBinding2.bind((View) bindings[12]) : null);
        // Clearing each view's tag drops the layout marker that mapBindings read to place it;
        // setRootTag then records this binding on the root.
        this.firstButton.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.birthDateView = (TextView) bindings[10];
        this.birthDateView.setTag(null);
        this.docNumberView = (TextView) bindings[7];
        this.docNumberView.setTag(null);
        this.firstNameView = (TextView) bindings[4];
        this.firstNameView.setTag(null);
        this.genderView = (TextView) bindings[6];
        this.genderView.setTag(null);
        this.iinView = (TextView) bindings[2];
        this.iinView.setTag(null);
        this.issueDateView = (TextView) bindings[8];
        this.issueDateView.setTag(null);
        this.issuerView = (TextView) bindings[9];
        this.issuerView.setTag(null);
        this.lastNameView = (TextView) bindings[3];
        this.lastNameView.setTag(null);
        this.middleNameView = (TextView) bindings[5];
        this.middleNameView.setTag(null);
        setRootTag(root);
        // Called last so that every field is set before the first rebind request.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flags; the single 0x4 bit already makes executeBindings redo
     * every view.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Counts any bit that is set and not yet taken by executeBindings as pending.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 6, the same id setViewModel announces through
     * notifyPropertyChanged; any other id returns false and changes nothing, and a value of the
     * wrong type throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2 under the lock before notifying, so the rebind it then requests finds the bit
     * set.
     */
    @Override
    public final void setViewModel(@Nullable BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Slot 0 is the idData LiveData registered in executeBindings; changes reported for any other
     * slot are ignored and return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIdData((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole LiveData value changed; setting 0x1 makes the next pass reread
     * idData.
     */
    private boolean onChangeViewModelIdData(androidx.lifecycle.MutableLiveData ViewModelIdData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copying and clearing the bits inside the lock means a change that arrives during the
        // view writes sets fresh bits for another pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewModel viewModel = this.mViewModel;
        // Any of the three bits (0x1, 0x2, 0x4) leads to a full recompute; the work is not split
        // by which bit is set.
        long viewModelDirtyFlags = dirtyFlags & 0x7L;
        String viewModelIdDataIin;
        String viewModelIdDataDocNumber;
        String viewModelIdDataFirstName;
        String viewModelIdDataLastName;
        String viewModelIdDataBirthDate;
        int birthDateTextColor;
        int birthDatePadding;
        Drawable birthDateBackground;
        Drawable issueDateBackground;
        String viewModelIdDataIssueDate;
        int actionButtonVisibility;
        String viewModelIdDataIssuer;
        String genderText;
        String viewModelIdDataMiddleName;
        int issueDatePadding;
        int issueDateTextColor;

        if (viewModelDirtyFlags != 0) {
            // A null view model leaves this null, which drops the observer in slot 0 and leaves
            // every field null.
            androidx.lifecycle.LiveData viewModelIdData = null;
            if (viewModel != null) {
                // read viewModel.idData
                viewModelIdData = viewModel.getIdData();
            }
            // Registering again on each pass keeps slot 0 observing whichever LiveData the current
            // view model returns, so onFieldChange fires for its changes.
            updateLiveDataRegistration(0, viewModelIdData);

            // Each step of idData, value and data tolerates null; a missing link at any step
            // leaves all nine fields null below.
            Result viewModelIdDataGetValue = null;
            if (viewModelIdData != null) {
                // read viewModel.idData.getValue()
                viewModelIdDataGetValue = (Result) viewModelIdData.getValue();
            }

            IdData viewModelIdDataGetValueData = null;
            if (viewModelIdDataGetValue != null) {
                // read viewModel.idData.getValue().getData()
                viewModelIdDataGetValueData = (IdData) viewModelIdDataGetValue.getData();
            }

            String viewModelIdDataGender;
            if (viewModelIdDataGetValueData != null) {
                viewModelIdDataIin = viewModelIdDataGetValueData.getIin();
                viewModelIdDataDocNumber = viewModelIdDataGetValueData.getDocNumber();
                viewModelIdDataFirstName = viewModelIdDataGetValueData.getFirstName();
                viewModelIdDataLastName = viewModelIdDataGetValueData.getLastName();
                viewModelIdDataGender = viewModelIdDataGetValueData.getGender();
                viewModelIdDataIssueDate = viewModelIdDataGetValueData.getIssueDate();
                viewModelIdDataBirthDate = viewModelIdDataGetValueData.getBirthDate();
                viewModelIdDataMiddleName = viewModelIdDataGetValueData.getMiddleName();
                viewModelIdDataIssuer = viewModelIdDataGetValueData.getIssuer();
            }
            else {
                viewModelIdDataIssuer = null;
                viewModelIdDataIssueDate = null;
                viewModelIdDataBirthDate = null;
                viewModelIdDataIin = null;
                viewModelIdDataDocNumber = null;
                viewModelIdDataFirstName = null;
                viewModelIdDataLastName = null;
                viewModelIdDataGender = null;
                viewModelIdDataMiddleName = null;
            }

            // Only the exact string "M" counts as male; null, a lowercase "m" or any other value
            // takes the other gender text.
            boolean genderIsMale = (viewModelIdDataGender != null) ? viewModelIdDataGender.equals(String.valueOf('M')) : false;
            // This branch and the three after it only record in the local copy which outcome each
            // condition took.
            if (viewModelDirtyFlags != 0) {
                if (genderIsMale) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

            // The same issue date, birth date and string resource feed three checks, one for each
            // view that depends on the result, each reading the string through that view's own
            // resources.
            boolean actionButtonDatesValid = UtilsKt.areDocIssueAndBirthDatesValid(viewModelIdDataIssueDate, viewModelIdDataBirthDate,
                    this.firstButton.getResources().getString(2132017497));
            boolean birthDateDatesValid = UtilsKt.areDocIssueAndBirthDatesValid(viewModelIdDataIssueDate, viewModelIdDataBirthDate,
                    this.birthDateView.getResources().getString(2132017497));
            boolean issueDateDatesValid = UtilsKt.areDocIssueAndBirthDatesValid(viewModelIdDataIssueDate, viewModelIdDataBirthDate,
                    this.issueDateView.getResources().getString(2132017497));
            if ((dirtyFlags & 0x7L) != 0) {
                if (actionButtonDatesValid) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (birthDateDatesValid) {
                        dirtyFlags |= 0x44010L;
                }
                else {
                        dirtyFlags |= 0x22008L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (issueDateDatesValid) {
                        dirtyFlags |= 0x1140L;
                }
                else {
                        dirtyFlags |= 0x8a0L;
                }
            }

            // The gender text is one of two string resources, chosen by genderIsMale.
            genderText = genderIsMale ? genderView.getResources().getString(2132018240) : genderView.getResources().getString(2132017783);
            // The action button is shown only when the dates
            // pass the check.
            actionButtonVisibility = actionButtonDatesValid ? View.VISIBLE : View.GONE;
            // An invalid date pair gives both date rows the same alternate color resource, padding
            // 8 at start and end, and a drawable background; a valid pair restores padding 0 and
            // clears the background with null.
            birthDateTextColor = getColorFromResource(this.birthDateView, !birthDateDatesValid ? 2131100700 : 2131099904);
            birthDatePadding = birthDateDatesValid ? 0 : 8;
            birthDateBackground = birthDateDatesValid ? null : AppCompatResources.getDrawable(this.birthDateView.getContext(), 2131230916);
            issueDateTextColor = getColorFromResource(this.issueDateView, issueDateDatesValid ? 2131099904 : 2131100700);
            issueDatePadding = issueDateDatesValid ? 0 : 8;
            issueDateBackground = issueDateDatesValid ? null : AppCompatResources.getDrawable(this.issueDateView.getContext(), 2131230916);
        }
        else {
            // These defaults keep every local definitely assigned; the views are written below
            // under the same 0x7 test, so these values never reach a view.
            issueDatePadding = 0;
            issueDateBackground = null;
            viewModelIdDataIssueDate = null;
            issueDateTextColor = 0;
            viewModelIdDataBirthDate = null;
            viewModelIdDataMiddleName = null;
            genderText = null;
            viewModelIdDataIin = null;
            viewModelIdDataDocNumber = null;
            actionButtonVisibility = View.VISIBLE;
            birthDateTextColor = 0;
            birthDatePadding = 0;
            viewModelIdDataFirstName = null;
            viewModelIdDataLastName = null;
            birthDateBackground = null;
            viewModelIdDataIssuer = null;
        }
        // Every view is rewritten on each pass; TextViewBindingAdapter.setText leaves a view alone
        // when its text already matches.
        if ((dirtyFlags & 0x7L) != 0) {
            this.firstButton.setVisibility(actionButtonVisibility);
            ViewBindingAdapter.setBackground(this.birthDateView, birthDateBackground);
            ViewBindingAdapter.setPaddingStart(this.birthDateView, birthDatePadding);
            ViewBindingAdapter.setPaddingEnd(this.birthDateView, birthDatePadding);
            TextViewBindingAdapter.setText(this.birthDateView, viewModelIdDataBirthDate);
            this.birthDateView.setTextColor(birthDateTextColor);
            TextViewBindingAdapter.setText(this.iinView, viewModelIdDataIin);
            TextViewBindingAdapter.setText(this.lastNameView, viewModelIdDataLastName);
            TextViewBindingAdapter.setText(this.firstNameView, viewModelIdDataFirstName);
            TextViewBindingAdapter.setText(this.middleNameView, viewModelIdDataMiddleName);
            TextViewBindingAdapter.setText(this.genderView, genderText);
            TextViewBindingAdapter.setText(this.docNumberView, viewModelIdDataDocNumber);
            ViewBindingAdapter.setBackground(this.issueDateView, issueDateBackground);
            ViewBindingAdapter.setPaddingStart(this.issueDateView, issueDatePadding);
            ViewBindingAdapter.setPaddingEnd(this.issueDateView, issueDatePadding);
            TextViewBindingAdapter.setText(this.issueDateView, viewModelIdDataIssueDate);
            this.issueDateView.setTextColor(issueDateTextColor);
            TextViewBindingAdapter.setText(this.issuerView, viewModelIdDataIssuer);
        }

    }
}
