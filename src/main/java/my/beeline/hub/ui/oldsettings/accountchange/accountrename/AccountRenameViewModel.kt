/*
 * Sends a rename request for one sub-account. init stores the account id, and onAddClick posts a
 * non-empty name. switchMap turns each posted name into an updateAccount call and exposes its
 * result. init must run before any name is posted, because the mapping reads the lateinit
 * subAccount.
 */
package my.beeline.hub.ui.oldsettings.accountchange.accountrename

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.fmc.SubAccount
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.account.AccountRepository
import my.beeline.hub.ui.common.base.BaseViewModel

import okhttp3.ResponseBody

class AccountRenameViewModel(
    accountRepository: AccountRepository,
    preferences: Preferences
) :
    BaseViewModel() {

    lateinit var subAccount: String
    private val nameInput = MutableLiveData<String>()

    /**
     * For example, posting "Home" calls updateAccount with SubAccount(name = "Home"), and each new
     * name replaces the earlier source.
     */
    val resourceRenameAccount: LiveData<Resource<ResponseBody>> = nameInput.switchMap {
        accountRepository.updateAccount(
            preferences.phoneNumber,
            subAccount,
            SubAccount(name = it)
        )
    }

    fun init(account: String) {
        subAccount = account
    }

    fun onAddClick(nameText: String) {
        // An empty name is dropped, so no request is made.
        if (nameText.isEmpty()) {
            return
        }
        nameInput.postValue(nameText)
    }

}
