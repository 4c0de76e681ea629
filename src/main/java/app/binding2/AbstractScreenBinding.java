/*
 * Base for a data binding with three linear sections, three lists, a compose view, a frame,
 * relative and constraint layouts, a button and a swipe-refresh view, all fixed at construction,
 * plus two bindable view models. FragmentServiceCategoriesBinding fills these fields from its
 * mapped view array and implements both setters, which mark dirty bits and request a rebind.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import app.ui.handlers.ServiceCategoriesViewModel;
import ui.services.ServiceViewModel;

public abstract class AbstractScreenBinding extends ViewDataBinding {
   /**
    * The subclass reads progressVisible from this model to drive the refresh spinner, and fires
    * its triggers on pull-to-refresh.
    */
   @Bindable
   public ServiceCategoriesViewModel detailViewModel;
   @Bindable
   public ServiceViewModel listViewModel;
   public final LinearLayout firstLayout;
   public final LinearLayout middleLayout;
   public final LinearLayout lastLayout;
   public final MaterialButton button;
   public final ConstraintLayout contentLayout;
   public final ComposeView composeView;
   public final FrameLayout frame;
   public final RelativeLayout relativeLayout;
   public final RecyclerView firstList;
   public final RecyclerView secondList;
   public final RecyclerView thirdList;
   public final SwipeRefreshLayout refreshLayout;

   /**
    * Parameter order differs from field order and many arguments share a type, so swapped
    * arguments still compile but wire the wrong views.
    */
   public AbstractScreenBinding(DataBindingComponent component, View root, LinearLayout firstLayout, LinearLayout middleLayout,
         LinearLayout lastLayout, MaterialButton button, ConstraintLayout contentLayout, ComposeView composeView,
         FrameLayout frame, RelativeLayout relativeLayout, RecyclerView firstList, RecyclerView secondList,
         RecyclerView thirdList, SwipeRefreshLayout refreshLayout) {
      // One local observable slot is reserved; the subclass registers the progress flag in slot 0.
      super((Object)component, root, 1);
      this.firstLayout = firstLayout;
      this.middleLayout = middleLayout;
      this.lastLayout = lastLayout;
      this.button = button;
      this.contentLayout = contentLayout;
      this.composeView = composeView;
      this.frame = frame;
      this.relativeLayout = relativeLayout;
      this.firstList = firstList;
      this.secondList = secondList;
      this.thirdList = thirdList;
      this.refreshLayout = refreshLayout;
   }

   public abstract void setDetailViewModel(ServiceCategoriesViewModel viewModel);

   public abstract void setListViewModel(ServiceViewModel viewModel);
}
