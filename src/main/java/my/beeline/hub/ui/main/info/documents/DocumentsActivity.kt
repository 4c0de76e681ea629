/*
 * Hosts the documents screen: titles the window from the localizer's "documents" key, then shows a
 * new DocumentsFragment.
 */
package my.beeline.hub.ui.main.info.documents

import android.os.Bundle
import hub.app.ui.screens.main.info.documents.DocumentsFragment
import hub.app.ui.screens.base.activity.BaseFragmentHostActivity

class DocumentsActivity : BaseFragmentHostActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        title = localizer.get("documents")

        showFragment(DocumentsFragment())
    }
}
