package app.callbacks6

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import country.CountryCallbacks
import country.NavigationCallbacks
import status.StatusActions
import app.tabs3.CompactTabsConfig

class ActionObserverFragment : DetailedPagerFragment() {
  /**
   * Item config of the SMS tab, given to setupAdapter before the observers are registered.
   */
  val Prev = CompactTabsConfig(25)

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupAdapter(Prev)
    viewModel.dateRangeState.observe(getViewLifecycleOwner(), DelegatingObserver(StatusActions(3)))
    viewModel.smsItemsView.observe(getViewLifecycleOwner(), DelegatingObserver(CountryCallbacks(1, this)))
    // All three observers use the view lifecycle owner, so updates stop when the view is destroyed
    // rather than when the fragment is.
    viewModel.navigationEventsView.observe(getViewLifecycleOwner(), DelegatingObserver(NavigationCallbacks(2, this)))
  }

  class DelegatingObserver(val function: Function1<Any?, Any?>) : Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {
    /**
     * Equality and hash are delegated to the wrapped function, so wrappers of one function are
     * treated as one observer by add and remove checks.
     */
    override fun equals(obj: Any?): Boolean {
      if (obj is Observer<*> && obj is kotlin.jvm.internal.FunctionAdapter) {
        return getFunctionDelegate() == obj.getFunctionDelegate()
      }
      return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
      function.invoke(value)
    }
  }
}
