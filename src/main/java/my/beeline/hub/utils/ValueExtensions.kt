/*
 * Converts DataTransferValue amounts to minutes or gigabytes, stepping by 1024; a null amount
 * counts as zero and an unknown unit gives 0.0.
 */
package my.beeline.hub.utils

import my.beeline.hub.data.models.dashboard.DataTransferValue

const val SEC_TO_MIN_RATE = 60
const val MB_TO_GB_RATE = 1024
const val KB_TO_GB_RATE = MB_TO_GB_RATE * 1024
const val B_TO_GB_RATE = KB_TO_GB_RATE * 1024

fun DataTransferValue.toMin() = when (unit) {
    "MIN" -> amount ?: 0.0
    "SEC" -> (amount ?: 0.0) / SEC_TO_MIN_RATE
    else -> 0.0
}

/**
 * For example, 512 "MB" gives 0.5.
 */
fun DataTransferValue.toGB() = when (unit) {
    "GB" -> amount ?: 0.0
    "MB" -> (amount ?: 0.0) / MB_TO_GB_RATE
    "KB" -> (amount ?: 0.0) / KB_TO_GB_RATE
    "BYTE" -> (amount ?: 0.0) / B_TO_GB_RATE
    else -> 0.0
}
