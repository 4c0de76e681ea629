package adduser

import dalnovia.ui.QuareTecMainComponent
import app.seb.invite.InviteContactComponent
import my.beeline.hub.ui.web.WebFragment

/**
 * Type 0 is InviteContactComponent back, 1 is WebFragment back; any other value calls
 * onOrderCreate on QuareTecMainComponent.
 */
class BackClickReference(private val receiver: Any, val type: Int) : Function0<Unit> {

    /**
     * The single-argument form always means the invite back action.
     */
    constructor(receiver: Any) : this(receiver, 0)

    override operator fun invoke() {
        when (type) {
            0 -> return (receiver as InviteContactComponent).onBackClick()
            1 -> { (receiver as WebFragment).onBackPressed() }
            else -> return (receiver as QuareTecMainComponent).onOrderCreate()
        }
    }
}
