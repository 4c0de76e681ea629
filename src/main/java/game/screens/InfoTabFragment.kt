/*
 * Shows the fixed information page of the prize tabs by inflating its layout, with no state or
 * logic of its own.
 */
package game.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import my.beeline.hub.game.R

class InfoTabFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_game_tab_info, container, false)
    }
}
