/*
 * Acts as a Koin definition body chosen by a fixed index: each invoke runs only the branch for the
 * stored index, so one class supplies nine bodies. Most branches cast first to a Scope and second
 * to a ParametersHolder, resolve what they need from the scope and return the built object. Branch
 * 3 instead takes a KClass and its type arguments and looks up a serializer through internal
 * kotlinx.serialization helpers, which the file-level Suppress makes reachable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.di51

import android.content.Context
import androidx.room.Room
import app.endpoint.Environment2
import app.environment.Storage
import events.MobileIdAnalytics
import app.selfservice.flow.IdentificationUseCase
import app.holder.DependencyHolder
import my.beeline.selfservice.utils.ImageUtils
import retrofit2.converter.gson.GsonConverterFactory as ResponseInterceptor
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.room.AppDatabase
import my.beeline.selfservice.data.MNPAPI
import my.beeline.selfservice.data.repository.identification.IdentificationRepository
import app.mobileid.di.createRetrofit
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.otp.CaseDispatchAction
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters
import remote.CoroutinesApi
import retrofit2.Retrofit
import kotlinx.serialization.modules.EmptySerializersModule
import app.sim.DiagnosticsProcessDataSource

/**
 * Any index outside 0 to 7, negatives included, runs the else branch; arguments of the wrong type
 * end in a ClassCastException.
 */
class ApiClientDefinitionA(@JvmField val index: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? = when (index) {
        0 -> {
            val scope = first as Scope
            val parameters = second as ParametersHolder
            // The file name is the package name plus ".prefs", so package a.b opens a.b.prefs;
            // MODE_PRIVATE keeps it to this app.
            scope.androidContext().getSharedPreferences(scope.androidContext().packageName + ".prefs", Context.MODE_PRIVATE)
        }

        1 -> {
            val scope = first as Scope
            val parameters = second as ParametersHolder
            // The qualifier must match an OkHttpClient registered under that name or Koin fails to
            // resolve it; the number-purchase client in ApiClientDefinitionC extends this same
            // named client.
            val httpClient = scope.get<OkHttpClient>(named("okhttp_base"))
            createRetrofit(
                Environment2.MobileIdEnvironment.instance,
                httpClient,
                scope.get<ResponseInterceptor>(),
                scope.get<Storage>()
            )
        }

        2 -> {
            val scope = first as Scope
            val parameters = second as ParametersHolder
            MobileIdAnalytics
        }

        3 -> {
            val clazz = first as KClass<Any>
            val types = second as List<KType>
            // The !! throws a NullPointerException if no serializer list is returned for types.
            val serializers =
                EmptySerializersModule().serializersForParameters(types, true)!!
            // Yields null, not an exception, when clazz has no serializer for these arguments; the
            // CaseDispatchAction built from 8 and types is passed as the classifier supplier.
            clazz.parametrizedSerializerOrNull(
                serializers,
                CaseDispatchAction(8, types) as () -> KClassifier?
            )
        }
        4 -> {
            val scope = first as Scope
            val parameters = second as ParametersHolder
            scope.get<Retrofit>(named("coroutines")).create(CoroutinesApi::class.java)
        }

        5 -> {
            val scope = first as Scope
            val parameters = second as ParametersHolder
            val builder = Room.databaseBuilder(
                context = scope.androidContext(),
                klass = AppDatabase::class.java,
                name = "app_database"
            )
            // Must precede build(); when a schema version change has no migration path, Room drops
            // and recreates the tables, so app_database data is lost instead of the app crashing.
            builder.fallbackToDestructiveMigration()
            builder.build()
        }

        6 -> {
            val scope = first as Scope
            val parameters = second as ParametersHolder
            scope.get<Retrofit>(named("mnpRetrofit")).create(MNPAPI::class.java)
        }

        7 -> {
            val scope = first as Scope
            val parameters = second as ParametersHolder
            // Each collaborator is resolved now, so a missing definition fails when the use case
            // is created, not on first use.
            IdentificationUseCase(
                scope.get<IdentificationRepository>(),
                scope.get<ImageUtils>(),
                scope.get<Preferences>()
            )
        }

        else -> {
            val scope = first as Scope
            val parameters = second as ParametersHolder
            DependencyHolder(
                scope.get<DiagnosticsProcessDataSource>()
            )
        }
    }
}
