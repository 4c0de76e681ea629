/*
 * Shared no-op click handler for composables that require an onClick argument.
 */
package my.beeline.hub.feature.messenger.ui.chat.component

internal object EmptyClickAction : () -> Unit {
    override fun invoke() {}
}
