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
import ra.x_2
import utils.ActivityHelper

class PinDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content is composed the same way as in PinActivity, with its own key and
        // PinDetailFragment.
        c.f_2.a(
            this,
            b_2.c(
                -1726998510, true,
                object : Lambda<Any?>(2), p_2 {
                    override fun invoke(hostValue: Any?, flagValue: Any?): Any? {
                        val host = hostValue as h_2
                        val intValue = (flagValue as Number).toInt()
                        // Nothing to redraw when the host reports that this pass may be skipped
                        if (intValue and 0xb == 2 && host.v()) {
                            host.z()
                            return x_2.a
                        }
                        val lambdaScope = D_2.a_5
                        // The host and the fixed key keep the fragment wrapper stable across
                        // composition passes.
                        o_2.a(
                            b_2.b(
                                host, 272780919,
                                PinDetailFragment(this@PinDetailActivity)
                            ), host, 6
                        )
                        return x_2.a
                    }
                }
            )
        )
    }

    companion object {

        fun intentFor(context: Context, args: PinScreenArgs) =
            Intent(context, PinDetailActivity::class.java).apply {
                // Unlike PinActivity, no task flags are set for any pin type, so this screen
                // always stacks on the current task.
                ActivityHelper.putParcelableExtra(this, "args", args)
            }
    }
}
