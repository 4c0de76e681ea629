/*
 * Formats phone input with one mask for numbers with the +7 prefix. The lambda maps the shown text
 * back to the ten national digits, so "+7 (123) 456 78 90" becomes "1234567890".
 */
package my.beeline.hub.feature.torlanix.screen.contact.component

import my.beeline.hub.design.component.format.Mask
import my.beeline.hub.design.component.format.MaskVisualTransformation

class PhoneVisualTransformation : MaskVisualTransformation(
    listOf(
        Mask(
            "+7 (###) ### ## ##",
            // Keeps only the digits after the country code
            { formatted: String -> formatted.removePrefix("+7").filter { it.isDigit() } },
        )
    )
)
