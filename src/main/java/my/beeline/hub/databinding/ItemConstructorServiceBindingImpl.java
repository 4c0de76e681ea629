/*
 * Fills the item_constructor_service binding: the constructor asks ViewDataBinding.mapBindings to
 * collect the layout's views into a six-slot array, casts each slot to its field type and hands
 * them to the abstract parent. The layout has no variables or binding expressions. The dirty-flag
 * cycle therefore only tracks whether a rebind is pending: invalidateAll sets a flag,
 * requestRebind schedules executeBindings, and executeBindings clears the flag.
 */
package my.beeline.hub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import my.beeline.hub.R;

public class ItemConstructorServiceBindingImpl extends ItemConstructorServiceBinding  {

    /**
     * Maps each view id to its slot in the bindings array. For example, R.id.shortDesc maps to 4,
     * so bindings[4] is cast to WebView and becomes shortDesc. Slot 0 is left for the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.serviceTitle, 1);
        sViewsWithIds.put(R.id.switchService, 2);
        sViewsWithIds.put(R.id.topBarrier, 3);
        sViewsWithIds.put(R.id.shortDesc, 4);
        sViewsWithIds.put(R.id.loadingProgress, 5);
    }

    public ItemConstructorServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 for the root CardView plus indices 1 to 5 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ItemConstructorServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (ContentLoadingProgressBar) bindings[5]
            , (TextView) bindings[1]
            , (WebView) bindings[4]
            , (SwitchCompat) bindings[2]
            , (Barrier) bindings[3]
            );
        // Clears the tag on the root view after mapBindings has collected the views; setRootTag
        // then ties this binding to root.
        this.cvRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flags; -1 until the first invalidateAll()
    public long mDirtyFlags = 0xffffffffffffffffL;
}
