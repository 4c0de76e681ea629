/*
 * Works as one Koin definition body per index: invoke runs only the branch matching the index
 * given at construction, and every index other than 0 to 7 goes to the else branch. Scope branches
 * cast first to a Scope, resolve dependencies from it and return Retrofit services, a Retrofit, a
 * Room database, analytics objects or a router. Branch 4 instead takes a KClass and its type
 * arguments and returns a nullable serializer or null, through internal kotlinx.serialization
 * calls allowed by the file-level Suppress.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.di51

import app.data.holder.ActionThunk
import my.beeline.selfservice.analytics.IdentificationAnalytics
import android.content.SharedPreferences
import androidx.room.Room
import com.google.gson.Gson
import app.endpoint.Environment2
import app.environment.Storage
import app.analytics7.AppEvents
import retrofit2.converter.gson.GsonConverterFactory as ResponseInterceptor
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import messenger.data.RegistrationApi
import minipay.DefaultMiniPayRouter
import my.beeline.hub.data.stories.room.StoriesDatabase
import app.mobileid.di.createRetrofit
import offers2.OfferApi
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters
import retrofit2.Retrofit
import my.beeline.hub.analytics.AnalyticsReporter
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.builtins.nullable
import app.network4.SimplyCardsService

class ApiClientDefinitionB(@JvmField val index: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? = when (index) {
        0 -> {
            val scope = first as Scope
            val parameters = second as ParametersHolder
            // Both are resolved, but the router is built without them
            scope.get<SharedPreferences>()
            scope.get<Gson>()
            DefaultMiniPayRouter()
        }

        1 -> {
            val scope = first as Scope
            val parameters = second as ParametersHolder
            // Unlike the Retrofit in ApiClientDefinitionA, this one builds on the client named
            // okhttp_default and points at Environment2.TelcoEnvironment.instance.
            val httpClient = scope.get<OkHttpClient>(named("okhttp_default"))
            createRetrofit(
                Environment2.TelcoEnvironment.instance,
                httpClient,
                scope.get<ResponseInterceptor>(),
                scope.get<Storage>()
            )
        }

        2 -> {
            val scope = first as Scope
            val parameters = second as ParametersHolder
            // Hands back the shared AppEvents.INSTANCE, never a new object.
            AppEvents.INSTANCE
        }

        3 -> {
            val scope = first as Scope
            val parameters = second as ParametersHolder
            // The qualifier picks which Retrofit, and therefore which base URL, client and
            // converters, backs every OfferApi call.
            scope.get<Retrofit>(named("retrofit_with_api_result")).create(OfferApi::class.java)
        }

        4 -> {
            val clazz = first as KClass<Any>
            val types = second as List<KType>
            val serializers =
                EmptySerializersModule().serializersForParameters(types, true)!!
            val serializer = clazz.parametrizedSerializerOrNull(
                serializers,
                ActionThunk(6, types) as () -> KClassifier?
            )
            // Only a found serializer is wrapped: for a class with no serializer the branch
            // returns plain null, while a found KSerializer<T> becomes one for T? that also writes
            // and reads null.
            if (serializer != null) {
                serializer.nullable
            } else {
                null
            }
        }
        5 -> {
            val scope = first as Scope
            val parameters = second as ParametersHolder
            scope.get<Retrofit>(named("retrofit_simply_with_api_result")).create(SimplyCardsService::class.java)
        }

        6 -> {
            val scope = first as Scope
            val parameters = second as ParametersHolder
            val builder = Room.databaseBuilder(
                context = scope.androidContext(),
                klass = StoriesDatabase::class.java,
                name = "stories_database"
            )
            // Called before build(), so a schema version with no migration path recreates
            // stories_database and drops its rows.
            builder.fallbackToDestructiveMigration()
            builder.build()
        }

        7 -> {
            val scope = first as Scope
            val parameters = second as ParametersHolder
            IdentificationAnalytics(scope.get<AnalyticsReporter>())
        }

        else -> {
            val scope = first as Scope
            val parameters = second as ParametersHolder
            scope.get<Retrofit>(named("messenger_retrofit")).create(RegistrationApi::class.java)
        }
    }
}
