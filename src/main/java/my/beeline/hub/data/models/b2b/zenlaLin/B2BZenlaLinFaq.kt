/*
 * Maps each DTO into a FAQ item, one to one, keeping order.
 */
package my.beeline.hub.data.models.b2b.zenlaLin

fun List<B2BZenlaLinFaqItemDto>.mapItems(): List<B2BZenlaLinFaqItem> {
    // Null question or answer values pass through unchanged; an empty list gives an empty list.
    return map { item ->
        B2BZenlaLinFaqItem(
            question = item.question,
            answer = item.answer,
        )
    }
}
