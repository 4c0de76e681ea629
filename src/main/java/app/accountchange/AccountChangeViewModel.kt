/*
 * Backs an account-switching screen. init loads the regular and WeldeTec account lists for the
 * stored phone number into uiState. The screen reports each pick through
 * accountListener.handleResult, which sets selectedAccount and posts it to selectedAccountOutput;
 * that source's map builds the masked selectedAccountLabel. deleteAccount feeds
 * selectedAccountInput, which drives the accountNumber text. logoutUser saves the current
 * selection before logging out, and one-off close and logout signals go out as Event-wrapped
 * LiveData.
 */
package app.accountchange

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import my.beeline.hub.ui.common.base.BaseViewModel
import app.money.Success
import my.beeline.hub.utils.Event
import app.screens3.SubAccountScreen2
import my.beeline.hub.ui.oldsettings.accountchange.ActionAddAccount
import weldetec.WeldeTecAccount
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.beeline.hub.data.models.fmc.AccountType
import my.beeline.hub.data.models.fmc.Accounts
import my.beeline.hub.data.preferences.WeldeTecPreferences
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.account.AccountRepository
import my.beeline.hub.data.repository.core.auth.AuthRepository
import navigation.LogoutHandler
import tariff.AccessType

class AccountChangeViewModel(
    authRepository: AuthRepository,
    private val accountRepository: AccountRepository,
    internal val preferences: Preferences,
    weldeTecPreferences: WeldeTecPreferences,
    private val analytics: SubAccountScreen2,
    private val session: LogoutHandler,
) : BaseViewModel() {
    private val selectedAccountInput = MutableLiveData<String>()
    /**
     * Empty input yields an empty string and logs the profile-add screen event. Otherwise, the B2B
     * view puts account.formattedB2b into the subtitle template, and other views use
     * account.formattedFmc. LiveData.map only runs while the result has an active observer, so the
     * event is logged only while the screen observes this.
     */
    val accountNumber: LiveData<String> = selectedAccountInput.map { account ->
        if (account.isEmpty()) {
            analytics.trackEvent(eventName = Analytical.PROFILE_ID_ADD_SCREEN, params = emptyMap())
            return@map ""
        } else {
            return@map if (preferences.viewType == AccessType.B2B) {
                val formattedAccount = account.formattedB2b
                AccountManagementText.b2bAddSubAccountSubtitle.format(formattedAccount)
            } else account.formattedFmc
        }
    }
    val closeEvent = MutableLiveData<Event<Unit>>()
    val logoutEvent = MutableLiveData<Event<Unit>>()

    val accountInfo = MutableLiveData<String>()

    val accountsResult = MutableLiveData<Event<Accounts>>()

    private val selectedAccountOutput = MutableLiveData<String>()
    val selectedAccountLabel: LiveData<String> = selectedAccountOutput.map { account ->
        val faStr = StringBuilder(authRepository.validateFixedAccountNumber2(account)).reverse().toString()
        // Reversing, taking four characters and reversing back gives the last four of the
        // validated number. If it returns "12345678", the label is "(**5678) *" plus the last four
        // of account plus "***". A shorter validated value falls back to the raw account, and an
        // empty account gives an empty string.
        if (!TextUtils.isEmpty(account) && faStr.length >= 4) return@map "(**" + faStr.substring(0, 4).reversed() + ") *" + account.takeLast(4) + "***"
        else if (account.isNotEmpty()) return@map account
        return@map ""
    }

    /**
     * Last picked account. selectAccount and logoutUser read it, so it must be assigned before
     * either runs.
     */
    internal var selectedAccount = ""

    /**
     * A null list means it is not loaded yet or its fetch did not succeed. isRefreshing brackets
     * the load in init.
     */
    data class State(
        val accounts: List<AccountType>? = null,
        val weldeTecAccounts: List<WeldeTecAccount>? = null,
        val isRefreshing: Boolean = false
    )

    private val stateFlow = MutableStateFlow(State())
    val uiState: StateFlow<State> = stateFlow.asStateFlow()

    val accountListener = AccountChangeListener(weldeTecPreferences)

    inner class AccountChangeListener(private val weldeTecPreferences: WeldeTecPreferences) {

        fun handleResult(identification: Any?) {
            // Values of any other type fall through the when and are ignored.
            when (identification) {
                is Accounts -> {
                    // Throws NullPointerException if the Accounts value carries no account.
                    selectedAccount = identification.account!!
                    selectAccount()
                }
                is WeldeTecAccount -> {
                    weldeTecPreferences.weldeTecContactNumberForAccountChange = preferences.phoneNumber
                    weldeTecPreferences.weldeTecAccountForUnitedDashboard = identification.account
                    analytics.trackEvent(
                        eventName = "combining_dashboard_fix_sv",
                        params = mapOf("profileID" to analytics.subAccount, "subAccount" to identification.account)
                    )
                    selectedAccount = identification.account
                    // This posts the label directly instead of calling selectAccount, so no B2B
                    // selection event is logged here.
                    selectedAccountOutput.postValue(identification.account)
                }
                is ActionAddAccount -> {
                    closeEvent.postValue(Event(Unit))
                }
            }
        }
    }

    fun logoutUser() {
        // The selection is written to preferences.subAccount before session.logout is called, and
        // then logoutEvent tells the screen.
        preferences.subAccount = selectedAccount
        session.logout()
        logoutEvent.postValue(Event(Unit))
    }

    fun deleteAccount(account: String) {
        // postValue is asynchronous and keeps only the latest pending value, so rapid calls may
        // deliver only the last account to accountNumber.
        selectedAccountInput.postValue(account)
        if (preferences.viewType == AccessType.B2B) {
            analytics.trackEvent(eventName = "B2B_mobile_multiaccount_number_deleted", params = emptyMap())
        }
    }

    fun selectAccount() {
        selectedAccountOutput.postValue(selectedAccount)
        if (preferences.viewType == AccessType.B2B) {
            analytics.trackEvent(eventName = "B2B_mobile_multiaccount_number_selected", params = emptyMap())
        }
    }

    fun init() {
        val phoneNumber = preferences.phoneNumber
        // With no stored phone number, nothing is fetched and uiState keeps its current values.
        if (phoneNumber.count() == 0) return
        viewModelScope.launch {
            stateFlow.update { it.copy(isRefreshing = true) }

            // A non-Success result leaves the earlier accounts in place.
            val accountsResult = accountRepository.getAccounts(phoneNumber)
            if (accountsResult is Success) {
                stateFlow.update { it.copy(accounts = accountsResult.value) }
            }
            // WeldeTec accounts are fetched only when isFttb is false. The event reports them as
            // their account values joined by commas.
            if (!preferences.isFttb) {
                val weldeTecAccountsResult = accountRepository.getWeldeTecAccounts(phoneNumber)
                if (weldeTecAccountsResult is Success) {
                    stateFlow.update {
                        it.copy(
                            weldeTecAccounts = weldeTecAccountsResult.value
                        )
                    }
                    analytics.trackEvent("check_accounts_combining_dashboard", mapOf("profileID" to analytics.subAccount,
                        "subAccounts" to weldeTecAccountsResult.value.joinToString(",") { it.account }
                    ))
                }
            }
            stateFlow.update { it.copy(isRefreshing = false) }
        }
    }
}
