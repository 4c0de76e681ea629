/*
 * Supplies two masks: a grouped ten-digit one for input starting with 0, and a +7 phone mask
 * without a condition.
 */
package my.beeline.hub.design.component

import my.beeline.hub.design.component.format.Mask
import my.beeline.hub.design.component.format.MaskVisualTransformation

internal class AccountNumberVisualTransformation : MaskVisualTransformation(
    masks = listOf(
        Mask(
            maskString = "### ### ## ##",
            clearFormat = { it.filter(Char::isDigit) },
            condition = { it.firstOrNull() == '0' }
        ),
        Mask(
            maskString = "+7 (###) ### ## ##",
            clearFormat = { formatted ->
                formatted.removePrefix("+7")
                    .filter(Char::isDigit)
            }
        )
    )
)
