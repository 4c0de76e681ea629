/*
 * Creates a PackageInfoService for Koin from the Application instance registered in the scope.
 */
package my.beeline.hub.di

import android.app.Application
import kotlin.jvm.functions.Function2
import my.beeline.hub.metadata.PackageInfoService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PackageInfoServiceFactory : Function2<Scope, ParametersHolder, PackageInfoService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PackageInfoService {
        // The explicit type argument makes the scope look up the Application definition by that
        // exact type.
        return PackageInfoService(scope.get<Application>())
    }
}
