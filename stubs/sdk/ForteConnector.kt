// Stand-in for the card SDK's connector (the bank's card SDK is not served): the handle its sign-in
// steps (`AuthState.VerificationStatus`, `ProfileFetching`, `SelectRegion`) give the app to follow the
// client check, the profile fetch and the choice of region. The stand-in controller reaches none of
// those steps, so only the type is declared.
package sdk

import auth.state.AuthState

interface ForteConnector {
    fun observeCheckClient(onResult: (AuthState) -> Unit)

    fun observeProfileFetch(onResult: (AuthState) -> Unit)

    fun checkClientData()

    fun observeRegionList(onResult: (AuthState) -> Unit)

    fun collectForSelectedRegion(onResult: (AuthState) -> Unit)

    fun observeSelectedRegion(onResult: (AuthState) -> Unit)

    fun collectForSelectedRegionFallback(onResult: (AuthState) -> Unit)

    fun selectRegion(regionId: Long)
}
