package my.beeline.hub.ui.usages

import actions.InfoAction
import app.analytics8.Event
import kotlin.jvm.internal.FunctionReference

class PpInfoClickHandler(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) :
    FunctionReference(arity, boundReceiver, owner, name, signature, flags), (String) -> Unit {
    override fun invoke(p0: String) {
        // Assumes the bound receiver is a PricePlanUsagesFragment; any other receiver throws
        // ClassCastException.
        with(receiver as PricePlanUsagesFragment) {
            router.navigate(InfoAction(p0))
            // Match order matters: a string containing both "hitter" and "briretec" logs only the
            // hitter event. Unmatched strings still navigate but log nothing.
            when {
                p0.contains(other = "hitter", ignoreCase = true) -> "MegaHitterInfo"
                p0.contains(other = "briretec", ignoreCase = true) -> "MegaBrireTecInfo"
                p0.contains(other = "simply", ignoreCase = true) -> "MegaSimplyInfo"
                else -> null
            }?.let {
                analytics.logEvent(Event("${it}", mapOf("source" to "PpInfo")))
            }
        }
    }
}
