/*
 * Inline value class carrying one video file, passed unboxed where possible.
 */
package kz.galritro.jalvirix.sdk.domain.verification

import java.io.File

@JvmInline
internal value class SessionVideoParams(
    val video: File
)
