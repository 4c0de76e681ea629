/*
 * Wraps a list of ForwardRequest items in a single medias field.
 */
package com.zalderio.flynetwork.model.forward

import com.zalderio.flynetwork.model.ForwardRequest

data class ForwardRequestModel(
    val medias: List<ForwardRequest>
)
