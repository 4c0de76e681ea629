/*
 * Koin definition lambdas for the fixed-internet order module. Each nested class is a two-argument
 * function from the Koin scope and its parameters to one instance, and the parameters are ignored.
 * Every constructor argument comes from scope.get(), resolved by the parameter's type when Koin
 * calls the definition. Each dependency must therefore be registered in a loaded module, or
 * resolution throws when the definition first runs.
 */
package weldetec

import app.fixedorder.data.OrderDateFormatter
import app.fixedorder.data.OrderStatusMapper
import app.fixedorder.data.WeldeTecOrderRepositoryImpl
import app.order.OrderDetailsLoader
import app.order.OrderStatusLoader
import app.schedule.WeldeTecRepository
import deeplink.logoutalert.data.ItemsResultMapper
import deeplink.logoutalert.data.LogoutAlertResultMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definitions of the fixed-internet order module (`DashboardDiModules` kind 6): each builds its type from the scope. */
object WeldeTecModule {
    class OrderStatusMapperDefinition(arity: Int) : Lambda<OrderStatusMapper>(arity), Function2<Scope, ParametersHolder, OrderStatusMapper> {
        override fun invoke(scope: Scope, params: ParametersHolder) = OrderStatusMapper(scope.get())
    }

    class WeldeTecRepositoryDefinition(arity: Int) : Lambda<WeldeTecRepository>(arity), Function2<Scope, ParametersHolder, WeldeTecRepository> {
        /**
         * The two get calls resolve in the order of the constructor's parameters, each by that
         * parameter's type.
         */
        override fun invoke(scope: Scope, params: ParametersHolder) = WeldeTecRepository(scope.get(), scope.get())
    }

    class OrderRepositoryImplDefinition(arity: Int) : Lambda<WeldeTecOrderRepositoryImpl>(arity), Function2<Scope, ParametersHolder, WeldeTecOrderRepositoryImpl> {
        override fun invoke(scope: Scope, params: ParametersHolder) = WeldeTecOrderRepositoryImpl(scope.get(), scope.get())
    }

    class OrderDetailsLoaderDefinition(arity: Int) : Lambda<OrderDetailsLoader>(arity), Function2<Scope, ParametersHolder, OrderDetailsLoader> {
        override fun invoke(scope: Scope, params: ParametersHolder) = OrderDetailsLoader(scope.get())
    }

    class ItemsResultMapperDefinition(arity: Int) : Lambda<ItemsResultMapper>(arity), Function2<Scope, ParametersHolder, ItemsResultMapper> {
        /**
         * The explicit type argument resolves whichever WeldeTecRepository definition is
         * registered. Whether this mapper and LogoutAlertResultMapper share one repository depends
         * on whether that definition is a single or a factory.
         */
        override fun invoke(scope: Scope, params: ParametersHolder) = ItemsResultMapper(scope.get<WeldeTecRepository>())
    }

    class LogoutAlertResultMapperDefinition(arity: Int) : Lambda<LogoutAlertResultMapper>(arity), Function2<Scope, ParametersHolder, LogoutAlertResultMapper> {
        override fun invoke(scope: Scope, params: ParametersHolder) = LogoutAlertResultMapper(scope.get<WeldeTecRepository>())
    }

    class OrderStatusLoaderDefinition(arity: Int) : Lambda<OrderStatusLoader>(arity), Function2<Scope, ParametersHolder, OrderStatusLoader> {
        override fun invoke(scope: Scope, params: ParametersHolder) = OrderStatusLoader(scope.get())
    }

    class OrderDateFormatterDefinition(arity: Int) : Lambda<OrderDateFormatter>(arity), Function2<Scope, ParametersHolder, OrderDateFormatter> {
        /**
         * Like the repositories, this one takes two dependencies from the scope, each typed by its
         * constructor parameter.
         */
        override fun invoke(scope: Scope, params: ParametersHolder) = OrderDateFormatter(scope.get(), scope.get())
    }
}
