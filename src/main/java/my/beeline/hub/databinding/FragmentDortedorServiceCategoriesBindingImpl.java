/*
 * Binds the service categories layout to two view models and keeps the swipe refresh indicator in
 * step with the categories view model's progress flag. The constructor maps the 19 views into
 * slots, creates the click and refresh callbacks and marks the binding dirty. Setters and
 * observable changes OR bits into mDirtyFlags and request a rebind; executeBindings later consumes
 * those bits to decide which views to update. The refresh button calls the pager view model and
 * the swipe gesture calls the categories view model, each read from its field at event time.
 */
package my.beeline.hub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import my.beeline.hub.BR;
import my.beeline.hub.generated.callback.OnClickListener;
import my.beeline.hub.generated.callback.OnRefreshListener;

public class FragmentDortedorServiceCategoriesBindingImpl extends FragmentDortedorServiceCategoriesBinding implements OnClickListener.Listener, OnRefreshListener.Listener {

    /**
     * Maps view ids to slots 3 through 18 of the 19-slot bindings array; slots 0, 1 and 2 (root
     * ConstraintLayout, swipeLayout, btnRefresh) are not listed here, and their tags are cleared
     * in the constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(my.beeline.hub.R.id.sv_main, 3);
        sViewsWithIds.put(my.beeline.hub.R.id.content, 4);
        sViewsWithIds.put(my.beeline.hub.R.id.compose_view, 5);
        sViewsWithIds.put(my.beeline.hub.R.id.block_top_payments, 6);
        sViewsWithIds.put(my.beeline.hub.R.id.recycler_view_top, 7);
        sViewsWithIds.put(my.beeline.hub.R.id.block_payments, 8);
        sViewsWithIds.put(my.beeline.hub.R.id.recycler_view, 9);
        sViewsWithIds.put(my.beeline.hub.R.id.block_favorites, 10);
        sViewsWithIds.put(my.beeline.hub.R.id.recycler_view_favorites, 11);
        sViewsWithIds.put(my.beeline.hub.R.id.cl_no_favorites, 12);
        sViewsWithIds.put(my.beeline.hub.R.id.iv_logo, 13);
        sViewsWithIds.put(my.beeline.hub.R.id.tv_title, 14);
        sViewsWithIds.put(my.beeline.hub.R.id.ll_error, 15);
        sViewsWithIds.put(my.beeline.hub.R.id.iv_error, 16);
        sViewsWithIds.put(my.beeline.hub.R.id.tv_error_title, 17);
        sViewsWithIds.put(my.beeline.hub.R.id.tv_error_message, 18);
    }
    /**
     * Source id 2; a click on btnRefresh comes back through _internalCallbackOnClick.
     */
    @Nullable
    public final OnClickListener mCallback2;
    /**
     * Source id 1; a swipe on swipeLayout comes back through _internalCallbackOnRefresh.
     */
    @Nullable
    public final OnRefreshListener mCallback1;

    public FragmentDortedorServiceCategoriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count, indices 0 to 18, matching the highest index 18 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private FragmentDortedorServiceCategoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, local field 0, used for viewModel.progress.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.compose.ui.platform.ComposeView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            );
        // Tags are cleared once the views are mapped into slots.
        this.btnRefresh.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.swipeLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnRefreshListener(this, 1);
        // Runs last so the first executeBindings sees flag 0x8 and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 is inside the 0xd mask, so the next pass still
                // rereads progress and also attaches the listeners.
                mDirtyFlags = 0x8L;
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

    /**
     * Returns false for ids this layout does not declare so the caller can tell the variable was
     * not taken; a value of the wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.pagerViewModel == variableId) {
            setPagerViewModel((my.beeline.hub.ui.beeline_pay_services.main.DorteDorServicePagerViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((my.beeline.hub.ui.beeline_pay_services.categories.DorteDorServiceCategoriesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPagerViewModel(@Nullable my.beeline.hub.ui.beeline_pay_services.main.DorteDorServicePagerViewModel PagerViewModel) {
        this.mPagerViewModel = PagerViewModel;
        synchronized(this) {
            // Flag 0x2 falls in neither mask that executeBindings tests (0xd and 0x8), so this
            // only schedules a pass; the new value matters at the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pagerViewModel);
        super.requestRebind();
    }
    public void setViewModel(@Nullable my.beeline.hub.ui.beeline_pay_services.categories.DorteDorServiceCategoriesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 is in the 0xd mask, so the next pass reads the new view model's progress
            // and re-registers the observable.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the ObservableBoolean registered by updateRegistration(0, ...) in
        // executeBindings; other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.databinding.ObservableBoolean ViewModelProgress, int fieldId) {
        // ObservableBoolean reports changes with BR._all, so only that id marks flag 0x1 and
        // triggers a rebind.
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
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelProgress = false;
        androidx.databinding.ObservableBoolean viewModelProgress1 = null;
        my.beeline.hub.ui.beeline_pay_services.categories.DorteDorServiceCategoriesViewModel viewModel = mViewModel;

        // 0xd is 0x1|0x4|0x8: a progress change (0x1), a new view model (0x4) or a full invalidate
        // (0x8) rereads progress, while a pagerViewModel change alone (0x2) skips it.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress1 = viewModel.getProgress();
                }
                // Re-registers local field 0 against the current progress observable, so later set
                // calls on it reach onFieldChange.
                updateRegistration(0, viewModelProgress1);


                if (viewModelProgress1 != null) {
                    // read viewModel.progress.get()
                    viewModelProgress = viewModelProgress1.get();
                }
        }
        // Listeners are attached only on a full invalidate, since the callbacks themselves never
        // change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnRefresh.setOnClickListener(mCallback2);
            this.swipeLayout.setOnRefreshListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // When the view model or its progress is null, viewModelProgress stays false and the
            // indicator is turned off.
            this.swipeLayout.setRefreshing(viewModelProgress);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // pagerViewModel
        my.beeline.hub.ui.beeline_pay_services.main.DorteDorServicePagerViewModel pagerViewModel = mPagerViewModel;
        // pagerViewModel != null
        boolean pagerViewModelJavaLangObjectNull = false;



        // sourceId is not consulted because btnRefresh is the only click source; with no pager
        // view model the click is dropped.
        pagerViewModelJavaLangObjectNull = (pagerViewModel) != (null);
        if (pagerViewModelJavaLangObjectNull) {
            pagerViewModel.onClickRefresh();
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // viewModel
        my.beeline.hub.ui.beeline_pay_services.categories.DorteDorServiceCategoriesViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model set, the swipe is dropped, and the indicator stays as the last
        // executeBindings left it.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onRefresh();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): pagerViewModel
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
