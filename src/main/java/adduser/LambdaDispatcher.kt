/*
 * Bundles unrelated one-argument lambdas into one Function1 and picks the behaviour from the type
 * number fixed at construction. Each branch casts the untyped argument to the type it expects.
 * Depending on the branch, a Koin bean definition gains an extra bindable type, a localization
 * Koin module is declared, a string is tested, a Compose list, draw or semantics scope is filled,
 * or a navigation pop is set. Branches with nothing to return yield Unit, and a null or wrongly
 * typed argument makes the cast throw.
 */
package adduser

import adapter.ModuleAdapter
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.navigation.NavOptionsBuilder
import contacts.ContactsFeature
import app.device2.DeviceInfoProvider
import domain.GetLocalizationUseCase
import domain.GetLocalizationUseCaseImpl
import localization2.LocalePreferences
import domain.LocalePreferencesImpl
import localization.LocaleProvider
import domain.LocaleProviderImpl
import localization2.LocalizationStore
import domain.LocalizationStoreImpl
import weldetec.QuareTecRepository
import my.beeline.hub.data.auth.LogoutCleanable
import my.beeline.hub.data.repository.b2b.zenlaLin.B2BZenlaLinRepository
import my.beeline.hub.localization.data.db.LocalizationDatabase
import my.beeline.selfservice.ui.buynumber.paymentwebpage.PaymentViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import my.beeline.hub.localization.data.db.LocalizationRemoteDataSource
import remote.LocalizationRemoteDataSourceImpl
import remote.LocalizationResponseMapper
import remotedata.RemoteDataRetriever
import repository.LocalizationCache
import repository.LocalizationCacheImpl
import localization.data.LocalizationRepository
import localization.data.LocalizationRepositoryImpl
import agnostic.ShimmerComposables
import my.beeline.hub.localization.data.db.dao.LocalizationDao
import my.beeline.hub.localization.data.api.LocalizationLocalDataSource
import storage.LocalizationLocalDataSourceImpl
import my.beeline.hub.localization.LocalizationUpdater
import sync.LocalizationUpdaterImpl

class LambdaDispatcher(val type: Int) : Function1<Any?, Any> {
    override operator fun invoke(p1: Any?): Any {
        // Type values outside 0..15, negatives included, reach else and return Unit without
        // touching p1.
        return when (type) {
            0 -> Unit
            // Emits five placeholder rows that share the shimmer item content.
            1 -> (p1 as LazyListScope).items(5, itemContent = ShimmerComposables.placeholderItem)
            2 -> (p1 as String).isNotEmpty()
            // For an empty string firstOrNull gives null, so the result is false rather than an
            // exception: "0123" gives true, while "123" and "" give false.
            3 -> (p1 as String).firstOrNull() == '0'
            4 -> {
                val definition = p1 as BeanDefinition<*>
                // Koin resolves a definition by its primary type and by each secondary type, so
                // adding RemoteDataRetriever lets the same definition be injected as that type
                // too. plus builds a new list, which is why the property is reassigned; the later
                // BeanDefinition branches follow the same pattern.
                definition.secondaryTypes = definition.secondaryTypes + RemoteDataRetriever::class
                Unit
            }
            // Pops the back stack up to the recommendations route and keeps that destination,
            // because inclusive stays at its default of false.
            5 -> (p1 as NavOptionsBuilder).popUpTo("recommendations")
            6 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + ContactsFeature.Repository::class
                Unit
            }
            7 -> {
                val scope = p1 as ContentDrawScope
                // drawContent runs first, so the line is painted on top of the composable's own
                // content.
                scope.drawContent()
                // Converting inside the scope uses its density: at density 2 the stroke is 2 px,
                // and with a height of 40 px the line sits at y = 2 * 2 + 20 = 24.
                val strokeWidth = with(scope) { 1.dp.toPx() }
                // Horizontal line across the content, two stroke widths below its vertical middle
                val y = 2 * strokeWidth + scope.size.height / 2
                scope.drawLine(Color.g, Offset(0f, y), Offset(scope.size.width, y), strokeWidth)
                Unit
            }
            8 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + ModuleAdapter::class
                Unit
            }
            9 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + B2BZenlaLinRepository::class
                Unit
            }
            10 -> {
                (p1 as SemanticsPropertyReceiver).testTag = "games_container"
                Unit
            }
            11 -> {
                val module = p1 as Module
                // factoryOf builds a new instance on each resolution, while singleOf and single
                // keep one instance per Koin container. The declarations are lazy, so their order
                // here does not decide when objects are built.
                module.factoryOf(::LocalizationResponseMapper)
                // androidContext() is looked up when the database is first requested, so the Koin
                // app must have an Android context registered by then.
                module.single<LocalizationDatabase> { LocalizationDatabase.create(androidContext()) }
                module.factoryOf(::LocalizationRepositoryImpl) { bind<LocalizationRepository>() }
                module.factoryOf(::GetLocalizationUseCaseImpl) { bind<GetLocalizationUseCase>() }
                module.factory<LocalizationDao> { get<LocalizationDatabase>().localizationDao() }
                module.singleOf(::LocalizationCacheImpl) { bind<LocalizationCache>() }
                module.factoryOf(::LocalizationLocalDataSourceImpl) { bind<LocalizationLocalDataSource>() }
                module.factoryOf(::LocalizationRemoteDataSourceImpl) { bind<LocalizationRemoteDataSource>() }
                module.factoryOf(::LocalizationUpdaterImpl) { bind<LocalizationUpdater>() }
                module.singleOf(::LocalePreferencesImpl) { bind<LocalePreferences>() }
                module.singleOf(::LocalizationStoreImpl) { bind<LocalizationStore>() }
                module.singleOf(::LocaleProviderImpl) { bind<LocaleProvider>() }
                Unit
            }
            12 -> PaymentViewModel.ignorePaymentStatusError(p1 as Throwable)
            13 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + LogoutCleanable::class
                Unit
            }
            14 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + QuareTecRepository::class
                Unit
            }
            15 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + DeviceInfoProvider::class
                Unit
            }
            else -> Unit
        }
    }
}
