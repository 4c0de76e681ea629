/*
 * Holds restrictive data rules parsed from the app's fetched settings and answers which rule type
 * applies to a given event parameter. loadRules reads the restrictive data setting as JSON and
 * refills the shared rules list and processEventNames set. getMatchedRuleType then looks rules up
 * by event name and parameter key. Both methods check and report through CrashShieldHandler, so
 * once this object is flagged as crashing they return without doing any work, and the lookup
 * returns null. Rules stay empty until loadRules has run with a non-empty setting.
 */
package app.events.rules

import android.util.Log
import com.facebook.FacebookSdk
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArraySet

object RestrictiveRules {
    @JvmField
    val TAG: String? = RestrictiveRules::class.java.canonicalName

    @JvmField
    val rules = ArrayList<Rule>()

    /**
     * Names of events whose settings contain a process_event_name entry; loadRules adds an event
     * here whether or not it has restrictive parameters.
     */
    @JvmField
    val processEventNames = CopyOnWriteArraySet<String>()

    @JvmField
    var enabled: Boolean = false

    /**
     * One event's restrictive parameters, where params maps each parameter key to its rule type
     * string as converted from the restrictive_param JSON object.
     */
    class Rule {
        @JvmField
        var eventName: String? = null

        @JvmField
        var params: HashMap<String, String>? = null
    }

    // Returns the rule type configured for the given parameter of the given event, if any
    fun getMatchedRuleType(eventName: String?, paramKey: String?): String? {
        if (CrashShieldHandler.isObjectCrashing(this)) return null
        try {
            try {
                // Iterates over a copy of rules rather than the live list. The first rule whose
                // event name matches and that contains paramKey decides the result, and null is
                // returned when no rule does.
                for (rule in ArrayList(rules)) {
                    if (rule == null || eventName != rule.eventName) {
                        continue
                    }
                    // params is non-null here because loadRules assigns a map to every rule before
                    // adding it.
                    for (key in rule.params!!.keys) {
                        if (paramKey == key) {
                            return rule.params!![key]
                        }
                    }
                }
            } catch (e: Exception) {
                Log.w(TAG, "getMatchedRuleType failed", e)
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, this)
            return null
        }
        return null
    }

    fun loadRules() {
        if (CrashShieldHandler.isObjectCrashing(this)) return
        try {
            try {
                // Returns early and keeps the previously loaded rules when no settings are
                // available or the setting is null or empty.
                val settings = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false) ?: return
                val restrictiveRules = settings.restrictiveDataSetting
                if (restrictiveRules == null || restrictiveRules.length == 0) return
                val json = JSONObject(restrictiveRules)
                // Clearing happens only after the JSON has parsed, so malformed text leaves the
                // old rules in place; a failure later in the loop leaves the collections partly
                // filled. Example: {"purchase":{"restrictive_param":{"email":"a"}}} yields one
                // rule, and getMatchedRuleType("purchase","email") then returns "a".
                rules.clear()
                processEventNames.clear()
                val keys = json.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val eventJson = json.getJSONObject(key)
                    if (eventJson != null) {
                        val restrictiveParams = eventJson.optJSONObject("restrictive_param")
                        val rule = Rule()
                        rule.eventName = key
                        rule.params = HashMap()
                        // Only events with restrictive parameters become rules
                        if (restrictiveParams != null) {
                            rule.params = HashMap(Utility.convertJSONObjectToStringMap(restrictiveParams))
                            rules.add(rule)
                        }
                        if (eventJson.has("process_event_name")) {
                            processEventNames.add(key)
                        }
                    }
                }
            } catch (e: Exception) {
                // Invalid settings are ignored
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, this)
        }
    }
}
