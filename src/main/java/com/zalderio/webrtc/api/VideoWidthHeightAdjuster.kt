package com.zalderio.webrtc.api

/**
 * This interface returns the width and height constraints
 * based on the seat count in the video view
 *
 */
interface VideoWidthHeightAdjuster {

    /**
     * Returns the width constraint for a video view given how many users are shown.
     */
    fun getVideoWidthConstraint(usersCount: Int): Int

    fun getVideoHeightConstraint(usersCount: Int): Int
}
