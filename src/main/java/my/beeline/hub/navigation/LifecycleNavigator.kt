package my.beeline.hub.navigation

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

/**
 * Attaches the activity as the app navigator while it is resumed, through NavigationObserver.
 */
fun Lifecycle.navigator(activity: FragmentActivity) {
    addObserver(NavigationObserver(activity))
}
