/*
 * Closed set of navigation commands: the ones without arguments are singletons that print their
 * own names, while the two data classes carry an update details URL, which may be null, or a list
 * of screens.
 */
package navigation2

import navigation4.Screen

sealed interface NavigationAction {
    data object NavigateToOnboarding : NavigationAction {
        override fun toString() = "NavigateToOnboarding"
    }

    data object NavigateToPin : NavigationAction {
        override fun toString() = "NavigateToPin"
    }

    data object NavigateToLanguageChooser : NavigationAction {
        override fun toString() = "NavigateToLanguageChooser"
    }

    data object NavigateToLogin : NavigationAction {
        override fun toString() = "NavigateToLogin"
    }

    data object NavigateToShowcase : NavigationAction {
        override fun toString() = "NavigateToShowcase"
    }

    /**
     * Keeps the generated data-class toString, which includes detailsUrl.
     */
    data class NavigateToUpdate(val detailsUrl: String?) : NavigationAction
    data class NavigateToScreens(val screens: List<Screen>) : NavigationAction
}
