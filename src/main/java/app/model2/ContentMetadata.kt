/*
 * Plain immutable holder pairing a content type with three integer indexes, a type id and an
 * explicit flag.
 */
package app.model2

import result.ContentType

class ContentMetadata(
    val type: ContentType,
    val primaryIndex: Int,
    val secondaryIndex: Int,
    val tertiaryIndex: Int,
    val contentTypeId: String,
    val isExplicit: Boolean,
)
