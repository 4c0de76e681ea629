package my.beeline.hub.ui.auth.pin

import Ea.p_2
import P.D_2
import P.h_2
import Te.o_2
import W.b_2
import android.content.Context
import android.content.Intent
import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseActivity
import kotlin.jvm.internal.Lambda
import my.beeline.hub.ui.auth.pin.di.PinScreenArgs
import my.beeline.hub.ui.auth.pin.domain.PinType
import ra.x_2
import utils.ActivityHelper

class PinActivity : BaseActivity() {

    override val isNeedTelcoAuthorizationScreen: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content is a composed lambda that hosts PinFragment, rather than a fragment added
        // through addFragment.
        c.f_2.a(
            this,
            b_2.c(-1514595724, true, object : Lambda<Any?>(2), p_2 {
                override fun invoke(hostValue: Any?, flagValue: Any?): Any? {
                    val host = hostValue as h_2
                    val intValue = (flagValue as Number).toInt()
                    // Nothing to redraw when the host reports that this pass may be skipped
                    if (intValue and 0xb == 2 && host.v()) {
                        host.z()
                        return x_2.a
                    }
                    val lambdaScope = D_2.a_5
                    // The fragment is wrapped with the host and a fixed key, so each composition
                    // pass reuses the same slot.
                    o_2.a(
                        b_2.b(
                            host, -286916519,
                            PinFragment(this@PinActivity)
                        ), host, 6
                    )
                    return x_2.a
                }
            })
        )
    }

    companion object {

        fun getIntent(
            context: Context,
            args: PinScreenArgs
        ) = Intent(context, PinActivity::class.java).apply {
            // The args are stored under "args". The pin screen must read that exact key.
            ActivityHelper.putParcelableExtra(this, "args", args)
            // A CHECK screen starts a fresh task and clears the existing one, so back cannot
            // return to screens left behind it. Other types stack on the current task.
            if (args.type == PinType.CHECK) {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }
    }
}
