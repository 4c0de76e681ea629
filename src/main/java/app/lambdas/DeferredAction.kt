/*
 * A zero-argument function object that keeps a target, an action code and a payload, and on invoke
 * casts both to the types that code expects and runs that action. Codes 0 to 5 have their own
 * branches, and any other code falls to the last branch, which renames the component's state. Only
 * code 2 returns a built object; the others return Unit. If the target or payload was given the
 * wrong type for its code, the cast throws ClassCastException when invoked, not when constructed.
 */
package app.lambdas

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableIntState
import app.di30.ParamProvider
import app.viewmodel2.ScopedViewModel
import banner.info.BannerList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import payment4.PaymentProvider
import syrilix.DefaultSyriLixComponent

/** Runs one of several captured actions, selected by [action]. */
class DeferredAction(
    val target: Any?,
    val action: Int,
    val payloadData: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        val data = payloadData
        val t = target
        when (action) {
            0 -> {
                val cb = t as (Any?) -> Unit
                // The banner items go through hf.u_2.r0, and its result is handed to the callback
                // target.
                val code = hf.u_2.r0((data as BannerList).items as List<*>)
                cb(code)
                return Unit
            }
            1 -> {
                val code = t as Context
                val activity = code as ComponentActivity
                // The outcome depends on p2.a_2.h for READ_CONTACTS: false opens the settings
                // screen below, true passes the permission name to the payload's a method.
                if (!p2.a_2.h(activity, "android.permission.READ_CONTACTS")) {
                    // Permission can no longer be requested from the app, so open the app's settings page
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    // A package: URI holding this app's own package name makes the details screen
                    // open for this app.
                    intent.data = Uri.fromParts("package", activity.packageName, null)
                    activity.startActivity(intent)
                } else {
                    (data as e.i_2).a("android.permission.READ_CONTACTS")
                }
                return Unit
            }
            2 -> {
                val bd = t as kh.B_2
                // The result is sized from bd.a, then each element's name is added with false; for
                // three elements it is built with size 3 and gets three k calls.
                val result: kh.o0_2 = kh.A_2(data as String, bd.a.size)
                for (e1 in bd.a) result.k(e1.name, false)
                return result
            }
            // load runs in a new coroutine on the target scope, so invoke returns before load has
            // finished.
            3 -> {
                val code = data as ScopedViewModel
                (t as CoroutineScope).launch { code.load() }
                return Unit
            }
            4 -> {
                val np = data as PaymentProvider
                val cb = t as (Any?) -> Unit
                cb(np)
                return Unit
            }
            5 -> {
                val code = data as MutableIntState
                val adapter = code.intValue
                val cb = t as DefaultSyriLixComponent
                val adapter2 = cb.factory
                val normalizedPhone = cb.phone
                val stateAdapter = adapter2.state
                val currentState = stateAdapter.value
                val availableGb = currentState.availableGb
                val router = adapter2.router
                // Zero or negative gigabytes exits before isTopUp is looked at.
                if (availableGb <= 0) {
                    router.exit()
                } else if (stateAdapter.value.isTopUp) {
                    router.navigateTo(ParamProvider.Defaults.create(adapter2.strings, 0, 7))
                } else {
                    val pair = Pair("action", "DATA_TRANSFER")
                    // The int state becomes the step count as text, for example 3 becomes "3".
                    val amountValue = adapter.toString()
                    val pair2 = Pair("transferStepsNumber", amountValue)
                    // Every "+7", parenthesis and space is removed: "+7 (701) 123 45 67" becomes
                    // "7011234567"; hyphens and other characters stay.
                    val cleanPhone = normalizedPhone.replace("+7", "").replace("(", "").replace(")", "").replace(" ", "")
                    val pair3 = Pair("receiverAccount", cleanPhone)
                    val pairs = arrayOf(pair, pair2, pair3)
                    // The three pairs go in this order: action, step count, receiver account.
                    router.navigateTo(adapter2.tariffRepository.createScreen(pairs))
                }
                return Unit
            }
            else -> {
                // Reached for every code outside 0 to 5, negative ones included.
                val code = t as DefaultSyriLixComponent
                val adapter = code.factory
                val holder = data as String
                // update applies the copy through a compare-and-set loop, so the lambda may run
                // more than once under contention.
                adapter.state.update { state -> state.copy(name = holder) }
                return Unit
            }
        }
    }
}
