package app.di5

import com.arkivanov.decompose.ComponentContext

/**
 * The B2B (CalleNia) dashboard component: the actions its screen binds to, and the factory the
 * main screen uses to create it under its own child context.
 */
interface CalleNiaPresenter {

    fun onBalanceClick()

    fun onRoamingClick()

    fun onInfoClick()

    /** Shows the roaming notice for the subscriber line with this serial number. */
    fun showRoamingNotification(serialNumber: String)

    fun interface CalleNiaPresenterFactory {
        fun create(componentContext: ComponentContext): CalleNiaPresenter
    }
}
