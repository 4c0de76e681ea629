package app.sort

import app.crashreport.FileEntry
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import errorreport.GuardedFeature
import java.io.File
import java.util.Comparator

/**
 * Type 0 orders files by name, descending. Any other type orders entries by timestamp,
 * newest first, with entries that have no timestamp placed ahead.
 */
class SwitchableComparator(@JvmField val type: Int) : Comparator<Any?> {

    override fun compare(o: Any?, o1: Any?): Int {
        when (type) {
            0 -> {
                val file = o as File
                // Arguments are swapped so names sort descending.
                return (o1 as File).name.compareTo(file.name)
            }
            else -> {
                val first = o as FileEntry?
                val second = o1 as FileEntry?
                if (!CrashShieldHandler.isObjectCrashing(GuardedFeature::class.java)) {
                    try {
                        val other = second!!
                        val timestamp = first!!.timestamp
                        if (timestamp != null) {
                            val otherTimestamp = other.timestamp
                            // A non-null timestamp sorts after a missing one, so entries without a
                            // timestamp come first.
                            return if (otherTimestamp != null) otherTimestamp.compareTo(timestamp) else 1
                        }
                        // Reached when the first entry has no timestamp; two entries that both
                        // lack one are equal.
                        return if (other.timestamp == null) 0 else -1
                    } catch (e: Throwable) {
                        // Any failure, including a null entry, is reported and the pair is treated
                        // as equal.
                        CrashShieldHandler.handleThrowable(e, GuardedFeature::class.java)
                    }
                }
                return 0
            }
        }
    }
}
