package transfer

import app.contract.NumberCatalogContract
import app.dashboard.state.BalanceStore
import app.dashboard.state.DataTransferViewState
import app.di.provider.ComponentFactory
import app.di.provider.TransferComponent
import app.di42.ServiceDependencies
import app.di47.AppDependencies
import factory.StringEntityFactory
import feature.balancetransfer.BalanceTransferComponentFactory
import kotlin.jvm.internal.Lambda
import my.beeline.hub.feature.balancetransfer.screen.root.component.DefaultBalanceTransferRootComponentFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import syrilix.SyriLixComponent

/**
 * The balance transfer definitions (di.modules2.AppModule) as classes, for the module body that
 * registers them one by one (app.di.modules.DiModuleLambda, id 10). Each builds what the matching
 * lambda there builds.
 */
object BalanceTransferDefinitions {

    class CreateBalanceStore(arity: Int) : Lambda<BalanceStore>(arity), Function2<Scope, ParametersHolder, BalanceStore> {
        override fun invoke(p1: Scope, p2: ParametersHolder): BalanceStore = BalanceStore(p1.get())
    }

    class CreateDataTransferViewState(arity: Int) : Lambda<DataTransferViewState>(arity),
        Function2<Scope, ParametersHolder, DataTransferViewState> {
        override fun invoke(p1: Scope, p2: ParametersHolder): DataTransferViewState = DataTransferViewState(p1.get())
    }

    class CreateBalanceTransferStore(arity: Int) : Lambda<BalanceTransferStore>(arity),
        Function2<Scope, ParametersHolder, BalanceTransferStore> {
        override fun invoke(p1: Scope, p2: ParametersHolder): BalanceTransferStore = BalanceTransferStore(
            p1.get<NumberCatalogContract.Factory>(),
            p1.get<SyriLixComponent.Factory>(),
            p1.get<ServiceDependencies>(),
            p1.get<AppDependencies>(),
        )
    }

    class CreateServiceDependencies(arity: Int) : Lambda<ServiceDependencies>(arity),
        Function2<Scope, ParametersHolder, ServiceDependencies> {
        override fun invoke(p1: Scope, p2: ParametersHolder): ServiceDependencies =
            ServiceDependencies(p1.get(), p1.get(), p1.get(), p1.get())
    }

    class CreateAppDependencies(arity: Int) : Lambda<AppDependencies>(arity), Function2<Scope, ParametersHolder, AppDependencies> {
        override fun invoke(p1: Scope, p2: ParametersHolder): AppDependencies =
            AppDependencies(p1.get(), p1.get(), p1.get(), p1.get(), p1.get())
    }

    class CreateStringEntityFactory(arity: Int) : Lambda<StringEntityFactory>(arity),
        Function2<Scope, ParametersHolder, StringEntityFactory> {
        override fun invoke(p1: Scope, p2: ParametersHolder): StringEntityFactory = StringEntityFactory()
    }

    class CreateRootComponentFactory(arity: Int) : Lambda<DefaultBalanceTransferRootComponentFactory>(arity),
        Function2<Scope, ParametersHolder, DefaultBalanceTransferRootComponentFactory> {
        override fun invoke(p1: Scope, p2: ParametersHolder): DefaultBalanceTransferRootComponentFactory =
            DefaultBalanceTransferRootComponentFactory(p1.get<BalanceTransferStore>(), p1.get(), p1.get(), p1.get<DataTransferViewState>())
    }

    class CreateBalanceTransferComponentFactory(arity: Int) : Lambda<BalanceTransferComponentFactory>(arity),
        Function2<Scope, ParametersHolder, BalanceTransferComponentFactory> {
        override fun invoke(p1: Scope, p2: ParametersHolder): BalanceTransferComponentFactory =
            BalanceTransferComponentFactory(p1.get<TransferComponent.Factory>())
    }

    class CreateComponentFactory(arity: Int) : Lambda<ComponentFactory>(arity), Function2<Scope, ParametersHolder, ComponentFactory> {
        override fun invoke(p1: Scope, p2: ParametersHolder): ComponentFactory =
            ComponentFactory(p1.get(), p1.get(), p1.get(), p1.get<BalanceStore>(), p1.get(), p1.get(), p1.get())
    }
}
