package app.session

import app.lifecycle3.ErrorReporter
import app.network4.ApiErrorMapper
import my.beeline.hub.data.auth.AuthManager
import my.beeline.hub.data.repository.core.auth.AuthRepository

/**
 * Auth check use case as the auth module builds it: it holds the auth manager, the API error
 * mapper, the error reporter and the auth repository. Its callers only construct it.
 */
class AuthCheckUseCase(
    val authManager: AuthManager,
    val apiErrorMapper: ApiErrorMapper,
    val errorReporter: ErrorReporter,
    val authRepository: AuthRepository
)
