/*
 * Looks up the current phone number and stores it on the view model; a failed lookup leaves the
 * number unchanged.
 */
package mobileid.login

import app.phone2.PhoneLookup

class GetCurrentAccountNumber(private val viewModel: LoginViewModel) {

    suspend operator fun invoke() {
        when (val result = viewModel.navigation.useCase.lookUp()) {
            PhoneLookup.LookupResult.Error -> Unit
            is PhoneLookup.LookupResult.Success -> {
                viewModel.phoneNumber = result.phone
            }
        }
    }
}
