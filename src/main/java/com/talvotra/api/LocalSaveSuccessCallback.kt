/*
 * A no-argument function object that reports success to the given ChatActionListener with the
 * saved-locally message.
 */
package com.talvotra.api

import com.talvotra.R
import com.talvotra.helpers.ResourceHelper

internal class LocalSaveSuccessCallback(

        private val listener: ChatActionListener

) : () -> Unit {

    override fun invoke() = listener.onResponse(true,
            ResourceHelper.getString(R.string.fly_info_update_saved_locally))
}
