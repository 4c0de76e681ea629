/*
 * Creates a QrPayHandler with a fixed first argument of 0 and a Counter taken from the Koin scope;
 * only the Counter comes from dependency resolution.
 */
package app.di36

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.qrpay.QrPayHandler
import app.domain.api.Counter

internal val `CounterBridgeFactory`: Function2<Scope, ParametersHolder, QrPayHandler> =
  object : Function2<Scope, ParametersHolder, QrPayHandler> {
    public override fun invoke(p1: Scope, p2: ParametersHolder): QrPayHandler =
        QrPayHandler(0, p1.get<Counter>(Counter::class, null, null))
  }
