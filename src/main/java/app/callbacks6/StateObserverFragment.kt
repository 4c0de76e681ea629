/*
 * Shows internet items in a detail pager. When the view is created, it sets up the adapter with
 * the tab config and then observes three view-model sources on the view lifecycle owner. Each new
 * internet item list replaces the adapter's items and adds a pre-draw listener on the item list.
 * Navigation events go to handleEvent. FunctionObserver wraps a lambda as an Observer.
 */
package app.callbacks6

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.display.DisplayItem
import my.beeline.hub.utils.Event
import app.tabs3.ExtendedTabsConfig

class StateObserverFragment : DetailedPagerFragment() {
  /**
   * Item config of the internet tab, given to setupAdapter before the observers are registered.
   */
  val root = ExtendedTabsConfig(25)

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupAdapter(root)
    // Observed only to keep the date-range source active; the values are not read here.
    viewModel.dateRangeState.observe(getViewLifecycleOwner(), Observer<Any?> { })
    // A null list is ignored; otherwise the adapter gets a mutable copy, so it never holds the
    // observed list itself.
    viewModel.internetItemsView.observe(getViewLifecycleOwner(), FunctionObserver({ items: Any? -> (items as List<DisplayItem>?)?.let { detailedDisplayAdapter.updateItems(it.toMutableList()); addPreDrawListener(mBinding.rvItems) } }))
    // The event is passed on even when null, so handleEvent must accept a null event.
    viewModel.navigationEventsView.observe(getViewLifecycleOwner(), FunctionObserver({ event: Any? -> handleEvent(event as Event<DatePickerAction>?) }))
  }

  class FunctionObserver(val function: Function1<Any?, Any?>) : Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {
    /**
     * Two observers are equal when they wrap equal functions, so wrapping the same lambda twice
     * counts as one observer for LiveData's duplicate checks.
     */
    override fun equals(obj: Any?): Boolean {
      if (obj is Observer<*> && obj is kotlin.jvm.internal.FunctionAdapter) {
        return getFunctionDelegate() == obj.getFunctionDelegate()
      }
      return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Hashing on the wrapped function keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(obj: Any?) {
      function.invoke(obj)
    }
  }
}
