/*
 * Abstract data-binding base for a tabbed transport screen, holding its buttons, logo, three tab
 * labels, TabLayout and ViewPager, plus a bindable TransportViewModel. A subclass supplies the
 * views through the constructor and implements setViewModel to store the model and schedule a
 * rebind.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.transport.TransportViewModel;

public abstract class TabsScreenBaseBinding extends ViewDataBinding {
    public final Button backButton;
    public final ImageButton closeButton;
    public final TextView firstTab;
    public final ImageButton helpButton;
    public final ImageView logoImage;
    /**
     * Marked bindable so property-change notifications for this variable reach listeners;
     * subclasses assign it in setViewModel.
     */
    @Bindable
    public TransportViewModel viewModel;
    public final ImageButton moreButton;
    public final TextView secondTab;
    public final TabLayout tabLayout;
    public final ViewPager tabPager;
    public final TextView thirdTab;

    /**
     * Implementations are expected to store the model and request a rebind, as the subclass does.
     */
    public abstract void setViewModel(TransportViewModel model);

    public TabsScreenBaseBinding(
      DataBindingComponent bindingComponent, View root, Button backButton, 
      ImageButton closeButton, ImageButton helpButton, ImageButton moreButton, ImageView logoImage, 
      TabLayout tabLayout, TextView firstTab, TextView secondTab, TextView thirdTab, 
      ViewPager tabPager) {
        // Seven is the number of local observable slots, matching the slots 0 to 6 the subclass
        // registers in executeBindings.
        super((Object) bindingComponent, root, 7);
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.helpButton = helpButton;
        this.moreButton = moreButton;
        this.logoImage = logoImage;
        this.tabLayout = tabLayout;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
        this.tabPager = tabPager;
    }

}
