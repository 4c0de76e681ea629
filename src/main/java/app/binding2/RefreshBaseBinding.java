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
import ui.velviViaServices.DorteDorServiceViewModel;

/**
 * Base of the payment history page's binding (fragment_dortedor_service_history, bound by
 * FragmentRefreshBinding): the retry button, the loading and no-data layouts, the list, the period
 * selector and the swipe-to-refresh layout, with the shared payments view model and the history
 * view model as variables.
 */
public abstract class RefreshBaseBinding extends ViewDataBinding {
  public final MaterialButton button;

  public final RelativeLayout loadingLayout;

  public final LinearLayout notificationsLayout;

  public final RecyclerView recyclerView;

  public final RelativeLayout actionButton;

  public final SwipeRefreshLayout refreshLayout;

  @Bindable
  public DorteDorServiceViewModel mViewModel;

  @Bindable
  public HistoryViewModel mDetail;

  public RefreshBaseBinding(DataBindingComponent _bindingComponent, View _root,
      MaterialButton button, RelativeLayout loadingLayout, LinearLayout notificationsLayout,
      RecyclerView recyclerView, RelativeLayout actionButton, SwipeRefreshLayout refreshLayout) {
    // Three local fields: the detail's refreshing, title and loading observables.
    super((Object) _bindingComponent, _root, 3);
    this.button = button;
    this.loadingLayout = loadingLayout;
    this.notificationsLayout = notificationsLayout;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(DorteDorServiceViewModel viewModel);

  public DorteDorServiceViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setDetail(HistoryViewModel detail);

  public HistoryViewModel getDetail() {
    return mDetail;
  }
}
