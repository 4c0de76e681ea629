/*
 * Binds a HistoryViewModel (detail) and a DorteDorServiceViewModel to a refreshable list screen.
 * Setters and observable callbacks set bits in mDirtyFlags and request a rebind; executeBindings
 * takes those bits and pushes detail's progress flag into the refresh indicator, its period text
 * into mboundView1 and its loading flag into the loading and notifications layouts. Button clicks
 * reach onIndexSelected, which posts to the view model's results, and refresh requests reach
 * onRefreshRequested, which calls detail.refresh(true). Bits: 0x1 progress, 0x2 title, 0x4
 * loading, 0x8 view model set, 0x10 detail set, 0x20 full invalidation.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import app.history.HistoryViewModel;
import my.beeline.hub.R;
import my.beeline.hub.utils.Event;
import app.binding3.ClickHandler;
import app.binding3.RefreshHandler;
import kotlin.Unit;
import ui.velviViaServices.DorteDorServiceViewModel;

public final class FragmentRefreshBinding extends RefreshBaseBinding implements ClickHandler.IndexListener, RefreshHandler.RefreshListener {
  /**
   * Maps the listed ids to slots 6 to 10 of the 11-slot bindings array, for views found by id.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public final TextView mboundView1;

  public long mDirtyFlags = 0xffffffffffffffffL;

  public final ClickHandler mClickHandler;

  public final RefreshHandler mRefreshHandler;

  static {
    sViewsWithIds.put(R.id.rl_period, 6);
    sViewsWithIds.put(R.id.ll_error, 7);
    sViewsWithIds.put(R.id.tv_error_title, 8);
    sViewsWithIds.put(R.id.iv_error, 9);
    sViewsWithIds.put(R.id.tv_error_message, 10);
  }

  public FragmentRefreshBinding(View root, DataBindingComponent bindingComponent) {
    // Slots 0 to 5 are the root, mboundView1 and the views passed to the superclass; slots 6 to 10
    // come from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private FragmentRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (MaterialButton) bindings[4], (RelativeLayout) bindings[7], (LinearLayout) bindings[5], (RecyclerView) bindings[3], (RelativeLayout) bindings[6], (SwipeRefreshLayout) bindings[2]);
    // Tags on the bound views are cleared once mapBindings has used them to locate the views.
    this.button.setTag(null);
    this.loadingLayout.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.notificationsLayout.setTag(null);
    this.refreshLayout.setTag(null);
    setRootTag(root);
    // listeners
    mClickHandler = new ClickHandler(this, 2);
    mRefreshHandler = new RefreshHandler(this);
    // Sets 0x20 so the first pass attaches both listeners and reads every detail value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces pending bits with 0x20, which is in every detail mask (0x31, 0x32, 0x34), so
      // every value is re-read and the listeners are reattached.
      mDirtyFlags = 0x20L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Variable id 3 is the view model and id 6 the detail; any other id returns false.
      if (3 == variableId) {
        setViewModel((DorteDorServiceViewModel) variable);
      }
      else if (6 == variableId) {
        setDetail((HistoryViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(DorteDorServiceViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x8 is in no mask in executeBindings, since the view model is read only when the button is
      // clicked, so the rebind it requests updates no view.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setDetail(HistoryViewModel Detail) {
    this.mDetail = Detail;
    synchronized(this) {
      // 0x10 is in every detail mask, so a new detail re-reads progress, period text and loading
      // together.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots follow the updateRegistration calls: 0 is progress (named refreshing), 1 is period
    // text (title), 2 is loading.
    switch (localFieldId) {
        case 0 : {
            ObservableBoolean localRefreshing = (ObservableBoolean) object;
            return onRefreshingChanged(fieldId);
        }
        case 1 : {
            ObservableField localTitle = (ObservableField) object;
            return onTitleChanged(fieldId);
        }
        case 2 :
            return onLoadingChanged((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  public boolean onRefreshingChanged(int fieldId) {
    // fieldId 0 signals a change of the whole value, the id an observable sends on set; other ids
    // return false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public boolean onTitleChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onLoadingChanged(ObservableBoolean localLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Bits are taken and cleared under the lock, so changes during this pass schedule another
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HistoryViewModel detail = mDetail;
    ObservableBoolean detailLoading = null;
    String detailTitleGet = null;
    int loadingLayoutVisibility = 0;
    boolean detailRefreshingGet = false;
    int notificationsLayoutVisibility = 0;

    // 0x37 is every bit except 0x8, so a change to the view model alone skips all reads.
    if ((dirtyFlags & 0x37L) != 0) {

        // Example: detail's progress changes, giving 0x1; 0x1 & 0x31 is nonzero while 0x1 & 0x32
        // and 0x1 & 0x34 are zero, so only the refresh indicator is updated.
        if ((dirtyFlags & 0x31L) != 0) {
                ObservableBoolean detailRefreshing = null;
                if (detail != null) {
                    // read detail.progress
                    detailRefreshing = detail.getProgress();
                }
                // Registering null for a missing detail drops the previous registration in this
                // slot.
                updateRegistration(0, detailRefreshing);

                if (detailRefreshing != null) {
                    detailRefreshingGet = detailRefreshing.get();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<String> detailTitle = null;
                if (detail != null) {
                    // read detail.periodText
                    detailTitle = detail.getPeriodText();
                }
                updateRegistration(1, detailTitle);

                if (detailTitle != null) {
                    detailTitleGet = detailTitle.get();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {
                if (detail != null) {
                    // read detail.loading
                    detailLoading = detail.getLoading();
                }
                updateRegistration(2, detailLoading);

                boolean detailLoadingGet = false;
                if (detailLoading != null) {
                    detailLoadingGet = detailLoading.get();
                }
            if((dirtyFlags & 0x34L) != 0) {
                if(detailLoadingGet) {
                        dirtyFlags |= 0x280L;
                }
                else {
                        dirtyFlags |= 0x140L;
                }
            }

                // detail.loading ? View.GONE : View.VISIBLE
                notificationsLayoutVisibility = ((detailLoadingGet) ? (View.GONE) : (View.VISIBLE));
                // detail.loading ? View.VISIBLE : View.GONE
                loadingLayoutVisibility = ((detailLoadingGet) ? (View.VISIBLE) : (View.GONE));
        }
    }
    // Listeners are set only on full invalidation, which the constructor guarantees for the first
    // pass.
    if ((dirtyFlags & 0x20L) != 0) {
            this.button.setOnClickListener(mClickHandler);
            this.refreshLayout.setOnRefreshListener(mRefreshHandler);
    }
    // Loading true shows the loading layout and hides the notifications layout; false, or a null
    // detail, does the opposite.
    if ((dirtyFlags & 0x34L) != 0) {
            this.loadingLayout.setVisibility(loadingLayoutVisibility);
            this.notificationsLayout.setVisibility(notificationsLayoutVisibility);
    }
    if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, detailTitleGet);
    }
    if ((dirtyFlags & 0x31L) != 0) {
            this.refreshLayout.setRefreshing(detailRefreshingGet);
    }
  }

  /**
   * Any button click posts a new Event to the view model's results; with no view model set the
   * click is dropped.
   */
  @Override
  public final void onIndexSelected(int sourceId) {
    // localize variables for thread safety
    DorteDorServiceViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
        viewModel.getResults().postValue(new Event<>(Unit.INSTANCE));
    }
  }

  /**
   * Answers the refresh listener callback by calling detail.refresh(true), and does nothing while
   * detail is null.
   */
  @Override
  public final void onRefreshRequested() {
    // localize variables for thread safety
    HistoryViewModel detail = mDetail;
    // detail != null
    boolean detailJavaLangObjectNull = false;

    detailJavaLangObjectNull = (detail) != (null);
    if (detailJavaLangObjectNull) {
            detail.refresh(true);
    }
  }
}
