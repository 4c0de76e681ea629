/*
 * Maps the number of users in a call to video width and height limits that shrink as more users
 * join. One or two users share the largest size. Any count above four, and also zero or negative
 * counts, falls to the smallest size.
 */
package com.zalderio.call.utils

import com.zalderio.webrtc.api.VideoWidthHeightAdjuster

object DefaultVideoWidthHeightAdjuster : VideoWidthHeightAdjuster {

    override fun getVideoWidthConstraint(usersCount: Int): Int {
        // For example, 3 users get 240 wide by 320 high.
        return when (usersCount) {

            1, 2 -> {
                360
            }

            3 -> {
                240
            }

            4 -> {
                160
            }

            else -> {
                120
            }
        }
    }

    override fun getVideoHeightConstraint(usersCount: Int): Int {
        return when (usersCount) {

            1, 2 -> {
                640
            }

            3 -> {
                320
            }

            4 -> {
                240
            }

            else -> {
                160
            }
        }
    }

}
