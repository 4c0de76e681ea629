package app.devicedata

import androidx.fragment.app.Fragment

/**
 * An empty fragment, shown in place of a screen that gave no fragment of its own.
 */
class FallbackFragment : Fragment()
