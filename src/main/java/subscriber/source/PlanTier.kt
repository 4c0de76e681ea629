/*
 * Lists three plan tiers; declaration order fixes each constant's ordinal.
 */
package subscriber.source

enum class PlanTier {
    PREMIUM,
    RADIO,
    FREEMIUM,
}
