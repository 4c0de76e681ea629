/*
 * Binds an eSIM screen layout to a BaseEsimViewModel. The constructor resolves eight view slots
 * through mapBindings and sViewsWithIds, then invalidates everything so the first executeBindings
 * pass renders. Three events each set a bit in mDirtyFlags: a change in the view model's
 * esimCertificateResult LiveData (observed as local field 0) sets 1, a new view model sets 2, and
 * invalidateAll sets 4. executeBindings snapshots and clears those bits under the lock, then reads
 * the first element of the result's Pair. Whether that element is null decides the progress bar
 * and container visibility and the error text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;

import kotlin.Pair;
import my.beeline.selfservice.entity.Result;
import my.beeline.selfservice.ui.buynumber.esim.BaseEsimViewModel;

public final class EsimBinding extends EsimBindingBase {

    /**
     * Maps view ids in the inflated layout to slots 4 to 7 of the bindings array, which the
     * private constructor casts as the toolbar include, the image, the linear layout and the
     * action button.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ProgressBar progressBar;
    public final FrameLayout container;
    public final TextView errorText;
    public long mDirtyFlags;

    public EsimBinding(View root, DataBindingComponent bindingComponent) {
        // Eight slots: 0 to 3 hold the tagged views (root layout, progress bar, container, error
        // text), and 4 to 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private EsimBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[5], (MaterialButton) bindings[7], bindings[4] != null ? ToolbarBinding2.bind((View) bindings[4]) : null);
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[6];
        ((LinearLayout) bindings[0]).setTag(null);
        progressBar = (ProgressBar) bindings[1];
        progressBar.setTag(null);
        container = (FrameLayout) bindings[2];
        container.setTag(null);
        errorText = (TextView) bindings[3];
        errorText.setTag(null);
        this.setRootTag(root);
        // Sets the flags to 4, which falls inside mask 7, so the first pass applies every binding.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Flags are read and reset under the lock, so a change signalled during this pass sets
        // fresh bits and schedules another rebind instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        LiveData viewModelEsimCertificate = null;
        BaseEsimViewModel viewModel = this.m_viewModel;
        int isLoading = 0;
        int isError = 0;
        long dirtyFlagsOrInvalidated = dirtyFlags & 7L;
        boolean isDataNull = false;
        String errorTextString = null;
        String androidStringsEsimBindingError = null;
        if (dirtyFlagsOrInvalidated != 0L) {
            if (viewModel != null) {
                viewModelEsimCertificate = viewModel.esimCertificateResult();
            }

            // Registers an observer on this LiveData, replacing any earlier registration for field
            // 0, so later value changes arrive in onFieldChange with id 0.
            this.updateLiveDataRegistration(0, viewModelEsimCertificate);
            Result liveDataValue = viewModelEsimCertificate != null ? (Result) viewModelEsimCertificate.getValue() : null;
            Pair data2override = liveDataValue != null ? (Pair) liveDataValue.getData() : null;
            if (data2override != null) {
                errorTextString = (String) data2override.getFirst();
            }
            // A missing view model, LiveData value, Pair or first element all count as null data.
            if (errorTextString == null) {
                isDataNull = true;
            }
            if (dirtyFlagsOrInvalidated != 0L) {
                if (isDataNull) {
                    dirtyFlags |= 256L;
                    dirtyFlags |= 64L;
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 128L;
                    dirtyFlags |= 32L;
                    dirtyFlags |= 8L;
                }
            }
            // Example: data Pair("x", y) gives a VISIBLE progress bar, a GONE container and the
            // second string; null data gives a GONE progress bar, a VISIBLE container and the
            // first string.
            isLoading = isDataNull ? View.GONE : View.VISIBLE;
            isError = isDataNull ? View.VISIBLE : View.GONE;
            androidStringsEsimBindingError = isDataNull
                    ? this.errorText.getResources().getString(2132017689)
                    : this.errorText.getResources().getString(2132017684);
        }

        // Bits 1, 2 and 4 stand for a LiveData change, a new view model and a full invalidation,
        // and any one of them re-applies all three views.
        if((dirtyFlags&7L) != 0) {
            this.progressBar.setVisibility(isLoading);
            this.container.setVisibility(isError);
            TextViewBindingAdapter.setText(this.errorText, androidStringsEsimBindingError);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModelEsimCertificate((MutableLiveData)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelEsimCertificate(MutableLiveData p, int fieldId) {
        // Only field id 0, the whole-value change, marks bit 1 dirty; any other id is ignored and
        // returns false.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    @Override
    public final void setViewModel(BaseEsimViewModel viewModel) {
        this.m_viewModel = viewModel;
        synchronized(this) {
            // Bit 2 makes the next pass re-read the new view model's LiveData and move the
            // observer to it.
            this.mDirtyFlags |= 2L;
        }

        // Property id 6 is the same id that setVariable accepts, so listeners on the view model
        // variable are told of the change.
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only id 6 is handled; any other id returns false and leaves the binding unchanged.
        if (6 == variableId) {
            this.setViewModel((BaseEsimViewModel) value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363387, 4);
        sViewsWithIds.put(2131362421, 5);
        sViewsWithIds.put(2131361869, 6);
        sViewsWithIds.put(2131363177, 7);
    }
}
