package markers

/** Marker that ChangeSimRepository carries; it has no members and no processor reads it. */
@Target(AnnotationTarget.CLASS)
annotation class PricePlanPaymentHolder
