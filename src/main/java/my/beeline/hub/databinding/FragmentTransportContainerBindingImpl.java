/*
 * Keeps the transport container screen in step with a TransportContainerViewModel by listening to
 * seven of its observables in local slots 0 to 6. A change in one of them sets its own dirty bit
 * and leads to executeBindings. That method takes and clears the flags under the lock, reads again
 * only the observables whose masks match, and turns booleans into View visibilities, an enabled
 * state and a text. The included merge_loading binding is invalidated together with this one, is
 * given the same model and lifecycle owner, and has its bindings run at the end of each pass. The
 * retry button's click reaches the model's onUpdateClick through a callback with id 1.
 */
package my.beeline.hub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import my.beeline.hub.BR;
import my.beeline.hub.R;

public class FragmentTransportContainerBindingImpl extends FragmentTransportContainerBinding implements my.beeline.hub.generated.callback.OnClickListener.Listener {

    /**
     * mapBindings in the public constructor is the only place in this class that reads these two
     * tables.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout maps to 21 slots in the bindings array (indexes 0 to 20). The merge_loading
        // include lives inside slot 4 and is stored at index 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(4, 
            new String[] {"merge_loading"},
            new int[] {10},
            new int[] {R.layout.merge_loading});
        // Views with ids but no binding expressions get slots 11 to 20, after the bound views (0
        // to 9) and the include (10).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ib_back, 11);
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.tab_layout, 13);
        sViewsWithIds.put(R.id.viewpager, 14);
        sViewsWithIds.put(R.id.iv_error, 15);
        sViewsWithIds.put(R.id.tv_error_title, 16);
        sViewsWithIds.put(R.id.tv_error_message, 17);
        sViewsWithIds.put(R.id.tv_transport_availability_error, 18);
        sViewsWithIds.put(R.id.cl_choose_city, 19);
        sViewsWithIds.put(R.id.cl_title, 20);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout smsBusBlock;
    @Nullable
    public final my.beeline.hub.databinding.MergeLoadingBinding loadingBinding;
    @NonNull
    public final android.widget.RelativeLayout errorBlock;
    @NonNull
    public final android.widget.LinearLayout regionErrorLayout;
    @NonNull
    public final android.widget.LinearLayout errorContentLayout;
    @NonNull
    public final com.google.android.material.button.MaterialButton retryButton;
    // listeners
    @Nullable
    public final my.beeline.hub.generated.callback.OnClickListener clickCallback;

    // dirty flags: 0x1-0x40 are the view model's observable fields, 0x80 the view model, 0x100 a full rebind
    public long mDirtyFlags = -1L;

    /**
     * The root-only constructor walks the layout once through mapBindings to fill the 21-slot
     * array. The private constructor then reads slots by index, so the indexes must stay in step
     * with the static tables.
     */
    public FragmentTransportContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 21-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentTransportContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the local field count and matches the observable slots 0 to 6 used in
        // onFieldChange and updateRegistration. Each index passed to super has to be the slot that
        // mapBindings filled for that view.
        super(bindingComponent, root, 7
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (com.google.android.material.tabs.TabLayout) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (androidx.viewpager.widget.ViewPager) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            );
        // Clearing the tags that mapBindings used to find the bound views leaves them free for
        // other uses. The root gets its own tag through setRootTag further down.
        this.btnChosenCity.setTag(null);
        this.ibChooseCity.setTag(null);
        this.ibHowToPay.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        ((android.widget.RelativeLayout) bindings[4]).setTag(null);
        this.smsBusBlock = (android.widget.LinearLayout) bindings[5];
        this.smsBusBlock.setTag(null);
        this.errorBlock = (android.widget.RelativeLayout) bindings[6];
        this.errorBlock.setTag(null);
        // Slot 10 holds the included merge_loading binding. setContainedBinding links it as a
        // child of this binding.
        this.loadingBinding = (my.beeline.hub.databinding.MergeLoadingBinding) bindings[10];
        setContainedBinding(this.loadingBinding);
        this.regionErrorLayout = (android.widget.LinearLayout) bindings[7];
        this.regionErrorLayout.setTag(null);
        this.errorContentLayout = (android.widget.LinearLayout) bindings[8];
        this.errorContentLayout.setTag(null);
        this.retryButton = (com.google.android.material.button.MaterialButton) bindings[9];
        this.retryButton.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new my.beeline.hub.generated.callback.OnClickListener(this, 1);
        // This replaces the initial -1L flags with only 0x100. Since 0x100 is in every mask, the
        // first pass computes every view state and attaches the retry listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // The included binding is invalidated as well, so the next pass also rebinds it fully
        // through executeBindingsOn.
        loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work means either set flags here or pending work in the included binding.
            // The flags are read under the lock that the setters and executeBindings also use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id leaves everything unchanged and returns
        // false. A value of the wrong type makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((my.beeline.hub.ui.beeline_pay_services.transport.main.TransportContainerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable my.beeline.hub.ui.beeline_pay_services.transport.main.TransportContainerViewModel ViewModel) {
        // The field is assigned before 0x80 is set, so the pass that requestRebind schedules reads
        // the new model. Bit 0x80 is in every mask, so all observables are read again from the new
        // model and registered anew.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // This tells observers of the binding itself that the viewModel property changed, apart
        // from the rebinding of the views.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the included binding tied to the same lifecycle as this one.
        loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Slots 0 to 6 map to flags 0x1 up
        // to 0x40 in the order showRegionErrorPage, progress, selectedCityText, showSmsBusPage,
        // showRegionButton, transportVariantA, showErrorPage. An unknown slot returns false and
        // asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onShowRegionErrorPageChanged(fieldId);
            case 1 :
                return onProgressChanged(fieldId);
            case 2 :
                return onSelectedCityTextChanged(fieldId);
            case 3 :
                return onShowSmsBusPageChanged(fieldId);
            case 4 :
                return onShowRegionButtonChanged(fieldId);
            case 5 :
                return onTransportVariantAChanged(fieldId);
            case 6 :
                // The showErrorPage slot is handled inline but works like the helpers below it.
                // Only a BR._all notification, which is what a plain ObservableBoolean sends from
                // set, marks the slot dirty.
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onShowRegionErrorPageChanged(int fieldId) {
        // Returning true tells the base class that the change matters and a rebind should be
        // scheduled. Any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onProgressChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSelectedCityTextChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onShowSmsBusPageChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onShowRegionButtonChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTransportVariantAChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int viewGoneViewVisible = 0;
        int viewModelShowRegionErrorPageGetViewVisibleViewGone = 0;
        androidx.databinding.ObservableBoolean ViewModelShowRegionErrorPage = null;
        androidx.databinding.ObservableBoolean ViewModelProgress = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelSelectedCityText = null;
        java.lang.String viewModelSelectedCityTextGet = null;
        int viewModelShowRegionButtonViewVisibleViewGone = 0;
        int ViewModelTransportVariantAViewVisibleViewGone = 0;
        androidx.databinding.ObservableBoolean ViewModelTransportVariantA = null;
        boolean viewModelTransportVariantAGet = false;
        boolean viewModelShowRegionErrorPageGet = false;
        androidx.databinding.ObservableBoolean ViewModelShowRegionButton = null;
        int ViewModelShowErrorPageViewVisibleViewGone = 0;
        int viewModelShowSmsBusPageGetViewVisibleViewGone = 0;
        boolean viewModelProgressGet = false;
        boolean viewModelProgressGetJavaLangObjectNull = false;
        androidx.databinding.ObservableBoolean ViewModelShowErrorPage = null;
        boolean viewModelShowErrorPageGet = false;
        androidx.databinding.ObservableBoolean ViewModelShowSmsBusPage = null;
        boolean viewModelShowSmsBusPageGet = false;
        boolean viewModelShowRegionButtonGet = false;

        synchronized(this) {
            // The flags are taken and cleared in one locked step. A change that arrives during
            // this pass sets fresh bits and causes another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass uses one model even if
        // setViewModel runs at the same time.
        my.beeline.hub.ui.beeline_pay_services.transport.main.TransportContainerViewModel viewModel = mViewModel;

        // 0x1ff covers all nine meaningful bits. If none is set, no observable is read and only
        // the final executeBindingsOn runs.
        if (((dirtyFlags & 0x1ffL) != 0)) {


            // Mask 0x181 is this observable's bit plus 0x80 for a new model and 0x100 for a full
            // rebind. The same pattern holds for each block below. For example, a change of
            // showSmsBusPage sets only 0x8, so only the 0x188 block and the smsBusBlock update
            // run.
            if (((dirtyFlags & 0x181L) != 0)) {

                    if (viewModel != null) {
                        // read ViewModel.showRegionErrorPage
                        ViewModelShowRegionErrorPage = viewModel.getShowRegionErrorPage();
                    }
                    // Re-registering slot 0 moves the listener to whatever observable the model
                    // now returns. With a null model, null is passed and the slot keeps no
                    // listener.
                    updateRegistration(0, ViewModelShowRegionErrorPage);


                    // With a null model or a null observable the value stays false. The region
                    // error views then become GONE and errorContentLayout becomes VISIBLE.
                    if (ViewModelShowRegionErrorPage != null) {
                        // read ViewModel.showRegionErrorPage.get()
                        viewModelShowRegionErrorPageGet = ViewModelShowRegionErrorPage.get();
                    }
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelShowRegionErrorPageGet) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read ViewModel.showRegionErrorPage.get() ? View.GONE : View.VISIBLE
                    viewGoneViewVisible = ((viewModelShowRegionErrorPageGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read ViewModel.showRegionErrorPage.get() ? View.VISIBLE : View.GONE
                    viewModelShowRegionErrorPageGetViewVisibleViewGone = ((viewModelShowRegionErrorPageGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The city text stays null when the model or its field is null, and that null is what
            // TextViewBindingAdapter.setText receives below.
            if (((dirtyFlags & 0x184L) != 0)) {

                if (viewModel != null) {
                    // read ViewModel.selectedCityText
                    ViewModelSelectedCityText = viewModel.getSelectedCityText();
                }
                updateRegistration(2, ViewModelSelectedCityText);


                if (ViewModelSelectedCityText != null) {
                    // read ViewModel.selectedCityText.get()
                    viewModelSelectedCityTextGet = ViewModelSelectedCityText.get();
                }
            }

            // btnChosenCity is enabled only while progress is false. With no model, progress reads
            // as false, so the button is enabled.
            if (((dirtyFlags & 0x182L) != 0)) {

                    if (viewModel != null) {
                        // read ViewModel.progress
                        ViewModelProgress = viewModel.getProgress();
                    }
                    updateRegistration(1, ViewModelProgress);


                    if (ViewModelProgress != null) {
                        // read ViewModel.progress.get()
                        viewModelProgressGet = ViewModelProgress.get();
                    }


                    // read !ViewModel.progress.get()
                    viewModelProgressGetJavaLangObjectNull = !viewModelProgressGet;
            }
            // Only smsBusBlock depends on this value. true gives VISIBLE and false or a missing
            // model gives GONE.
            if ((dirtyFlags & 0x188L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.showSmsBusPage
                    ViewModelShowSmsBusPage = viewModel.getShowSmsBusPage();
                }
                updateRegistration(3, ViewModelShowSmsBusPage);


                if (ViewModelShowSmsBusPage != null) {
                    // read ViewModel.showSmsBusPage.get()
                    viewModelShowSmsBusPageGet = ViewModelShowSmsBusPage.get();
                }
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelShowSmsBusPageGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read ViewModel.showSmsBusPage.get() ? View.VISIBLE : View.GONE
                viewModelShowSmsBusPageGetViewVisibleViewGone = ((viewModelShowSmsBusPageGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Feeds only the visibility of btnChosenCity, which is GONE unless showRegionButton is
            // true.
            if ((dirtyFlags & 0x190L) != 0) {


                if (viewModel != null) {
                    // read ViewModel.showRegionButton
                    ViewModelShowRegionButton = viewModel.getShowRegionButton();
                }
                updateRegistration(4, ViewModelShowRegionButton);


                if (ViewModelShowRegionButton != null) {
                    // read ViewModel.showRegionButton.get()
                    viewModelShowRegionButtonGet = ViewModelShowRegionButton.get();
                }
                if((dirtyFlags & 0x190L) != 0) {
                    if(viewModelShowRegionButtonGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read ViewModel.showRegionButton.get() ? View.VISIBLE : View.GONE
                viewModelShowRegionButtonViewVisibleViewGone = ((viewModelShowRegionButtonGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A single value drives the visibility of both ibChooseCity and ibHowToPay.
            if ((dirtyFlags & 0x1a0L) != 0) {


                if (viewModel != null) {
                    // read ViewModel.transportVariantA
                    ViewModelTransportVariantA = viewModel.isTransportVariantA();
                }
                updateRegistration(5, ViewModelTransportVariantA);


                if (ViewModelTransportVariantA != null) {
                    // read ViewModel.transportVariantA.get()
                    viewModelTransportVariantAGet = ViewModelTransportVariantA.get();
                }
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(viewModelTransportVariantAGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read ViewModel.transportVariantA.get() ? View.VISIBLE : View.GONE
                ViewModelTransportVariantAViewVisibleViewGone = ((viewModelTransportVariantAGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Controls only errorBlock. This is separate from the showRegionErrorPage views, which
            // sit in their own layouts.
            if ((dirtyFlags & 0x1c0L) != 0) {


                if (viewModel != null) {
                    // read ViewModel.showErrorPage
                    ViewModelShowErrorPage = viewModel.getShowErrorPage();
                }
                updateRegistration(6, ViewModelShowErrorPage);


                if (ViewModelShowErrorPage != null) {
                    // read ViewModel.showErrorPage.get()
                    viewModelShowErrorPageGet = ViewModelShowErrorPage.get();
                }
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(viewModelShowErrorPageGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                // read ViewModel.showErrorPage.get() ? View.VISIBLE : View.GONE
                ViewModelShowErrorPageViewVisibleViewGone = ((viewModelShowErrorPageGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {

            // The callback object never changes, so the listener is set only on a full rebind,
            // which invalidateAll always requests.
            this.retryButton.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.btnChosenCity.setVisibility(viewModelShowRegionButtonViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnChosenCity, viewModelSelectedCityTextGet);
        }
        // The same flag splits the views: showRegionErrorPage true shows regionErrorLayout and
        // retryButton and hides errorContentLayout, and false does the reverse.
        if ((dirtyFlags & 0x181L) != 0) {

            this.regionErrorLayout.setVisibility(viewModelShowRegionErrorPageGetViewVisibleViewGone);
            this.errorContentLayout.setVisibility(viewGoneViewVisible);
            this.retryButton.setVisibility(viewModelShowRegionErrorPageGetViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.ibChooseCity.setVisibility(ViewModelTransportVariantAViewVisibleViewGone);
            this.ibHowToPay.setVisibility(ViewModelTransportVariantAViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // The included binding gets the same model only when the model itself changes or on a
            // full rebind. Changes of single fields do not pass it again.
            this.loadingBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.btnChosenCity.setEnabled(viewModelProgressGetJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.smsBusBlock.setVisibility(viewModelShowSmsBusPageGetViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.errorBlock.setVisibility(ViewModelShowErrorPageViewVisibleViewGone);
        }
        // This runs after this binding's views are updated and runs any pending bindings of the
        // included loading layout in the same pass, whether or not any flags here were set.
        executeBindingsOn(loadingBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        my.beeline.hub.ui.beeline_pay_services.transport.main.TransportContainerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is copied into a local before the null check, so the check and the call use
        // the same reference. A click with no model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onUpdateClick();
        }
    }
}
