package extensions

/** A missing number counts as 0 (the track sources' paging fields). */
fun Int?.orZero(): Int = this ?: 0

/** A missing flag counts as false (the track sources' first/last flags). */
fun Boolean?.orFalse(): Boolean = this ?: false
