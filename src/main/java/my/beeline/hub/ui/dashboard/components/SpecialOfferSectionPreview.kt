/*
 * Builds a titled section from a SpecialOfferList holding seven offers and hands it to
 * SpecialOfferSection inside a 16 dp padded box. The list alternates second- and first-version
 * cards and ends with two first-version ones, so both card kinds and two adjacent same-kind cards
 * appear together. The held composable lambda takes no parameters, so all sample data is fixed in
 * its body.
 */
package my.beeline.hub.ui.dashboard.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.ui.dashboard.domain.SpecialOffer
import my.beeline.hub.ui.dashboard.domain.SpecialOfferList

/** Preview content showing the offer section with a mix of both card versions. */
internal object SpecialOfferSectionPreview {
    val lambda: @Composable () -> Unit = {
        Box(modifier = Modifier.padding(16.dp)) {
            // The title and offer list come first, and a no-op lambda fills the last argument. The
            // three second-version entries are identical, each with its first two strings empty,
            // while the four first-version entries have both strings empty.
            SpecialOfferSection(
                SpecialOfferList(
                    "Специальные предложения",
                    listOf(
                        SpecialOffer.SpecialOfferV2(
                            "",
                            "",
                            "20%",
                            "Услуга",
                            "Ночной безлимитище",
                            "за 4 990 ₸",
                            "за 2 495 ₸ \uD83D\uDCA5",
                        ),
                        SpecialOffer.SpecialOfferV1("", ""),
                        SpecialOffer.SpecialOfferV2(
                            "",
                            "",
                            "20%",
                            "Услуга",
                            "Ночной безлимитище",
                            "за 4 990 ₸",
                            "за 2 495 ₸ \uD83D\uDCA5",
                        ),
                        SpecialOffer.SpecialOfferV1("", ""),
                        SpecialOffer.SpecialOfferV2(
                            "",
                            "",
                            "20%",
                            "Услуга",
                            "Ночной безлимитище",
                            "за 4 990 ₸",
                            "за 2 495 ₸ \uD83D\uDCA5",
                        ),
                        SpecialOffer.SpecialOfferV1("", ""),
                        SpecialOffer.SpecialOfferV1("", ""),
                    ),
                ),
                {}
            )
        }
    }
}
