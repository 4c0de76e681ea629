/*
 * Binds a fragment layout to a DorteDorServiceAllCategoriesViewModel. The layout has a
 * swipe-to-refresh list, an error panel with a refresh button, and an included merge_loading
 * layout. Setting the view model, or a change to its progress observable, sets bits in mDirtyFlags
 * and requests a rebind. executeBindings then takes those bits once, clears them, and updates only
 * the views whose masks match. The refresh button's click and the swipe gesture both come in
 * through the listener interfaces and call init on the current view model, and the included
 * loading binding shares the view model, lifecycle owner and pending-binding state of this one.
 */
package my.beeline.hub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import my.beeline.hub.BR;

public class FragmentDortedorAllCategoriesBindingImpl extends FragmentDortedorAllCategoriesBinding implements my.beeline.hub.generated.callback.OnClickListener.Listener, my.beeline.hub.generated.callback.OnRefreshListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The included-layout table has 8 slots, the same count passed to mapBindings; slot 0, the
        // root, holds merge_loading, whose binding lands in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"merge_loading"},
            new int[] {3},
            new int[] {my.beeline.hub.R.layout.merge_loading});
        // Views found by id take slots 4 to 7, which leaves slots 1 and 2 for the swipe layout and
        // the refresh button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(my.beeline.hub.R.id.recyclerView, 4);
        sViewsWithIds.put(my.beeline.hub.R.id.ll_error, 5);
        sViewsWithIds.put(my.beeline.hub.R.id.iv_error, 6);
        sViewsWithIds.put(my.beeline.hub.R.id.tv_error_title, 7);
    }
    // views
    @Nullable
    public final my.beeline.hub.databinding.MergeLoadingBinding mboundView31;
    // listeners
    @Nullable
    public final my.beeline.hub.generated.callback.OnClickListener mCallback2;
    @Nullable
    public final my.beeline.hub.generated.callback.OnRefreshListener mCallback1;

    public FragmentDortedorAllCategoriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an 8-element array indexed by the slot numbers above, and the
        // private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDortedorAllCategoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding watches; slot 0 is the view model's
        // progress flag.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.btnRefresh.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView31 = (my.beeline.hub.databinding.MergeLoadingBinding) bindings[3];
        // Registering the included binding lets this binding's rebind pass drive it.
        setContainedBinding(this.mboundView31);
        this.swipeLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new my.beeline.hub.generated.callback.OnClickListener(this, 2);
        mCallback1 = new my.beeline.hub.generated.callback.OnRefreshListener(this, 1);
        // Sets the full-rebind bit, so the first pass attaches the listeners and also reads the
        // view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full rebind; assigning it replaces any other pending bits rather
                // than adding to them.
                mDirtyFlags = 0x4L;
        }
        mboundView31.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loading layout also counts as pending here.
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable id taken; any other id returns false, so the caller can
        // tell it was not used.
        if (BR.viewModel == variableId) {
            setViewModel((my.beeline.hub.ui.beeline_pay_services.categories.all.DorteDorServiceAllCategoriesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable my.beeline.hub.ui.beeline_pay_services.categories.all.DorteDorServiceAllCategoriesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks that the view model itself was replaced.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layout observes with the same lifecycle.
        mboundView31.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.databinding.ObservableBoolean ViewModelProgress, int fieldId) {
        // Only a whole-object change notification on the progress flag sets bit 0x1; other field
        // ids return false and cause no rebind.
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
            // Copies and clears the flags under the lock, so changes that arrive during this pass
            // set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        my.beeline.hub.ui.beeline_pay_services.categories.all.DorteDorServiceAllCategoriesViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelProgress = false;
        androidx.databinding.ObservableBoolean viewModelProgress = null;

        // Mask 0x7 covers all three bits. For example, after setViewModel alone (flags 0x2),
        // progress is re-read here, the listener block (0x4) is skipped, and the loading layout
        // (0x6) receives the new view model.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.getProgress();
                }
                // Points slot 0 at the current progress observable, so later changes to it come
                // back through onFieldChange.
                updateRegistration(0, viewModelProgress);


                // With a null view model or null progress the value stays false, which turns the
                // swipe indicator off.
                if (viewModelProgress != null) {
                    // read viewModel.progress.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelProgress = viewModelProgress.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only on a full rebind because the callback objects never
            // change.
            this.btnRefresh.setOnClickListener(mCallback2);
            this.swipeLayout.setOnRefreshListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                this.mboundView31.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.swipeLayout.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelProgress);
        }
        // Runs the included layout's own pending bindings within this same pass.
        executeBindingsOn(mboundView31);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        my.beeline.hub.ui.beeline_pay_services.categories.all.DorteDorServiceAllCategoriesViewModel viewModel = mViewModel;



        // A click with no view model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.init();
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // viewModel
        my.beeline.hub.ui.beeline_pay_services.categories.all.DorteDorServiceAllCategoriesViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A swipe with no view model set does nothing; otherwise it makes the same init call as
        // the button.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.init();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
