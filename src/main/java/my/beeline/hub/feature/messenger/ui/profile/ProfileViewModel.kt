/*
 * Keeps the profile screen's state in a StateFlow and sends one-off snackbar texts through a
 * SharedFlow. start has to run before block or unBlock, because it sets the contact and jid that
 * both read. start also fills in the localized sheet texts, the name, the initials, the phone
 * number and the blocked flag. block and unBlock each launch a coroutine that sets isLoading,
 * calls a use case with the jid, and then clears the flag. On success they also switch isBlocked
 * and emit a message built from the stored full name.
 */
package my.beeline.hub.feature.messenger.ui.profile

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.properties.Delegates
import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel
import my.beeline.hub.feature.messenger.data.model.MessengerContact
import my.beeline.hub.feature.messenger.domain.BlockUserUseCase
import my.beeline.hub.feature.messenger.domain.InitialsMaker
import my.beeline.hub.feature.messenger.domain.UnBlockUserUseCase
import my.beeline.hub.feature.messenger.ui.profile.component.ProfileComponent
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.Router

/**
 * ViewModel экрана "Профиль"
 */
class ProfileViewModel(
    private val localizationManager: LocalizationManager,
    private val blockUserUseCase: BlockUserUseCase,
    private val unBlockUserUseCase: UnBlockUserUseCase,
    private val router: Router
) : InstanceKeeperViewModel() {

    private val stateFlow = MutableStateFlow(ProfileComponent.State())
    /**
     * Has no replay or buffer, so an event emitted while nobody is collecting is lost, and the
     * screen has to be collecting before block or unBlock finish.
     */
    private val snackbarEventFlow = MutableSharedFlow<ProfileComponent.SnackbarEvent>()

    /**
     * Delegates.notNull throws IllegalStateException if the value is read before start assigns it,
     * for example when jid is read in block.
     */
    private var contact: MessengerContact by Delegates.notNull()
    private var jid: String by Delegates.notNull()

    /**
     * Exposes a read-only view, so only this view model can change the state.
     */
    val flow: StateFlow<ProfileComponent.State>
        get() = stateFlow.asStateFlow()
    val snackbarEvent: SharedFlow<ProfileComponent.SnackbarEvent>
        get() = snackbarEventFlow.asSharedFlow()

    /**
     * Блокировка контакта
     */
    fun block() {
        viewModelScope.launch {
            stateFlow.update {
                it.copy(
                    isLoading = true
                )
            }
            val result = blockUserUseCase.execute(jid)
            // An Error leaves isBlocked as it was and only clears the loading flag, so no snackbar
            // is shown.
            when (result) {
                is BlockUserUseCase.Result.Error -> {
                    stateFlow.update {
                        it.copy(
                            isLoading = false
                        )
                    }
                }

                BlockUserUseCase.Result.Success -> {
                    stateFlow.update {
                        it.copy(
                            isBlocked = true,
                            isLoading = false
                        )
                    }
                    // The message is the localized prefix, a space and the fullName that start
                    // stored in the state.
                    snackbarEventFlow.emit(ProfileComponent.SnackbarEvent("${localizationManager.getString("messenger.user.toast.blocked.text")} ${flow.value.fullName}"))
                }
            }
        }
    }

    /**
     * Обратный переход назад по экранам
     */
    fun onBack() {
        router.exit()
    }

    /**
     * Старт компонента
     */
    fun start(contact: MessengerContact) {
        // Loading is switched on and then off again at the last update, all within this one
        // synchronous call.
        stateFlow.update {
            it.copy(
                isLoading = true
            )
        }

        // Both fields are set before anything else reads them, so block and unBlock work on this
        // contact from now on.
        this.contact = contact
        jid = contact.jid
        stateFlow.update {
            it.copy(
                unblockSheetLocalization = ProfileComponent.State.UnblockSheetLocalization(
                    title = localizationManager.getString("messenger.user.unblock"),
                    yes = localizationManager.getString("yes"),
                    no = localizationManager.getString("no")
                ),
                blockSheetLocalization = ProfileComponent.State.BlockSheetLocalization(
                    title = localizationManager.getString("messenger.user.block"),
                    description = localizationManager.getString("messenger.user.bottom.sheet.block.subtitle"),
                    yes = localizationManager.getString("messenger.user.bottom.sheet.block.button.text"),
                    no = localizationManager.getString("no")
                )
            )
        }
        val fullName = contact.fullName
        // split always returns at least one element, so nameParts[0] never throws, even for an
        // empty name. Two spaces in a row give an empty part.
        val nameParts = fullName.split(" ")
        // The first two space-separated parts become the initials; for "Ivan Petrov" the parts
        // are "Ivan" and "Petrov", a missing second part is taken as empty, and any
        // further parts are ignored.
        val initials = InitialsMaker(nameParts[0], nameParts.getOrElse(1) { "" })
        val phoneNumber = contact.phoneNumber
        stateFlow.update {
            it.copy(
                fullName = fullName,
                initials = initials,
                phone = phoneNumber,
                isBlocked = contact.isBlocked,
                isLoading = false
            )
        }
    }

    /**
     *  Разблокировка контакта
     */
    fun unBlock() {
        viewModelScope.launch {
            stateFlow.update {
                it.copy(
                    isLoading = true
                )
            }
            // Works like block with the opposite outcome: success clears isBlocked and announces
            // the unblock, and an error only clears the loading flag.
            val result = unBlockUserUseCase.execute(jid)
            when (result) {
                is UnBlockUserUseCase.Result.Error -> {
                    stateFlow.update {
                        it.copy(
                            isLoading = false
                        )
                    }
                }

                UnBlockUserUseCase.Result.Success -> {
                    stateFlow.update {
                        it.copy(
                            isBlocked = false,
                            isLoading = false
                        )
                    }
                    snackbarEventFlow.emit(ProfileComponent.SnackbarEvent("${localizationManager.getString("messenger.user.toast.unlocked.text")} ${flow.value.fullName}"))
                }
            }
        }
    }
}
