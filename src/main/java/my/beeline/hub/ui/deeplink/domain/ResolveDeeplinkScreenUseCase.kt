package my.beeline.hub.ui.deeplink.domain

import my.beeline.hub.deeplink.DeeplinkHandlerResolver
import my.beeline.hub.navigation.Screen

/**
 * Finds the first handler that takes the link and lets it build the screen; no handler, or a
 * handler that builds none, is NotFound.
 */
class ResolveDeeplinkScreenUseCase(private val deeplinkHandlerResolver: DeeplinkHandlerResolver) {
    sealed interface Result {
        data class Found(val screen: Screen) : Result
        data object NotFound : Result
    }

    suspend fun execute(deeplink: String): Result {
        val screen = deeplinkHandlerResolver.resolve(deeplink)?.createScreen(deeplink) ?: return Result.NotFound
        return Result.Found(screen)
    }
}
