/*
 * Wraps two unrelated callbacks as one Function1: built from a ServicesComponent it forwards click
 * data to onClick, and built with the full reference constructor it applies a pull delta to a
 * PullState. For pulls it updates the pulled distance, then sets the displayed position with
 * resistance past the threshold, and returns the distance actually consumed.
 */
package app.services2

import androidx.compose.runtime.X0_2
import app.services4.ServicesComponent
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.math.pow
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import pullrefresh.PullState

class ServicesFunctionAdapter : FunctionReferenceImpl, Function1<Any?, Any?> {

    // 0 forwards to ServicesComponent.onClick, anything else applies a pull to a PullState
    val kind: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        // The full constructor always selects the pull branch whatever it is given, so its
        // receiver must be a PullState.
        kind = 1
    }

    constructor(receiver: Any?) : super(
        1,
        receiver,
        ServicesComponent::class.java,
        "onClick",
        "onClick(Lmy/beeline/hub/coredata/models/showcase/ui/ClickData;)V",
        0
    ) {
        kind = 0
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val data = p1 as ClickData
                (receiver as ServicesComponent).onClick(data)
                return Unit
            }
            else -> {
                val f = (p1 as Number).toFloat()
                val function = receiver as PullState
                // Nothing is consumed while refreshing
                if (!function.isRefreshing()) {
                    // Accumulate the pulled distance, never below zero
                    val scrollState = function.distancePulled
                    val animatableScrollState = scrollState as X0_2
                    val newValue =
                        (animatableScrollState.c() + f).coerceAtLeast(0f)
                    // The delta is what was actually consumed: pulling -30 from a distance of 20
                    // clamps to 0 and returns -20.
                    val delta = newValue - animatableScrollState.c()

                    scrollState.k(newValue)
                    // Past the threshold the position grows with decreasing tension
                    val divideFactor = 4f
                    (function.position as X0_2).k(
                        if (function.adjustedDistance() <= function.threshold()) {
                            function.adjustedDistance()
                        } else {
                            // With threshold 100 and adjusted distance 250, y is 1.5, the scale
                            // factor is 1.5 - 2.25/4 = 0.9375 and the position is 193.75; because
                            // x is capped at 2, the position tops out at twice the threshold.
                            val y = kotlin.math.abs(function.adjustedDistance() / function.threshold()) - 1f
                            val x = y.coerceAtLeast(0f)
                            val scaleUpToOne = x.coerceAtMost(2f)
                            val scaleFactor = (scaleUpToOne
                                    - scaleUpToOne.pow(2) / divideFactor)
                            function.threshold() * scaleFactor + function.threshold()
                        }
                    )

                    return delta
                }
                return 0f
            }
        }
    }
}
