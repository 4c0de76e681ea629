/*
 * Declares ReceiveOTPUseCase, built on a ConfigProvider, with a nested InvalidPhoneException
 * extending HitterException.Internal.
 */
package kz.brivarix.hitter_domain.use_case.authentication

import app.domain.repository.ConfigProvider
import kz.brivarix.hitter_domain.HitterException

class ReceiveOTPUseCase(
    private val repository: ConfigProvider
) {

    class InvalidPhoneException : HitterException.Internal()
}
