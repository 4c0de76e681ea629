package velveria.detail

import com.arkivanov.essenty.lifecycle.Lifecycle

/**
 * Lifecycle callbacks of the price plan details component, subscribed by the component on
 * creation. It keeps the lifecycle it is subscribed to so that it unsubscribes itself once the
 * component is destroyed.
 */
class PricePlanDetailsLifecycleObserver(
    private val lifecycle: Lifecycle,
    private val component: PricePlanDetailsComponent,
) : Lifecycle.Callbacks {

    override fun onDestroy() {
        lifecycle.unsubscribe(this)
    }
}
