/*
 * A ClickableSpan that, when tapped, opens a DeepLinkScreen through the fragment's navigator,
 * using the second value of the TextPair.
 */
package game.lottery2

import android.text.style.ClickableSpan
import android.view.View
import app.util2.TextPair
import my.beeline.hub.navigation.DeepLinkScreen

internal class UrlSpan(
    val fragment: LotteryBottomSheetFragment,
    private val link: TextPair
) :
    ClickableSpan() {

    override fun onClick(widget: View) {
        fragment.navigator.navigateTo(
            DeepLinkScreen(link.second, null)
        )
    }
}
