/*
 * Returns a different dependency for each numeric id it was built with, and callers invoke it as a
 * factory lambda to get an untyped value. Ids 0, 1 and 3 return Unit, id 2 returns an animation
 * spec, and id 4 returns a MessengerRepositoryHolder built on three Retrofit APIs. Every other id
 * returns a gradient set for the light theme. Nothing is cached, so each invoke call builds its
 * objects again and id 4 creates new HTTP clients every time.
 */
package app.messenger.profile

import com.talvotra.api.ChatManager
import com.zalderio.flycommons.NetworkInterceptor
import com.zalderio.flycommons.RequestInterceptor
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.GsonBuilder
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import gradients.createGradients
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import theme2.AppColors
import theme2.ThemeFactory
import java.util.concurrent.TimeUnit

class ProfileDependencyProvider(
    private val id: Int
) : () -> Any? {

    /**
     * The return type is Any?, so callers must cast the result to the type they expect for their
     * id.
     */
    override fun invoke(): Any? {
        return when(id) {
            0 -> Unit
            1 -> Unit
            // The tween waits 200 ms before its 1700 ms run, and with Restart each repetition
            // jumps back to the start value instead of reversing.
            2 -> {
                // Defaults
                infiniteRepeatable(
                    animation = tween(durationMillis = 1700, delayMillis = 200),
                    repeatMode = RepeatMode.Restart
                )
            }
            // ChatEventsManager is evaluated only for its side effect; the branch itself yields
            // Unit.
            3 -> {
                // Event manager
                ChatEventsManager
                Unit
            }
            4 -> {
                // Initialize repository
                val networkComponent = ChatManager.networkComponent
                val context = networkComponent.context
                val provider = networkComponent.factory
                // The first API combines a client from ClientBuilderModule with the interceptors
                // and limits set below, a default Gson instance and a fixed base URL, and is
                // exposed as Repository.
                val jacksonConverter = ClientBuilderModule
                    .provideClientBuilder(factory = provider)
                    .apply {
                        // Stetho is added as an application interceptor alongside an HTTP
                        // logging interceptor that does not log request or response payloads.
                        interceptors().add(StethoInterceptor())
                        addInterceptor(HttpLoggingInterceptor().apply {
                            level = HttpLoggingInterceptor.Level.NONE
                        })
                        // Connect gets 15 s while write and read get 10 s each, and failed
                        // connections are not retried automatically, so a slow or dropped network
                        // surfaces quickly as an error.
                        connectTimeout(15, TimeUnit.SECONDS)
                        writeTimeout(10, TimeUnit.SECONDS)
                        readTimeout(10, TimeUnit.SECONDS)
                        retryOnConnectionFailure(false)
                    }
                    .build()
                    .let { client ->
                        GsonBuilder()
                            .create()
                            .let { settings ->
                                val phoneUrl = "https://messenger-dev.example/api/v1/"
                                Retrofit.Builder()
                                    .baseUrl(phoneUrl)
                                    .client(client)
                                    .addConverterFactory(GsonConverterFactory.create(settings))
                                    .build()
                            }
                    }
                    .create(Repository::class.java)
                // Old profile repository
                val provideOldRetrofit = RetrofitModule.provideOldRetrofit(
                    provider,
                    NetworkModule.provideHttpClient(
                        provider,
                        ClientBuilderModule.provideClientBuilder(factory = provider),
                        StethoInterceptor(),
                        HttpLoggingInterceptor().apply {
                            level = HttpLoggingInterceptor.Level.NONE
                        },
                        RequestInterceptor(),
                        NetworkInterceptor()
                    ),
                    GsonBuilder().create(),
                    Retrofit.Builder()
                )
                // The second Repository comes from RetrofitModule, using a client from
                // NetworkModule that also adds RequestInterceptor and NetworkInterceptor.
                val profileRepository = provideOldRetrofit.create(Repository::class.java)
                // Messenger repository
                val messengerToken = context.getString(R.string.messenger_api)
                val jacksonConverter2 = Retrofit.Builder()
                    .baseUrl(messengerToken)
                    .client(
                        NetworkModule.provideHttpClient(
                            provider,
                            ClientBuilderModule.provideClientBuilder(factory = provider),
                            StethoInterceptor(),
                            HttpLoggingInterceptor().apply {
                                level = HttpLoggingInterceptor.Level.NONE
                            },
                            RequestInterceptor(),
                            NetworkInterceptor()
                        )
                    )
                    .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
                    .build()
                    .let { client ->
                        client.create(MessengerApi::class.java)
                    }
                // Create messenger repository holder
                MessengerRepositoryHolder(
                    context = context,
                    api = jacksonConverter,
                    repository = profileRepository,
                    messengerApi = jacksonConverter2
                )
            }
            else -> {
                // Default
                createGradients(
                    theme = ThemeFactory.createTheme(AppColors.LightColors)
                )
            }
        }
    }
}
