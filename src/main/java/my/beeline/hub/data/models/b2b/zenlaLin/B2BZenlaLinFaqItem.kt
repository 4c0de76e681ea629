/*
 * Immutable FAQ entry whose question and answer may each be null.
 */
package my.beeline.hub.data.models.b2b.zenlaLin

data class B2BZenlaLinFaqItem(
    val question: String?,
    val answer: String?
)
