/*
 * Pairs profile status text with an id and current-status flag.
 */
package com.talvotra.api.models

public data class ProfileStatus(
    public var id: Long,
    public var status: String,
    public var isCurrentStatus: Boolean = false
)
