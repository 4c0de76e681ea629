/*
 * Message screen whose action uses the injected router to open the add-email screen and then
 * finishes the host activity, which ends the face-verification flow.
 */
package my.beeline.selfservice.ui.face

import android.os.Bundle
import android.view.View

import app.changeemail.message.AddEmailScreen

import my.beeline.selfservice.ui.message.BaseMessage

import navigation4.Router

import org.koin.android.ext.android.inject

class ResultMessage: BaseMessage() {
    internal val router: Router by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView {
            router.navigateTo(AddEmailScreen())
            // Runs after the router call, so the add-email screen is requested while the activity
            // still exists.
            requireActivity().finish()
        }
    }
}
