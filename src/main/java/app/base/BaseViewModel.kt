package app.base

import androidx.lifecycle.ViewModel

/**
 * Base of the view models that publish one screen state of type State (the auth and web view
 * models). The subclasses pass 0 for flags and keep their own state flows.
 */
abstract class BaseViewModel<State>(val flags: Int) : ViewModel()
