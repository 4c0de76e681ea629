package app.callback

import androidx.fragment.app.FragmentManager
import delegates.PropertyHolder

class FragmentManagerHolder {
    /**
     * Delegated to PropertyHolder, so reads and writes go through it, not a backing field.
     */
    var localFragmentManager: FragmentManager by PropertyHolder()
}
