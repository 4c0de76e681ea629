package root

import app.di18.MnpTokenAuthenticator
import kotlin.jvm.internal.Lambda
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * The MNP Retrofit "mnp_retrofit_with_api_result" (`IssuerLambda` kind 4): the app's `ApiResult` Retrofit on a client
 * whose authenticator is the MNP token authenticator.
 */
class RetrofitDefinition(arity: Int) : Lambda<Retrofit>(arity), Function2<Scope, ParametersHolder, Retrofit> {
    override fun invoke(scope: Scope, params: ParametersHolder): Retrofit {
        val client = scope.get<OkHttpClient>().newBuilder().authenticator(scope.get<MnpTokenAuthenticator>()).build()
        return scope.get<Retrofit>(named("retrofit_with_api_result")).newBuilder().client(client).build()
    }
}
