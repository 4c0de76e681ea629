/*
 * Fills a document-data review screen from the IdData inside the Result held by a BaseViewModel's
 * idData LiveData. setViewModel, onFieldChange and invalidateAll set bits in mDirtyFlags. Whenever
 * any of the three input bits is set, executeBindings re-reads the whole chain and rewrites every
 * bound view in one pass. Gender "M" shows the male string and anything else shows the female one.
 * A date check from UtilsKt decides whether the confirm button shows and whether the birth and
 * issue dates are drawn highlighted.
 */
package my.beeline.selfservice.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import my.beeline.selfservice.BR;
import my.beeline.selfservice.R;
import my.beeline.selfservice.data.IdData;
import my.beeline.selfservice.entity.Result;
import my.beeline.selfservice.ui.BaseViewModel;
import my.beeline.selfservice.ui.UtilsKt;

public class FragmentUserDataInfoBindingImpl extends FragmentUserDataInfoBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views with these ids go into slots 12 to 16 of the mapped array. Slots 0 to 11 hold the
        // layout's bound views, which the constructor casts by index.
        sViewsWithIds.put(R.id.toolbar_layout, 12);
        sViewsWithIds.put(R.id.document_data_icon, 13);
        sViewsWithIds.put(R.id.document_data_title, 14);
        sViewsWithIds.put(R.id.scanAgainButton, 15);
        sViewsWithIds.put(R.id.progress_bar, 16);
    }
    /**
     * 0x1 means the idData LiveData changed, 0x2 the view model was replaced and 0x4 a full
     * rebind. Bits from 0x8 upward only record branch choices on the local copy in
     * executeBindings. Every access is guarded by synchronized(this).
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView birthDateView;
    @NonNull
    public final TextView iinView;
    @NonNull
    public final TextView lastNameView;
    @NonNull
    public final TextView firstNameView;
    @NonNull
    public final TextView middleNameView;
    @NonNull
    public final TextView genderView;
    @NonNull
    public final TextView docNumberView;
    @NonNull
    public final TextView issueDateView;
    @NonNull
    public final TextView issuerView;

    public FragmentUserDataInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots, indices 0 to 16, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private FragmentUserDataInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable local field: the idData LiveData in registration slot 0.
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[11]
            , (ImageView) bindings[13]
            , (TextView) bindings[14]
            , (FrameLayout) bindings[16]
            , (MaterialButton) bindings[15]
            , bindings[12] != null ? ToolbarSimpleBinding.bind((View) bindings[12]) : null
            );
        // Tags that let mapping find the bound views are cleared once the references are held.
        this.confirmButton.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.birthDateView = (TextView) bindings[10];
        this.birthDateView.setTag(null);
        this.iinView = (TextView) bindings[2];
        this.iinView.setTag(null);
        this.lastNameView = (TextView) bindings[3];
        this.lastNameView.setTag(null);
        this.firstNameView = (TextView) bindings[4];
        this.firstNameView.setTag(null);
        this.middleNameView = (TextView) bindings[5];
        this.middleNameView.setTag(null);
        this.genderView = (TextView) bindings[6];
        this.genderView.setTag(null);
        this.docNumberView = (TextView) bindings[7];
        this.docNumberView.setTag(null);
        this.issueDateView = (TextView) bindings[8];
        this.issueDateView.setTag(null);
        this.issuerView = (TextView) bindings[9];
        this.issuerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, which lies inside 0x7, so the first executeBindings fills every
                // view.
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
        // Only the viewModel variable id is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies in the 0x7 mask, so a new view model moves the observer to its idData and
            // refreshes all views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered LiveData, so other ids are ignored.
        if (localFieldId != 0) {
            return false;
        }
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
            // Copying and clearing under the lock means changes that arrive during this pass set
            // fresh bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewModel viewModel = mViewModel;
        LiveData viewModelIdData = null;
        Result idDataValue = null;
        IdData idData = null;
        String iin = null;
        String docNumber = null;
        String firstName = null;
        String lastName = null;
        String gender = null;
        String issueDate = null;
        String birthDate = null;
        String middleName = null;
        String issuer = null;
        boolean genderIsMale = false;
        String genderText = null;
        int confirmButtonVisibility = 0;
        int birthDateTextColor = 0;
        int birthDatePadding = 0;
        Drawable birthDateBackground = null;
        int issueDateTextColor = 0;
        int issueDatePadding = 0;
        Drawable issueDateBackground = null;

        // All three input bits share one mask, so any change rewrites every view rather than a
        // subset.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.idData
                        viewModelIdData = viewModel.getIdData();
                    }
                    // Passing null, when there is no view model or no LiveData, removes the
                    // observer from any previously registered one.
                    updateLiveDataRegistration(0, viewModelIdData);

                    if (viewModelIdData != null) {
                        // read viewModel.idData.getValue()
                        idDataValue = (Result) viewModelIdData.getValue();
                    }

                    if (idDataValue != null) {
                        // read viewModel.idData.getValue().data
                        idData = (IdData) idDataValue.getData();
                    }

                    // With no view model, no value or no data, every field stays null, so the text
                    // views are cleared and genderIsMale stays false.
                    if (idData != null) {
                        iin = idData.getIin();
                        docNumber = idData.getDocNumber();
                        firstName = idData.getFirstName();
                        lastName = idData.getLastName();
                        gender = idData.getGender();
                        issueDate = idData.getIssueDate();
                        birthDate = idData.getBirthDate();
                        middleName = idData.getMiddleName();
                        issuer = idData.getIssuer();
                    }

                    if (gender != null) {
                        // Exact, case-sensitive match against "M". "M" gives the male text; "m",
                        // "F", an empty string or null all give the female text.
                        genderIsMale = gender.equals(String.valueOf('M'));
                    }
                    if((dirtyFlags & 0x7L) != 0) {
                        if(genderIsMale) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    // each view resolves the date format from its own resources
                    boolean datesValid = UtilsKt.areDocIssueAndBirthDatesValid(issueDate, birthDate, this.confirmButton.getResources().getString(R.string.date_format));
                    // birthDateDatesValid styles the birth date view and issueDateDatesValid
                    // styles the issue date view, while datesValid controls the confirm button.
                    boolean birthDateDatesValid = UtilsKt.areDocIssueAndBirthDatesValid(issueDate, birthDate, this.birthDateView.getResources().getString(R.string.date_format));
                    boolean issueDateDatesValid = UtilsKt.areDocIssueAndBirthDatesValid(issueDate, birthDate, this.issueDateView.getResources().getString(R.string.date_format));
                if((dirtyFlags & 0x7L) != 0) {
                    if(datesValid) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    if((dirtyFlags & 0x7L) != 0) {
                        if(birthDateDatesValid) {
                                dirtyFlags |= 0x44010L;
                        }
                        else {
                                dirtyFlags |= 0x22008L;
                        }
                    }
                    if((dirtyFlags & 0x7L) != 0) {
                        if(issueDateDatesValid) {
                                dirtyFlags |= 0x1140L;
                        }
                        else {
                                dirtyFlags |= 0x8a0L;
                        }
                    }
                    // The string comes from the gender view's own resources, so it follows that
                    // view's locale configuration.
                    genderText = this.genderView.getResources().getString(genderIsMale ? R.string.male : R.string.female);
                    // Example: a failed check sets the confirm button to GONE, not INVISIBLE, so
                    // it takes no space in the layout; a passing check sets it VISIBLE.
                    confirmButtonVisibility = ((datesValid) ? (View.VISIBLE) : (View.GONE));
                    // A valid date is drawn in gray_manatee with no padding and no background. An
                    // invalid one is drawn in white over background_red_rounded_corners with 8
                    // start and end padding.
                    birthDateTextColor = ((birthDateDatesValid) ? (getColorFromResource(this.birthDateView, R.color.gray_manatee)) : (getColorFromResource(this.birthDateView, R.color.white)));
                    birthDatePadding = ((birthDateDatesValid) ? (0) : (8));
                    // The null background on the valid path removes a red background left by an
                    // earlier pass, so a date that becomes valid loses its highlight.
                    birthDateBackground = ((birthDateDatesValid) ? (null) : (AppCompatResources.getDrawable(this.birthDateView.getContext(), R.drawable.background_red_rounded_corners)));
                    issueDateTextColor = ((issueDateDatesValid) ? (getColorFromResource(this.issueDateView, R.color.gray_manatee)) : (getColorFromResource(this.issueDateView, R.color.white)));
                    issueDatePadding = ((issueDateDatesValid) ? (0) : (8));
                    issueDateBackground = ((issueDateDatesValid) ? (null) : (AppCompatResources.getDrawable(this.issueDateView.getContext(), R.drawable.background_red_rounded_corners)));
        }
        // Uses the same mask as the computation block, so every view receives values computed in
        // this pass.
        if ((dirtyFlags & 0x7L) != 0) {

                this.confirmButton.setVisibility(confirmButtonVisibility);
                ViewBindingAdapter.setBackground(this.birthDateView, birthDateBackground);
                // ViewBindingAdapter treats the padding value as pixels and rounds it, so 8 gives
                // 8 px on the start and end edges, which follow layout direction.
                ViewBindingAdapter.setPaddingStart(this.birthDateView, birthDatePadding);
                ViewBindingAdapter.setPaddingEnd(this.birthDateView, birthDatePadding);
                TextViewBindingAdapter.setText(this.birthDateView, birthDate);
                this.birthDateView.setTextColor(birthDateTextColor);
                TextViewBindingAdapter.setText(this.iinView, iin);
                TextViewBindingAdapter.setText(this.lastNameView, lastName);
                TextViewBindingAdapter.setText(this.firstNameView, firstName);
                TextViewBindingAdapter.setText(this.middleNameView, middleName);
                TextViewBindingAdapter.setText(this.genderView, genderText);
                TextViewBindingAdapter.setText(this.docNumberView, docNumber);
                ViewBindingAdapter.setBackground(this.issueDateView, issueDateBackground);
                ViewBindingAdapter.setPaddingStart(this.issueDateView, issueDatePadding);
                ViewBindingAdapter.setPaddingEnd(this.issueDateView, issueDatePadding);
                TextViewBindingAdapter.setText(this.issueDateView, issueDate);
                this.issueDateView.setTextColor(issueDateTextColor);
                TextViewBindingAdapter.setText(this.issuerView, issuer);
        }
    }
}
