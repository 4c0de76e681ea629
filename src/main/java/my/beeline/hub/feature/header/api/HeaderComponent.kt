/*
 * Defines the header feature's contract: the UI watches a StateFlow of State and reports account
 * and bonus clicks back. State holds the account info, the account lists, optional bonus info, a
 * loading flag and the login prompt text. AccountsState is written to a Parcel by hand and read
 * back by its CREATOR in the same field order. ComponentFactory builds a component from a
 * Decompose context, auth credentials and Koin parameters.
 */
package my.beeline.hub.feature.header.api

import android.os.Parcel
import android.os.Parcelable
import app.auth.api.AuthCredentials
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.feature.header.api.model.WeldeTecAccountsState
import my.beeline.hub.feature.header.api.model.MultiAccountsState
import my.beeline.hub.feature.header.api.model.BonusInfoState
import my.beeline.hub.feature.header.api.model.HeaderAccountInfo
import org.koin.core.parameter.ParametersHolder

/**
 * Exposes header state as a flow, plus the account and bonus clicks.
 */
interface HeaderComponent {

    val state: StateFlow<State>

    fun onAccountClick()
    fun onBonusClick()

    data class State(
        val accountInfo: HeaderAccountInfo,
        val accountsState: AccountsState = AccountsState(),
        val bonusInfo: BonusInfoState? = null,
        val isLoading: Boolean = false,
        val loginToAccountText: String = "",
    )

    /**
     * Example: an empty WeldeTec list with no multi-account state gives isEmpty true, while one
     * multi-account item makes it false.
     */
    data class AccountsState(
        val weldeTecAccounts: WeldeTecAccountsState? = null,
        val multiAccounts: MultiAccountsState? = null
    ) : Parcelable {

        // True when each account list is either absent or has no items
        val isEmpty get() = (weldeTecAccounts?.items?.isEmpty() == true || weldeTecAccounts == null) && (multiAccounts?.items?.isEmpty() == true || multiAccounts == null)

        override fun describeContents() = 0

        // The WeldeTec part must come before the multi-account part, because createFromParcel
        // reads them in that order and a swap would misread the parcel.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Each optional part is preceded by a 0/1 presence flag
            if (weldeTecAccounts == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                weldeTecAccounts.writeToParcel(dest, flags)
            }
            if (multiAccounts == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                multiAccounts.writeToParcel(dest, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<AccountsState> {

            /**
             * Any presence flag other than 0 counts as present, and the nested CREATOR then reads
             * its own data from the same position.
             */
            override fun createFromParcel(source: Parcel) =
                AccountsState(
                    weldeTecAccounts = if (source.readInt() == 0) null else WeldeTecAccountsState.CREATOR.createFromParcel(source),
                    multiAccounts = if (source.readInt() == 0) null else MultiAccountsState.CREATOR.createFromParcel(source)
                )

            override fun newArray(size: Int) = arrayOfNulls<AccountsState>(size)
        }
    }

    /**
     * As a fun interface, it can be given as a lambda.
     */
    fun interface ComponentFactory {
        fun createComponent(
            context: ComponentContext,
            credentials: AuthCredentials,
            parameters: ParametersHolder
        ): HeaderComponent
    }
}
