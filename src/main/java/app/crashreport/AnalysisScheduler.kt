/*
 * Groups several unrelated callbacks under one class: a JSON reader that builds BinaryImage
 * records, a one-time starter that turns on GuardedFeature and schedules a repeating scan, a
 * stanza-id source, and a factory that builds a ServiceLocator over one shared ServiceRegistry.
 * The primary constructor sets type, the secondary constructors fix it to 8 or 9, and only invoke
 * reads it. The companion helpers are static and share no state. onCompleted runs its work under a
 * lock on the GuardedFeature class, and its atomic flag lets no later call get past the first.
 */
package app.crashreport

import android.util.Base64
import android.util.JsonReader
import chat.ChatViewModel
import logging.Logger
import com.facebook.k_2
import components.ComponentFactory
import app.provider.Provider
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import events.Event
import app.contextmenu.BaseInvoiceBinding
import helpers.BindingHelper
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.TimeUnit
import json.JsonUtils
import monitor.GuardedFeature
import monitor.ScanScheduler
import org.bouncycastle.crypto.i_2
import org.jivesoftware.smack.packet.MessageBuilder
import org.jivesoftware.smack.packet.id.StanzaIdSource
import reports.BinaryImage
import reports.CharsetHolder
import resolvers.Resolver
import services.ServiceLocator
import services.ServiceRegistry
import app.phone.ServiceType
class AnalysisScheduler(val type: Int) : BaseInvoiceBinding.Callback, com.zalderio.flycommons.e_2,
    ComponentFactory, StanzaIdSource, ChatViewModel.Action, JsonUtils.ObjectParser {

    companion object {
        @JvmStatic
        fun multiplyAdd(value: Long, factor: Long, first: Long, second: Long): Long {
            // Plain Long arithmetic that wraps on overflow, for example value 3, factor 4, first 1
            // and second 2 give 3*4+1+2 = 15.
            return value * factor + first + second
        }

        @JvmStatic
        fun concat(first: String, second: String): String {
            return first + second
        }

        @JvmStatic
        fun withClassName(prefix: String, algorithm: i_2): String {
            // Uses the runtime class of the algorithm object, so a subclass contributes its own
            // fully qualified name.
            return prefix + algorithm.javaClass.name
        }

        @JvmStatic
        fun logConcat(first: String, second: String, tag: String) {
            // The two parts are joined before logging, so the tag receives one message, for
            // example "a" and "b" log "ab".
            Logger.log(tag, StringBuilder(first).append(second).toString())
        }
    }

    /**
     * Intentionally empty, so the map and the flag have no effect.
     */
    override fun d(map: HashMap<*, *>, flag: Boolean) {}

    /**
     * Reads a binary image entry; the uuid is Base64-encoded.
     */
    @Throws(IOException::class)
    override fun parse(reader: JsonReader): Any {
        // Reads one JSON object, where name, baseAddress and size are required and uuid is
        // optional and may stay null; any other key is skipped.
        reader.beginObject()
        var baseAddress = 0L
        var size = 0L
        var name: String? = null
        var uuid: String? = null
        var flags = 0
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one, and a repeated size or
            // baseAddress sets the same bit again.
            when (reader.nextName()) {
                "name" -> {
                    name = reader.nextString()
                    if (name == null) {
                        throw NullPointerException("Null name")
                    }
                }
                "size" -> {
                    size = reader.nextLong()
                    // Bit 2 records that size was present, because 0 is a valid size and cannot
                    // serve as a marker.
                    flags = flags or 2
                }
                "uuid" -> {
                    val bytes = Base64.decode(reader.nextString(), 2)
                    uuid = String(bytes, CharsetHolder.charset)
                }
                "baseAddress" -> {
                    baseAddress = reader.nextLong()
                    flags = flags or 1
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // flags equals 3 only when both bit 1 (baseAddress) and bit 2 (size) are set.
        if (flags == 3 && name != null) {
            return BinaryImage(name, uuid, baseAddress, size)
        }
        // Lists every missing field, for example an object with only name and size gives flags 2
        // and the list " baseAddress".
        val builder = StringBuilder()
        if ((flags and 1) == 0) {
            builder.append(" baseAddress")
        }
        if ((flags and 2) == 0) {
            builder.append(" size")
        }
        if (name == null) {
            builder.append(" name")
        }
        throw IllegalStateException(BindingHelper.withPrefix(builder, "Missing required properties:"))
    }

    /**
     * Enables the guarded feature once and schedules the scan every 500 ms.
     */
    override fun onCompleted(enabled: Boolean) {
        if (enabled) {
            val guardedClass = GuardedFeature::class.java
            // Holding the class lock makes the crash check, the flag test and the scheduling one
            // atomic step across threads.
            synchronized(guardedClass) {
                if (CrashShieldHandler.isObjectCrashing(guardedClass)) {
                    return
                }
                try {
                    // getAndSet returns the old value, so only the first enabled call continues
                    // and every later call returns here.
                    if (GuardedFeature.enabled.getAndSet(true)) {
                        return
                    }
                    if (k_2.c()) {
                        GuardedFeature.start()
                    }
                    // The flag is already set by this point, so returning here means the scan is
                    // never scheduled by any later call either.
                    if (CrashShieldHandler.isObjectCrashing(ScanScheduler::class.java)) {
                        return
                    }
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(e, guardedClass)
                    return
                }
                try {
                    // Runs the scan task at once, then again 500 ms after each run finishes.
                    ScanScheduler.executor.scheduleWithFixedDelay(
                        ScanScheduler.scanTask,
                        0L,
                        500L,
                        TimeUnit.MILLISECONDS
                    )
                } catch (e: Throwable) {
                    try {
                        // A failure while scheduling is charged to ScanScheduler, and if that
                        // handling itself throws, it is charged to GuardedFeature instead.
                        CrashShieldHandler.handleThrowable(e, ScanScheduler::class.java)
                    } catch (e2: Throwable) {
                        CrashShieldHandler.handleThrowable(e2, guardedClass)
                    }
                }
            }
        }
    }

    override fun getNewStanzaId(): String {
        return MessageBuilder.b()
    }

    override fun invoke(listener: Any?) {
        when (type) {
            8 -> listener as Event
            else -> listener as Event
        }
    }

    override fun create(provider: Provider): Any {
        val services = provider.getAll(ServiceType::class.java)
        // Double-checked locking, where the second read under the lock keeps two threads from each
        // creating a registry.
        var registry = ServiceRegistry.instance
        if (registry == null) {
            synchronized(ServiceRegistry::class.java) {
                registry = ServiceRegistry.instance
                if (registry == null) {
                    registry = ServiceRegistry()
                    ServiceRegistry.instance = registry
                }
            }
        }
        // Every locator built here shares the same registry together with all ServiceType entries
        // from the provider.
        return ServiceLocator(services, registry)
    }

    /**
     * Both secondary constructors ignore their arguments and only choose the type code.
     */
    constructor(index: Int, info: Event.Info, flag: Boolean) : this(8)

    constructor(info: Event.Info, resolver: Resolver) : this(9)
}
