/*
 * FAQ entry whose question and answer both default to null when omitted.
 */
package my.beeline.hub.data.models.b2b.zenlaLin

data class B2BZenlaLinFaqItemDto(
    val question: String? = null,
    val answer: String? = null
)
