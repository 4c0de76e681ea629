package app.callbacks

import android.content.Context
import app.lifecycle3.ErrorReporter

/**
 * The screen whose transfer errors ViewActionCallback's kind 0 reports: a fragment (its
 * requireContext) holding a lazily injected ErrorReporter.
 */
interface AccountRowClickListener {
    val errorHandler: Lazy<ErrorReporter>

    fun requireContext(): Context
}
