/*
 * A no-argument callable that forwards each call to the component's onInviteClick.
 */
package adduser

import app.seb.invite.InviteContactComponent

class InviteClickReference(private val receiver: InviteContactComponent) : Function0<Unit> {

    override operator fun invoke() {
        return (receiver).onInviteClick()
    }
}
