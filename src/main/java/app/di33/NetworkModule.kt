package app.di33

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import environment.Environment
import java.util.concurrent.TimeUnit
import my.beeline.hub.data.models.custom.NetworkResultCallAdapterFactory
import network.NetworkModuleDeclaration
import org.koin.core.module.Module
import app.environment.Storage

/**
 * Holds one Koin module filled in once by the network declaration.
 */
object NetworkModule {

    @JvmField
    val module: Module = Module(false).also { NetworkModuleDeclaration(11).invoke(it) }

}

// Every timeout on the copied client gets the same 60-second limit.
fun withTimeouts(client: OkHttpClient, debug: Boolean): OkHttpClient {
    // Changes go to a builder copied from the client, and a new client is built from it.
    val builder = client.c()
    builder.h = debug
    val unit = TimeUnit.SECONDS
    // For example, 60 seconds with TimeUnit.SECONDS gives the same limit as the other three calls.
    builder.v = wF.b_2.b(60L, unit)
    builder.b(60L, unit)
    builder.d(60L, unit)
    builder.g(60L, unit)
    return builder.build()
}

fun createRetrofit(
    client: OkHttpClient,
    responseInterceptor: QJ.a_2,
    errorInterceptor: PJ.f_2,
    storage: Storage
): Retrofit = Retrofit.Builder().apply {
    // The base address is loaded from storage for the payment environment, so changing the stored
    // value changes the target.
    c(storage.load(Environment.PaymentEnvironment.instance))
    this.a = client
    // Both interceptors and the call adapter are added in the order written here.
    b(responseInterceptor)
    a(errorInterceptor)
    a(NetworkResultCallAdapterFactory.create())
}.d()
