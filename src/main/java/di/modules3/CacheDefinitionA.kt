/*
 * Builds one dependency per Koin definition: kind is fixed at construction and selects which
 * object invoke resolves from the scope and returns. Any other kind value, including a negative
 * one, falls through to the settings API.
 */
package di.modules3

import org.koin.core.qualifier.named
import android.content.Context
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.extractor.DefaultExtractorsFactory
import api.HitterAuthApi
import app.device.HitterAuthMode
import app.network.interceptors.AppHeaderInterceptor
import app.network.mapper.ActivateViewModel
import app.selfservice.flow.ChangeSimHelper
import app.settings2.SettingsApi2
import auth.AuthManager
import database.StoryRepositoryHolder
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.preferences.SelfServicePreferences
import my.beeline.hub.data.repository.core.auth.TokenAuthenticator
import my.beeline.selfservice.data.DataBase
import my.beeline.selfservice.data.repository.changesim.ChangeSimRepository
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import premium.ServiceImplZ
import provider.ContextSource
import provider.SourceConfig
import retrofit2.Retrofit
import scope.requireAndroidContext

class CacheDefinitionA(val kind:Int): (Scope, ParametersHolder) -> Any?
{
    override fun invoke(p1: Scope, p2: ParametersHolder): Any?
    {
        when (kind)
        {
            0 ->
            {
                val sourceConfig = p1.get<SourceConfig>()
                return ContextSource(sourceConfig, p1.get<Context>())
            }

            1 ->
            {
                // The Retrofit instance is looked up under the hitter-auth key rather than the
                // default one, and the generated API is wrapped in ActivateViewModel.
                return p1.get<Retrofit>(named(HitterAuthMode.HitterAuth.retrofitKey)).create(HitterAuthApi::class.java)
                    .let { (ActivateViewModel(it)) }
            }

            2 ->
            {
                val context = p1.requireAndroidContext()
                // createDatabase returns a builder, and build() produces the database object that
                // is returned as the definition.
                return StoryRepositoryHolder.createDatabase(p1, context).build()
            }

            3 ->
            {
                val authManager = p1.get<AuthManager>()
                return TokenAuthenticator(authManager)
            }

            4 ->
            {
                // Derives from the client registered as okhttp_base. newBuilder shares that
                // client's connection pool and dispatcher and adds the header interceptor and the
                // token authenticator, which OkHttp consults on 401 responses.
                val client = p1.get<OkHttpClient>(named("okhttp_base"))
                val interceptor = p1.get<AppHeaderInterceptor>()
                val tokenAuthenticator = p1.get<TokenAuthenticator>()
                return client.newBuilder().apply {
                    addInterceptor(interceptor)
                    authenticator(tokenAuthenticator)
                }.build()
            }

            5 ->
            {
                // The DAO comes from the database registered under selfServiceDB, so that database
                // must be resolvable first.
                val cacheDao = p1.get<DataBase>(named("selfServiceDB")).cacheDao()
                return cacheDao
            }

            6 ->
            {
                return ChangeSimHelper(
                    p1.get<Preferences>(),
                    p1.get<SelfServicePreferences>(),
                    p1.get<ChangeSimRepository>()
                )
            }

            7 ->
            {
                val playerBuilder = ExoPlayer.Builder(p1.requireAndroidContext())
                val defaultHttpDataSourceFactory = DefaultDataSource.Factory(p1.requireAndroidContext())
                val defaultExtractorsFactory = DefaultExtractorsFactory()
                val player = playerBuilder.setMediaSourceFactory(
                    DefaultMediaSourceFactory(defaultHttpDataSourceFactory, defaultExtractorsFactory).setDataSourceFactory(
                        p1.get<ServiceImplZ>()
                    )
                )
                    .build()
                // Passing true lets the player manage audio focus with its current attributes. The
                // next call pauses playback when audio output becomes noisy, such as when
                // headphones are unplugged.
                player.setAudioAttributes(player.audioAttributes, true)
                player.setHandleAudioBecomingNoisy(true)
                return player
            }

            else ->
            {
                // Uses the default, unnamed Retrofit instance.
                return p1.get<Retrofit>().create(SettingsApi2::class.java)
            }
        }
    }
}
