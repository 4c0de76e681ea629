/*
 * Builds the delivery form body from the DeliveryState in state: a box made from boxModifier,
 * which applies the incoming l0.e0_2 value, holding a loading view while isLoading is true, then a
 * column with a weighted inner column for the warning, the contact number field and the address
 * form, and then the price bar. Text edits from both fields go to onFieldChanged, while the city
 * and submit callbacks come from component and are cached in composer slots. Each node is opened
 * with the same null check and creation steps before its policy, local map and modifier are
 * applied.
 */
package app.buynumber.delivery

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.q1_2
import androidx.compose.ui.Modifier
import app.features.DeliveryState
import app.callbacks7.AddressComponents
import app.callbacks7.ContactNumberComponent
import app.callbacks7.WarningComponent
import app.ui.handlers.FunctionDispatcher
import kotlin.reflect.KFunction
import my.beeline.selfservice.entity.Dictionary

class DeliveryScreenContent2(
    val state: MutableState<*>,
    val component: DeliveryComponentImpl,
    val onFieldChanged: Function2<DeliveryField, String, Unit>,
)
    : Function3<l0.e0_2, Composer, Int, Unit> {
    override fun invoke(it: l0.e0_2, p2: Composer, p3: Int) {
        var intValue = p3
        // When neither bit of 6 is set, bit 4 or bit 2 is added from p2.M(it). For example, p3 =
        // 16 with p2.M false gives 18, which passes the (and 19) == 18 test, so the body is
        // skipped if p2.k() is true; p3 = 0 gives 2 or 4, so the body always runs.
        if ((intValue and 6) == 0) {
            intValue =
                intValue or (if (p2.M(it)) 4 else 2)
        }
        if ((intValue and 19) != 18 || !p2.k()) {
            if (androidx.compose.runtime.n_2.h()) {
                androidx.compose.runtime.n_2.l(
                    "my.beeline.hub.feature.buynumber.delivery.DeliveryScreen.<anonymous>.<anonymous> (DeliveryScreen.kt:93)",
                    1234688027, intValue, -1
                )
            }
            val boxModifier = androidx.compose.foundation.layout.f_2.d(
                androidx.compose.foundation.layout.e_2.e(Modifier, it), 1.0f
            )
            val boxPolicy = l0.f_2.d(R0.c_2.a_2.a, false)
            val n = H9.T8_2.n(p2)
            val localMap = p2.o()
            val boxNode = androidx.compose.ui.c_2.c(p2, boxModifier)
            val constructor = q1.g_2.a_2.b_5
            if (p2.l() == null) {
                H9.T8_2.p()
                throw NullPointerException()
            }
            p2.D()
            if (p2.h()) {
                p2.g(constructor)
            } else {
                p2.p()
            }
            val setMeasurePolicy = q1.g_2.a_2.g_4
            q1_2.a(p2, boxPolicy, setMeasurePolicy)
            val setLocalMap = q1.g_2.a_2.f_4
            q1_2.a(p2, localMap, setLocalMap)
            val block = q1.g_2.a_2.j
            // The block goes to G7.d_2.h when p2.h() is true or the slot read by p2.y() differs
            // from n, and the two inner nodes repeat this with p5_2 and n2.
            if (p2.h() || p2.y() != n) {
                G7.d_2.h(n, p2, n, block)
            }
            val setModifier = q1.g_2.a_2.d_4
            q1_2.a(p2, boxNode, setModifier)
            p2.N(1912803324)
            val p1_2 = state
            val empty = Composer.Companion.a
            // Loading dialog shown over the form while the state is loading.
            if ((p1_2.value as DeliveryState).isLoading) {
                p2.N(1849434622)
                var p2_2 = p2.y()
                // This dismiss lambda has no key, so it is built once when the slot is empty and
                // reused afterwards.
                if (p2_2 === empty) {
                    p2_2 = AddressSelectionViewModel(0)
                    p2.r(p2_2)
                }
                val onDismiss = p2_2 as () -> Unit
                p2.H()
                U1.b_2.a(onDismiss, null, DeliveryScreenSingletons.loadingContent, p2, 390, 2)
            }
            // p2.N(1912803324) and this p2.H() bracket the isLoading branch, so the calls after it
            // keep the same pairing whether or not the branch ran.
            p2.H()
            val columnArrangement = l0.b_2.c
            val p4_2 = R0.c_2.a_2.m
            val mpA = l0.m_2.a(columnArrangement, p4_2, p2, 0)
            val p5_2 = H9.T8_2.n(p2)
            val p6_2 = p2.o()
            val p7 = androidx.compose.ui.c_2.c(p2, Modifier)
            if (p2.l() == null) {
                H9.T8_2.p()
                throw NullPointerException()
            }
            p2.D()
            if (p2.h()) {
                p2.g(constructor)
            } else {
                p2.p()
            }
            q1_2.a(p2, mpA, setMeasurePolicy)
            q1_2.a(p2, p6_2, setLocalMap)
            if (p2.h() || p2.y() != p5_2) {
                G7.d_2.h(p5_2, p2, p5_2, block)
            }
            q1_2.a(p2, p7, setModifier)
            if (!(1.0f > 0.0f)) {
                m0.a_2.a("invalid weight; must be greater than zero")
            }
            // Weight 1 with fill lets the inner column take the space left after the outer
            // column's other children, and D6.a_2.r and e_2.f with 16 are applied after it.
            val paddedModifier = androidx.compose.foundation.layout.e_2.f(
                D6.a_2.r(LayoutWeightElement(1.0f, true), D6.a_2.q(p2), true), 16
            )
            val formPolicy = l0.m_2.a(l0.b_2.g(12), p4_2, p2, 6)
            val n2 = H9.T8_2.n(p2)
            val density2 = p2.o()
            val contentModifier = androidx.compose.ui.c_2.c(p2, paddedModifier)
            if (p2.l() == null) {
                H9.T8_2.p()
                throw NullPointerException()
            }
            p2.D()
            if (p2.h()) {
                p2.g(constructor)
            } else {
                p2.p()
            }
            q1_2.a(p2, formPolicy, setMeasurePolicy)
            q1_2.a(p2, density2, setLocalMap)
            if (p2.h() || p2.y() != n2) {
                G7.d_2.h(n2, p2, n2, block)
            }
            q1_2.a(p2, contentModifier, setModifier)
            WarningComponent.warningMessage((p1_2.value as DeliveryState).texts.warning, null, p2, 0)
            val p1_3 = (p1_2.value as DeliveryState).number
            val p2_3 = (p1_2.value as DeliveryState).texts
            val p3_2 = (p1_2.value as DeliveryState).numberError
            val p5_3 = onFieldChanged
            // The same onFieldChanged is passed here and to addressForm.
            ContactNumberComponent.contactNumberField(p1_3, p2_3, p3_2, p5_3, null, p2, 0)
            p2.N(5004770)
            val p3_3 = component
            val p5_4 = p2.A(p3_3)
            var p7_2 = p2.y()
            if (p5_4 || p7_2 === empty) {
                // A bound reference to component.onCityChanged is stored, replaced only when
                // p2.A(component) returns true or the slot is empty, then cast to (Dictionary) ->
                // Unit for addressForm.
                val cityRef = p3_3::onCityChanged
                p2.r(cityRef)
                p7_2 = cityRef
            }
            val pCityChanged = p7_2 as KFunction<*>
            p2.H()
            AddressComponents.addressForm(
                p1_2.value as DeliveryState,
                pCityChanged as (Dictionary) -> Unit,
                p5_3,
                null,
                p2,
                0,
            )
            p2.s()
            // commission, maxAmount and alertMessage are the same texts object, and priceBar reads
            // priceTitle, priceSubtitle and submitButton from it.
            val commission = (p1_2.value as DeliveryState).texts
            val maxAmount = (p1_2.value as DeliveryState).texts
            val selectedNumber = (p1_2.value as DeliveryState).selectedNumber
            // price is null when selectedNumber or its numberToBuy is null, and priceBar receives
            // that null as is.
            val price: Int? = selectedNumber?.numberToBuy?.price
            val alertMessage = (p1_2.value as DeliveryState).texts
            p2.N(5004770)
            val z = p2.A(p3_3)
            var fObj = p2.y()
            if (z || fObj === empty) {
                // FunctionDispatcher(1, component) follows the same rebuild rule as the city
                // reference.
                fObj = FunctionDispatcher(1, p3_3)
                p2.r(fObj)
            }
            val pOnShowAlertClick = fObj as () -> Unit
            p2.H()
            DelayedTimer.priceBar(
                commission.priceTitle,
                maxAmount.priceSubtitle,
                price,
                alertMessage.submitButton,
                pOnShowAlertClick,
                null,
                p2,
                0,
            )
            // The closing call here is guarded by A8.b_2.m(p2), not by the n_2.h() test used
            // before n_2.l.
            if (A8.b_2.m(p2)) {
                androidx.compose.runtime.n_2.k()
            }
        } else {
            p2.F()
        }
    }
}
