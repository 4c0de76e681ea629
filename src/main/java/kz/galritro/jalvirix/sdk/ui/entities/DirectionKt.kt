/*
 * Turns an update's arrow flag and arrow type into a Direction; a hidden arrow or any other type
 * gives Center.
 */
package kz.galritro.jalvirix.sdk.ui.entities

import kz.galritro.jalvirix.sdk.data.verification.entities.ArrowType
import kz.galritro.jalvirix.sdk.data.verification.entities.VerificationUpdate

internal fun VerificationUpdate.direction(): Direction = when {
    !showArrow -> Direction.Center
    arrowType == ArrowType.LEFT -> Direction.Left
    arrowType == ArrowType.RIGHT -> Direction.Right
    else -> Direction.Center
}
