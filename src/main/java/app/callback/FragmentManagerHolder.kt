package app.callback

import androidx.fragment.app.FragmentManager
import kotlin.properties.Delegates

class FragmentManagerHolder {
    /**
     * Delegated to Delegates.notNull(), so reads and writes go through it, not a backing field.
     */
    var localFragmentManager: FragmentManager by Delegates.notNull()
}
