package app.documents

import android.content.Context
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import my.beeline.hub.utils.DeviceUtils
import java.io.File

/**
 * Documents screen's view model as its callers use it: the screen state, whose [DocumentsState.docFile]
 * is the document last saved from a download deeplink, and the storage whose context holds the
 * files directory the documents are saved under; [url] is the address [openUrl] hands to a viewer.
 */
class DocumentsViewModel(val docsStorage: DocsStorage) : ViewModel() {
    val state = MutableStateFlow(DocumentsState())

    /** Address of the document the screen shows; empty until one is given. */
    var url: String = ""

    /** Opens [url] in the app that views it (nothing happens for an empty address). */
    fun openUrl(url: String) {
        DeviceUtils.openUrl(docsStorage.context, url)
    }
}

/** State of the documents screen; [docFile] is null until a document is saved. */
data class DocumentsState(val docFile: File? = null)

/** Where saved documents live: the app's files directory of [context]. */
class DocsStorage(val context: Context)
