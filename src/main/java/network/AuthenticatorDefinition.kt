package network

import app.di18.MnpTokenAuthenticator
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/** The MNP token authenticator over the self-service auth DAO (`IssuerLambda` kind 4). */
internal class AuthenticatorDefinition(arity: Int) : Lambda<MnpTokenAuthenticator>(arity), Function2<Scope, ParametersHolder, MnpTokenAuthenticator> {
    override fun invoke(scope: Scope, params: ParametersHolder) = MnpTokenAuthenticator(scope.get())
}

/** The MNP Retrofit for calls made before a token exists: the app's non-auth `ApiResult` Retrofit. */
class RetrofitClientDefinition(arity: Int) : Lambda<Retrofit>(arity), Function2<Scope, ParametersHolder, Retrofit> {
    override fun invoke(scope: Scope, params: ParametersHolder): Retrofit = scope.get(named("non_auth_retrofit_with_api_result"))
}
