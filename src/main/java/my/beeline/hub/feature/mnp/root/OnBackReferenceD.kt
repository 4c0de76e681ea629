package my.beeline.hub.feature.mnp.root

/**
 * The number-transfer root's back action as its delivery screens receive it: calling it steps the
 * flow back.
 */
fun interface OnBackReferenceD {
    operator fun invoke()
}
