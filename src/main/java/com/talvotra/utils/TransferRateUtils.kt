package com.talvotra.utils

import java.util.Locale

/**
 * Formats a transfer rate measured in bytes per second.
 */
object TransferRateUtils {

    private const val KILO = 1024.0

    /**
     * @param bytesPerSecond the measured rate
     * @param inBits true to show bits per second (b/s, Kb/s, Mb/s), false for bytes (B/s, KB/s, MB/s)
     */
    @JvmStatic
    fun parseSpeed(bytesPerSecond: Double, inBits: Boolean): String {
        val value = if (inBits) bytesPerSecond * 8 else bytesPerSecond
        val unit = if (inBits) "b" else "B"
        return when {
            value < KILO -> String.format(Locale.ENGLISH, "%.1f %s/s", value, unit)
            value < KILO * KILO -> String.format(Locale.ENGLISH, "%.1f K%s/s", value / KILO, unit)
            else -> String.format(Locale.ENGLISH, "%.1f M%s/s", value / (KILO * KILO), unit)
        }
    }
}
