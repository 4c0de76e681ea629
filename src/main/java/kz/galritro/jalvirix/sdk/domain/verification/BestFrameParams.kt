/*
 * Inline value class carrying one image file, passed unboxed where possible.
 */
package kz.galritro.jalvirix.sdk.domain.verification

import java.io.File

@JvmInline
internal value class BestFrameParams(
    val image: File
)
