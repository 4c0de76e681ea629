/*
 * Builds an AlbumBridge for Koin by resolving the unqualified AlbumPageSource from the scope it is
 * called with. The ParametersHolder is never read, so the result depends only on the scope's
 * bindings.
 */
package app.di36

import app.domain.repository.AlbumPageSource
import app.wallet.bridge.AlbumBridge
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

/**
 * The arity given here is passed unchanged to the Lambda base. invoke always takes exactly two
 * arguments: a Scope and a ParametersHolder.
 */
internal class AlbumBridgeFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return AlbumBridge(
            albumSource = scope.get<AlbumPageSource>(Reflection.getOrCreateKotlinClass(AlbumPageSource::class.java), null, null)
        )
    }
}
