/*
 * Performs one of several unrelated actions depending on moduleIndex. Nine of the sixteen branches
 * add a secondary type to a Koin bean definition. The others log a throwable, set a navigation
 * pop-up, clear the localization table, map a cached optional, register three factories in a
 * module, or do nothing.
 */
package app.sms.gms

import bellefen.ReportSink
import androidx.navigation.NavOptionsBuilder
import androidx.sqlite.SQLiteConnection
import app.biometric.BiometricAvailability
import cards.CardDataSource
import feature.components.ProfileComponent
import definitions.CardDataSourceDefinition
import definitions.NumberApiFactoryDefinition
import factories.DefinitionSet
import logging.TokenStore
import logoutalert.LogoutAlertDataSource
import logging.AppLogger
import my.beeline.hub.data.repository.core.contact.ContactRepository
import my.beeline.selfservice.data.CacheEntity
import my.beeline.selfservice.entity.Optional
import my.beeline.selfservice.ui.buynumber.purchaseloader.NumberPurchaseLoaderViewModel
import network3.MyBeelineNumberApi
import options.BindOptions
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import briretec.talrovo.TalroVoComponent
import app.di.provider.TransferComponent
import verification.resolve.ResultSource

// Bodies of several small lambdas, selected by moduleIndex.
class ContactRepositoryFactory(
    val moduleIndex: Int,
) : (Any?) -> Any? {
    /**
     * Every branch yields Unit except index 11, which returns the mapped value.
     */
    override fun invoke(p1: Any?): Any? {
        when (moduleIndex) {
            // Appending a secondary type lets Koin resolve the same bean when ResultSource is
            // requested, not only by its primary type.
            0 -> (p1 as BeanDefinition<*>).secondaryTypes += ResultSource::class
            1 -> (p1 as BeanDefinition<*>).secondaryTypes += ProfileComponent::class
            2 -> AppLogger.e(p1 as Throwable)
            3 -> (p1 as BeanDefinition<*>).secondaryTypes += TalroVoComponent::class
            // Pops the back stack up to the trafficCompensationSuccess route while navigating.
            4 -> (p1 as NavOptionsBuilder).popUpTo("trafficCompensationSuccess")
            5 -> (p1 as BeanDefinition<*>).secondaryTypes += BiometricAvailability::class
            6 -> (p1 as BeanDefinition<*>).secondaryTypes += LogoutAlertDataSource::class
            7 -> (p1 as BeanDefinition<*>).secondaryTypes += ReportSink::class
            // Index 8 is an intentional no-op that still returns Unit.
            8 -> {}
            9 -> (p1 as BeanDefinition<*>).secondaryTypes += ContactRepository::class
            10 -> {
                // Deletes every row of localization. The statement is closed in finally even if
                // step throws.
                val statement = (p1 as SQLiteConnection).prepare("DELETE FROM localization")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
            }
            // The generic cast cannot be checked at runtime because of erasure, so a wrong element
            // type only fails later when the value is used.
            11 -> return NumberPurchaseLoaderViewModel.mapOptional(p1 as Optional<CacheEntity>)
            12 -> {
                val module = p1 as Module
                // Each call registers the same three factories; only CardDataSource gets extra
                // options, from BindOptions(9).
                module.factory<CardDataSource>(definition = CardDataSourceDefinition(2)).onOptions(BindOptions(9))
                module.factory<MyBeelineNumberApi.Factory>(definition = NumberApiFactoryDefinition(2))
                module.factory<MyBeelineNumberApi>(definition = DefinitionSet(9))
            }
            13 -> (p1 as BeanDefinition<*>).secondaryTypes += TransferComponent.Factory::class
            else -> (p1 as BeanDefinition<*>).secondaryTypes += TokenStore::class
        }
        return Unit
    }
}
