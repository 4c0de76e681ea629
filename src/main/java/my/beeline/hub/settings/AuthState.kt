package my.beeline.hub.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import my.beeline.hub.data.auth.AuthManager
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.navigation.Forward
import my.beeline.hub.navigation.MainScreen
import my.beeline.hub.navigation.Navigator

sealed class AuthState {
    data object LoggedIn : AuthState()
    data object LoggedOut : AuthState()
}

/** The login state as the manager reports it when collected. */
val AuthManager.authStateFlow: Flow<AuthState>
    get() = flow { emit(if (isLogined()) AuthState.LoggedIn else AuthState.LoggedOut) }

/** Hands each loading, success value and failure of the flow to its own handler. */
suspend fun <T> Flow<Resource<T>>.collectAndHandle(
    error: (Throwable) -> Unit,
    loading: () -> Unit,
    success: suspend (T) -> Unit
) = collect {
    when (it.status) {
        Status.LOADING -> loading()
        Status.SUCCESS -> it.data?.let { data -> success(data) }
        Status.ERROR -> error(it.exception ?: Exception(it.message))
    }
}

fun Navigator.launchMainActivity() {
    applyCommands(arrayOf(Forward(MainScreen(), false)))
}
