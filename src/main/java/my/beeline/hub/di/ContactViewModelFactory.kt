/*
 * Creates a ContactViewModel for Koin with no dependencies; neither the scope nor the passed
 * parameters are used.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import kotlin.jvm.functions.Function2
import my.beeline.hub.ui.balance_transfer.ContactViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ContactViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * A new instance is built on each call.
     */
    override fun invoke(scope: Scope, it: ParametersHolder) = ContactViewModel()
}
