package network

import app.di18.MnpTokenAuthenticator
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** The MNP token authenticator over the self-service auth DAO (`IssuerLambda` kind 4). */
internal class AuthenticatorDefinition(arity: Int) : Lambda<MnpTokenAuthenticator>(arity), Function2<Scope, ParametersHolder, MnpTokenAuthenticator> {
    override fun invoke(scope: Scope, params: ParametersHolder) = MnpTokenAuthenticator(scope.get())
}
