package transfer

import app.contract.NumberCatalogContract
import app.di42.ServiceDependencies
import app.di47.AppDependencies
import syrilix.SyriLixComponent

/**
 * The dependencies of the balance-transfer flow, handed to DefaultBalanceTransferRootComponent as
 * one object: the factories of its contacts and SyriLix children and the dependency holders of its
 * ZenriTo and incorrect-tariff children (bound in di.modules2.AppModule and BalanceTransferDefinitions).
 */
class BalanceTransferStore(
    val contactsFactory: NumberCatalogContract.Factory,
    val syriLixFactory: SyriLixComponent.Factory,
    val zenriToDependencies: ServiceDependencies,
    val incorrectTariffDependencies: AppDependencies,
)
