/*
 * Hosts a NotificationsFragment inside an activity. Callers build the launch intent with
 * getNewIntent, which stores NotificationsActivityArgs under the "ARGS" extra. onCreate reads
 * those args back and repackages them as NotificationsFragmentArgs under the same key in the
 * fragment's arguments.
 */
package my.beeline.hub.menu.chat.ui.notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import app.ui.base.BaseActivity2
import my.beeline.hub.R
import my.beeline.hub.databinding.ActivityNotificationsBaseBinding

class NotificationsActivity : BaseActivity2() {

    companion object {
        fun getNewIntent(context: Context, args: NotificationsActivityArgs): Intent =
            Intent(context, NotificationsActivity::class.java).putExtra("ARGS", args)
    }

    /**
     * Read lazily because the activity's intent is only set after construction, so a property
     * initializer can't use it. requireNotNull throws IllegalArgumentException if the activity was
     * started without the "ARGS" extra.
     */
    private val argsLazy = lazy {
        requireNotNull(intent.getParcelableExtra<NotificationsActivityArgs>("ARGS"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(ActivityNotificationsBaseBinding.inflate(layoutInflater).root)
        // The fragment is added on the first onCreate only; after recreation the restored one is kept.
        // Its arguments are copied field by field from the activity args.
        if (savedInstanceState == null) supportFragmentManager.commit {
            add(
                R.id.container,
                NotificationsFragment().apply {
                    arguments = bundleOf(
                        "ARGS" to NotificationsFragmentArgs(
                            argsLazy.value.categoryId,
                            argsLazy.value.categoryName,
                            argsLazy.value.unreadMessages
                        )
                    )
                }
            )
        }
    }
}
