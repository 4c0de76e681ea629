/*
 * Hosts a new B2BZenlaLinFragment with the app bar hidden, passing savedInstanceState on to
 * addFragment.
 */
package my.beeline.hub.ui.b2b.zenlaLin

import android.os.Bundle
import app.b2b.balance.B2BZenlaLinFragment
import app.ui.base.BaseActivity2

class B2BZenlaLinActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addFragment(B2BZenlaLinFragment(), savedInstanceState)
    }

    override val showAppBar: Boolean
        get() = false

}
