/*
 * A closed set of navigation outcomes: three singletons with fixed toString labels, plus Deeplink
 * carrying a URL.
 */
package navigation.destinations

sealed interface NavigationAction {
    data object NoAction : NavigationAction {
        override fun toString(): String {
            return "Nothing"
        }
    }
    data object MainScreen : NavigationAction {
        override fun toString(): String {
            return "Main"
        }
    }
    data object NavigateBack : NavigationAction {
        override fun toString(): String {
            return "NavigateBack"
        }
    }
    /**
     * Uses the generated toString and equality, so two Deeplinks with the same url are equal.
     */
    data class Deeplink(val url: String) : NavigationAction
}
