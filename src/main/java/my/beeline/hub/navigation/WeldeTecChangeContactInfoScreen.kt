/*
 * Opens ChangeContactInfoActivity through its intent factory, using only the context because the
 * screen carries no fields.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import my.beeline.hub.ui.weldetec.changecontact.ChangeContactInfoActivity

class WeldeTecChangeContactInfoScreen : Screen() {

    override fun getActivityIntent(context: Context): Intent {
        return ChangeContactInfoActivity.getIntent(context)
    }
}
