/*
 * Message screen whose action, set through the base initView callback, moves from the
 * face-verification message destination to the face-verification destination without arguments.
 */
package my.beeline.selfservice.ui.face

import android.os.Bundle
import android.view.View

import my.beeline.hub.feature.partners.impl.webview.findNavController
import my.beeline.selfservice.R
import my.beeline.selfservice.ui.message.BaseMessage

class FMessage: BaseMessage() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView {
            findNavController().navigate(R.id.action_nav_faceVerification_message_to_nav_faceVerification, null)
        }
    }
}
