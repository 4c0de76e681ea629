/*
 * Runs an account-switching screen for the stored phone number. It loads regular and WeldeTec
 * accounts into a StateFlow and turns list clicks into one-shot events or repository requests.
 * Delete and change requests are posted to private LiveData, and switchMap runs the matching
 * repository call for each new value. A picked account waits in tempSubAccount until changeAccount
 * writes it to preferences, logs out of the messenger and emits the change event.
 */
package my.beeline.hub.ui.oldsettings.accountchange

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.beeline.hub.analytics.CombinedDashboardAnalytics
import app.money.Success
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.fmc.AccountType
import my.beeline.hub.data.models.fmc.Accounts
import my.beeline.hub.data.preferences.WeldeTecPreferences
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.account.AccountRepository
import my.beeline.hub.data.repository.core.auth.AuthRepository
import my.beeline.hub.domain.weldetec.WeldeTecAccount
import my.beeline.hub.domain.weldetec.WeldeTecPassword
import my.beeline.hub.feature.messenger.api.MessengerLogoutService
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.utils.Event
import okhttp3.ResponseBody

class ChangeAccountViewModel(
        private val authRepository: AuthRepository,
        private val accountRepository: AccountRepository,
        val preferences: Preferences,
        private val weldeTecPreferences: WeldeTecPreferences,
        private val analytics: CombinedDashboardAnalytics,
        private val messengerLogoutService: MessengerLogoutService
) : BaseViewModel() {
    private val deleteAccountRequest = MutableLiveData<String>()

    /**
     * Each account posted to deleteAccountRequest swaps in a new deletion LiveData. The phone
     * number is read from preferences at that moment, not at construction.
     */
    val resourceDeleteAccount: LiveData<Resource<ResponseBody>> =
            deleteAccountRequest.switchMap {
                accountRepository.deleteAccount(preferences.phoneNumber, it)
            }

    private val addAccountEvent = MutableLiveData<Event<Unit>>()
    val resourceAddAccount: LiveData<Event<Unit>>
        get() = addAccountEvent

    private val changeAccountEvent = MutableLiveData<Event<Unit>>()
    val resourceChangeAccount: LiveData<Event<Unit>>
        get() = changeAccountEvent

    private val renameAccountRequest = MutableLiveData<String>()
    val resourceRenameAccount: LiveData<String>
        get() = renameAccountRequest

    private val showBottomMenuEvent = MutableLiveData<Event<Accounts>>()
    val resourceShowBottomMenu: LiveData<Event<Accounts>>
        get() = showBottomMenuEvent

    private val changeAccountRequest = MutableLiveData<String>()

    /**
     * This follows the same switchMap pattern as deletion. Clicking an Accounts or WeldeTecAccount
     * item posts its account here.
     */
    val changeAccountResource: LiveData<Resource<Unit>> =
            changeAccountRequest.switchMap {
                authRepository.changeAccount(preferences.phoneNumber, it)
            }

    /**
     * Holds the account from the last click or from saveSubAccount. Only changeAccount copies it
     * into preferences.subAccount, so calling changeAccount before any pick writes an empty
     * string.
     */
    var tempSubAccount = ""

    private val mutableState: MutableStateFlow<State> = MutableStateFlow(State())
    val stateFlow: StateFlow<State> = mutableState.asStateFlow()

    val onRecyclerViewItemClickListener: ChangeAccountCallback = object : ChangeAccountCallback {
        override fun onAdditionalActionClick(any: Any) {
            // The cast and the !! throw if the item is not Accounts or its account is null.
            tempSubAccount = (any as Accounts).account!!
            showBottomMenuEvent.postValue(Event(any))
        }

        override fun onItemClick(any: Any) {
            // Items of any other type are ignored.
            when (any) {
                is Accounts -> {
                    tempSubAccount = any.account!!

                    changeAccountRequest.postValue(any.account!!)
                }
                is WeldeTecAccount -> {
                    // The phone number and chosen account are stored before the change request is
                    // posted, so they stay set whatever that request returns.
                    weldeTecPreferences.weldeTecContactNumberForAccountChange = preferences.phoneNumber
                    weldeTecPreferences.weldeTecAccountForUnitedDashboard = any.account
                    analytics.weldeTecDashboardOpened(any.account)
                    tempSubAccount = any.account
                    changeAccountRequest.postValue(any.account)
                }
                is ActionAddAccount -> {
                    addAccountEvent.postValue(Event(Unit))
                }
            }
        }
    }

    fun changeAccount() {
        preferences.subAccount = tempSubAccount
        // The change event is posted only after the sub-account is stored and the messenger logout
        // call has returned.
        messengerLogoutService.logout()
        changeAccountEvent.postValue(Event(Unit))
    }

    fun deleteAccount(account: String) {
        deleteAccountRequest.postValue(account)
    }

    fun init() {
        val phone = preferences.phoneNumber
        // isRefreshing is set true before the loads and false after them. A non-Success result
        // skips its update, so the list already in state is kept rather than cleared.
        viewModelScope.launch {
            mutableState.update {
                it.copy(isRefreshing = true)
            }

            val accounts = accountRepository.getAccounts(phone)
            if (accounts is Success) {
                mutableState.update {
                    it.copy(accounts = accounts.data)
                }
            }
            // WeldeTec accounts and their analytics call are skipped when preferences.isFttb is
            // true.
            if (!preferences.isFttb) {
                val weldeTecAccounts = accountRepository.getWeldeTecAccounts(phone)
                if (weldeTecAccounts is Success) {
                    mutableState.update {
                        // Each WeldeTec entry keeps its account and address and gets a new default
                        // WeldeTecPassword.
                        it.copy(weldeTecAccounts = weldeTecAccounts.data.map { WeldeTecAccount(it.account, it.address, WeldeTecPassword()) })
                    }
                    analytics.checkAccountsOpened(weldeTecAccounts.data.map { it.account })
                }
            }
            mutableState.update {
                it.copy(isRefreshing = false)
            }
        }
    }

    /**
     * A swipe during a running load starts a second coroutine, and both update the same state.
     */
    fun onSwipeToRefresh() {
        init()
    }

    fun renameAccount(account: String) {
        renameAccountRequest.postValue(account)
    }

    /**
     * This stores the account and commits it at once, without going through a click.
     */
    fun saveSubAccount(account: String) {
        tempSubAccount = account
        changeAccount()
    }

    /**
     * A null list means that kind of account has not been loaded yet.
     */
    data class State(
        val accounts: List<AccountType>? = null,
        val weldeTecAccounts: List<WeldeTecAccount>? = null,
        val isRefreshing: Boolean = false
    )
}
