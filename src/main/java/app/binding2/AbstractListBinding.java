/*
 * Base for data bindings of a refreshable list layout with header, footer, container, list, button
 * and swipe-refresh views, all fixed at construction. It also declares two bindable view-model
 * variables, which subclasses fill in through the abstract setters.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import app.history.HistoryViewModel;
import ui.services.ServiceViewModel;

public abstract class AbstractListBinding extends ViewDataBinding {
   /**
    * Marked bindable so property-change notifications can refer to them; subclasses assign both
    * from setDetailViewModel and setListViewModel.
    */
   @Bindable
   public HistoryViewModel detailViewModel;
   @Bindable
   public ServiceViewModel listViewModel;
   public final MaterialButton button;
   public final LinearLayout container;
   public final RelativeLayout footerLayout;
   public final RelativeLayout headerLayout;
   public final RecyclerView list;
   public final SwipeRefreshLayout refreshLayout;

   public AbstractListBinding(DataBindingComponent component, View root, MaterialButton button, RelativeLayout headerLayout, LinearLayout container, RecyclerView list, RelativeLayout footerLayout, SwipeRefreshLayout refreshLayout) {
      // Reserves three local observable slots that subclasses can register observables into with
      // updateRegistration.
      super((Object)component, root, 3);
      this.button = button;
      this.headerLayout = headerLayout;
      this.container = container;
      this.list = list;
      this.footerLayout = footerLayout;
      this.refreshLayout = refreshLayout;
   }

   public abstract void setListViewModel(ServiceViewModel viewModel);

   public abstract void setDetailViewModel(HistoryViewModel viewModel);
}
