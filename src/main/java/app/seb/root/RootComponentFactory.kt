/*
 * Keeps the preferences, translator and dialog factory it is given, and hands them to each new
 * RootComponentImpl along with the per-call context and callbacks.
 */
package app.seb.root

import app.di30.DialogFactory
import com.arkivanov.decompose.ComponentContext
import localization.Translator
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.navigation.Screen

internal class RootComponentFactory(
    private val preferences: Preferences,
    private val strings: Translator,
    private val dialogs: DialogFactory
) : RootComponent.Factory {

    /**
     * The callbacks are matched by position. sebRootCallback becomes the invite handler,
     * usersExitFunction the back handler and usersNavigateToFunction the delete handler.
     */
    override fun create(
        componentContext: ComponentContext,
        sebRootCallback: () -> Any?,
        usersExitFunction: () -> Unit,
        usersNavigateToFunction: (Screen) -> Unit
    ): RootComponentImpl =
        RootComponentImpl(componentContext,preferences,strings,dialogs,sebRootCallback,usersExitFunction, usersNavigateToFunction
        )
}
