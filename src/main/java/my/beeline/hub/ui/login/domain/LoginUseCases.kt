package my.beeline.hub.ui.login.domain

/**
 * The login screen's use cases, handed to the login view model as one; the login module
 * registers both this and [GetNumberUseCase] as factories.
 */
class LoginUseCases(
    val getNumber: GetNumberUseCase,
)
