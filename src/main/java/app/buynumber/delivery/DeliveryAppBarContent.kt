/*
 * Draws a bar row whose title text takes the spare width and whose icon button, placed after the
 * title, runs onBackClick. The class is itself the composable function: invoke opens one node from
 * rowPolicy, localMap and modifierNode, emits the Text and the InitiumIconButton as its children,
 * then calls composer.s().
 */
package app.buynumber.delivery

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.q1_2
import androidx.compose.ui.Modifier
import designsystem.buttons.InitiumIconButton
import app.designsystem.text.Text
import theme.AppTheme

class DeliveryAppBarContent(
    val title: String,
    val onBackClick: () -> Unit,
)
    : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped, with only composer.F() called, when the low two bits of changed
        // equal 2 and composer.k() returns true.
        if ((changed and 0x3) != 2 || !composer.k()) {
            if (androidx.compose.runtime.n_2.h()) {
                // This n_2.l call is paired with n_2.k at the end of the body, and both run only
                // while n_2.h() returns true.
                androidx.compose.runtime.n_2.l(
                    "my.beeline.hub.feature.buynumber.delivery.DeliveryAppBar.<anonymous> (DeliveryScreen.kt:286)",
                    384451701, changed,
                    -1,
                )
            }
            val modifier = androidx.compose.foundation.layout.f_2.e(Modifier, 1.0f)
            val verticalAlignment = R0.c_2.a_2.k
            val rowPolicy = l0.j0_2.a(l0.b_2.g(8), verticalAlignment, composer, 54)
            val n = H9.T8_2.n(composer)
            val localMap = composer.o()
            val modifierNode = androidx.compose.ui.c_2.c(composer, modifier)
            val constructor = q1.g_2.a_2.b_5
            // A null from composer.l() ends the call with a NullPointerException before
            // composer.D() starts the node.
            if (composer.l() == null) {
                H9.T8_2.p()
                throw NullPointerException()
            }
            composer.D()
            if (composer.h()) {
                composer.g(constructor)
            } else {
                composer.p()
            }
            q1_2.a(composer, rowPolicy, q1.g_2.a_2.g_4)
            q1_2.a(composer, localMap, q1.g_2.a_2.f_4)
            val block = q1.g_2.a_2.j
            // The block goes to G7.d_2.h when composer.h() is true or the slot value read by
            // composer.y() differs from n.
            if (composer.h() || composer.y() != n) {
                G7.d_2.h(n, composer, n, block)
            }
            q1_2.a(composer, modifierNode, q1.g_2.a_2.d_4)
            // The weight is the constant 1.0f, so this check always passes.
            if (!(1.0f > 0.0f)) {
                m0.a_2.a("invalid weight; must be greater than zero")
            }
            val textModifier = LayoutWeightElement(1.0f, true)
            val textColor = AppTheme.colors(composer, 0).label
            val textStyle = AppTheme.typography(composer, 0).headline
            Text(
                title, textModifier, textColor.primary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                textStyle, composer, 0, 0, 65528,
            )
            // The click lambda is cached: a DelayedAction over onBackClick is built and stored
            // with composer.r only when composer.M(backClick) returns true or the slot holds
            // Composer.Companion.a, and the stored one is reused otherwise.
            composer.N(5004770)
            val backClick = onBackClick
            val z = composer.M(backClick)
            var clickAction = composer.y()
            if (z || clickAction === Composer.Companion.a) {
                clickAction = DelayedAction(0, backClick)
                composer.r(clickAction)
            }
            composer.H()
            InitiumIconButton(
                clickAction as () -> Unit, null, false, null, DeliveryScreenSingletons.backIcon,
                composer, 24576, 14,
            )
            composer.s()
            if (androidx.compose.runtime.n_2.h()) {
                androidx.compose.runtime.n_2.k()
            }
        } else {
            composer.F()
        }
    }
}
