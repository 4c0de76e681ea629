/*
 * Exposes the pager screen's app bar, tab layout, Compose toolbar host and ViewPager as non-null
 * fields, plus one nullable pager view model, all filled in by a generated subclass during
 * inflation. Every inflate overload resolves to ViewDataBinding.inflateInternal, and both bind
 * overloads resolve to ViewDataBinding.bind, each with the fragment_dortedor_service_pager layout
 * id. The overloads without a component use DataBindingUtil.getDefaultComponent(). The
 * implementation passes the view model on to the included loading layout rather than to any of
 * these views.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.beeline.hub.R;
import my.beeline.hub.ui.beeline_pay_services.main.DorteDorServicePagerViewModel;

/**
 * Binding for the fragment_dortedor_service_pager layout. It holds an app bar with a Compose
 * toolbar, tabs and a ViewPager, plus an included loading layout.
 */
public abstract class FragmentDortedorServicePagerBinding extends ViewDataBinding {

    /**
     * Stored by the subclass's setViewModel. The getter only returns it.
     */
    @Bindable
    protected DorteDorServicePagerViewModel mViewModel;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    /**
     * A ComposeView host, so the toolbar's content comes from Compose code set on it at runtime
     * rather than from the XML layout.
     */
    @NonNull
    public final ComposeView toolbarComposeView;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewpager;

    /**
     * The implementation passes 0 for _localFieldCount, because this layout watches no observables
     * itself.
     */
    public FragmentDortedorServicePagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             com.google.android.material.appbar.AppBarLayout appBarLayout,
                                             com.google.android.material.tabs.TabLayout tabLayout,
                                             ComposeView toolbarComposeView,
                                             androidx.viewpager.widget.ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.tabLayout = tabLayout;
        this.toolbarComposeView = toolbarComposeView;
        this.viewpager = viewpager;
    }

    @NonNull
    public static FragmentDortedorServicePagerBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, which is null unless DataBindingUtil.setDefaultComponent
        // was called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDortedorServicePagerBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot,
                                                            @Nullable Object component) {
        // When root is given it supplies layout parameters. With attachToRoot true, the new views
        // are also added to it.
        return ViewDataBinding.<FragmentDortedorServicePagerBinding>inflateInternal(inflater, R.layout.fragment_dortedor_service_pager, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDortedorServicePagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDortedorServicePagerBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        // Inflates with no parent, leaving layout parameters to whoever adds the root view later.
        return ViewDataBinding.<FragmentDortedorServicePagerBinding>inflateInternal(inflater, R.layout.fragment_dortedor_service_pager, null, false, component);
    }

    /**
     * The view must be the root of a fragment_dortedor_service_pager layout.
     */
    public static FragmentDortedorServicePagerBinding bind(@NonNull View view) {
        // Goes through the component overload. The cast there relies on the layout id belonging to
        // this binding class.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDortedorServicePagerBinding bind(@NonNull View view,
                                                         @Nullable Object component) {
        return (FragmentDortedorServicePagerBinding) bind(component, view, R.layout.fragment_dortedor_service_pager);
    }

    /**
     * The implementation stores the value, sets dirty bit 1 and forwards the value to the included
     * loading binding on the next pass. Null is forwarded as well.
     */
    public abstract void setViewModel(@Nullable DorteDorServicePagerViewModel viewModel);

    @Nullable
    public DorteDorServicePagerViewModel getViewModel() {
        return mViewModel;
    }

}
