/*
 * Registers three singletons in Koin: a push report interactor, a LoggerSource and a device data
 * collector. The LoggerSource is built from account, login and exchange clients plus stored
 * preferences and account settings. Each definition class resolves its constructor arguments from
 * the scope by explicit type. single keeps the first instance built and returns it for every later
 * request.
 */
package app.di33

import app.account.AccountInfo2
import android.app.Application
import app.network.api.AccountApi
import app.core.callback.ResultCallback
import app.device3.TokenProvider
import app.devicedata.DeviceDataCollector
import exchange2.ExchangeApi
import kotlin.jvm.internal.Lambda
import logging.LoggerSource
import login.LoginApi
import my.beeline.hub.data.notifications.NotificationSystemService
import my.beeline.hub.data.preferences.WeldeTecPreferences
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.data.DataCollectionRepository
import app.network4.PushReceiptService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import push.PushReportInteractorImpl
import remote.ExchangeService
import app.screens3.BaseNamedScreen
import app.services.ContactModelLoader

object ServicesModule2 {


    class ServiceDefinition(arity: Int) : Lambda<PushReportInteractorImpl>(arity), Function2<Scope, ParametersHolder, PushReportInteractorImpl> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): PushReportInteractorImpl {
            return PushReportInteractorImpl(
                scope.get<PushReceiptService>(),
                scope.get<ResultCallback>()
            )
        }
    }

    /**
     * Builds a LoggerSource from six named arguments. simpleApi and exchangeApi ask for different
     * types, ExchangeApi and ExchangeService, so the scope must hold a binding for both.
     */
    class LimitsRepositoryDefinition(arity: Int) : Lambda<LoggerSource>(arity), Function2<Scope, ParametersHolder, LoggerSource> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): LoggerSource {
            return LoggerSource(
                api = scope.get<AccountApi>(),
                loginApi = scope.get<LoginApi>(),
                simpleApi = scope.get<ExchangeApi>(),
                exchangeApi = scope.get<ExchangeService>(),
                preferences = scope.get<WeldeTecPreferences>(),
                settings = scope.get<AccountInfo2>()
            )
        }
    }

    class DataCollectionDefinition(arity: Int) : Lambda<DeviceDataCollector>(arity), Function2<Scope, ParametersHolder, DeviceDataCollector> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): DeviceDataCollector {
            // Seven positional arguments. The explicit type arguments choose each binding, and the
            // compiler checks each one against the constructor parameter in that position.
            return DeviceDataCollector(
                scope.get<Application>(),
                scope.get<ContactModelLoader>(),
                scope.get<DataCollectionRepository>(),
                scope.get<NotificationSystemService>(),
                scope.get<BaseNamedScreen>(),
                scope.get<Preferences>(),
                scope.get<TokenProvider>()
            )
        }
    }


    /**
     * No createdAtStart is passed, so Koin's default applies and each instance is built on its
     * first lookup.
     */
    val servicesModule = module {
        single(definition = ServiceDefinition(2))

        single(definition = LimitsRepositoryDefinition(2))

        single(definition = DataCollectionDefinition(2))
    }
}
