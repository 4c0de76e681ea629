package my.beeline.android.syritro.features.orders.model

/**
 * Carries no message or cause; callers tell the case apart by type only.
 */
class NoDateTimeSlotsAvailableException : Exception()
