/*
 * Stores ready-made composable lambdas that draw icons for profile settings rows, so a caller can
 * pass one as a slot argument instead of building a new lambda. Two layouts repeat. One is a bare
 * chevron tinted with the InitiumTheme secondary text color. The other is a 32 dp box filled with
 * the AppTheme primary background in the container shape, with one icon centered inside it and
 * tinted with the primary label color. Theme colors and shapes are looked up inside each lambda
 * body, so they are read each time the lambda runs in composition, not when the object is created.
 */
package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import designsystem.icon.Icon
import app.R
import app.designsystem.icons.CardOutlinedIcon
import app.designsystem.icons.ChevronDefaultRightOutlinedIcon
import app.designsystem.icons.ExclamationMarkCircleFilledIcon
import app.theme.AppTheme
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Because this is an object, each lambda below is created once, on first access, and the same
 * instance is handed to every caller.
 */
object ProfileSettingsSingletons {
    /**
     * A chevron with no box and no size modifier. lambdaThemedIconB through lambdaThemedIconK
     * repeat this exact body, so editing one of these chevrons does not change the others.
     */
    val lambdaThemedIcon: @Composable () -> Unit = {
        Icon(
            null,
            painter = ChevronDefaultRightOutlinedIcon.chevronDefaultRightOutlined,
            tint = InitiumTheme.colors.textColors.secondary
        )
    }
    /**
     * The Box fixes the footprint at 32 by 32 dp and paints the background in the container shape.
     * Alignment.Center keeps the icon in the middle whatever size Icon gives it.
     */
    val lambdaSmartphoneCheckIcon: @Composable () -> Unit = {
        Box(
            modifier = Modifier.size(32.dp).background(AppTheme.colors().background.primary, AppTheme.shapes().container), contentAlignment = Alignment.Center
        ) {
            // Loads the drawable from app resources through painterResource, whereas
            // lambdaTrailingIcon takes its painter from the design-system icon set.
            Icon(null, painter = painterResource(R.drawable.icon_smartphone_check_outlined_24),
                tint = AppTheme.colors().label.primary)
        }
    }
    /**
     * Sized explicitly to 28 dp and drawn without a backing box. It uses the InitiumTheme accent
     * label color rather than an AppTheme color.
     */
    val lambdaSpacedIcon: @Composable () -> Unit = {
        Icon(null, modifier = Modifier.size(28.dp), painter = ExclamationMarkCircleFilledIcon.exclamationMarkCircleFilled, tint = InitiumTheme.colors.label.accent)
    }
    /**
     * Same boxed layout as lambdaSmartphoneCheckIcon; only the painter differs.
     */
    val lambdaTrailingIcon: @Composable () -> Unit = {
        Box(
            modifier = Modifier.size(32.dp).background(AppTheme.colors().background.primary, AppTheme.shapes().container), contentAlignment = Alignment.Center
        ) {
            Icon(null, painter = CardOutlinedIcon.cardOutlined, tint = AppTheme.colors().label.primary)
        }
    }
    val lambdaEnvelopeIcon: @Composable () -> Unit = {
        Box(
            modifier = Modifier.size(32.dp).background(AppTheme.colors().background.primary, AppTheme.shapes().container), contentAlignment = Alignment.Center
        ) {
            Icon(null, painter = painterResource(R.drawable.icon_envelope_outlined_24),
                tint = AppTheme.colors().label.primary)
        }
    }
    val lambdaThemedIconB: @Composable () -> Unit = {
        Icon(
            null,
            painter = ChevronDefaultRightOutlinedIcon.chevronDefaultRightOutlined,
            tint = InitiumTheme.colors.textColors.secondary
        )
    }
    /**
     * A boxed resource icon like the others; only its drawable differs.
     */
    val lambdaTengeArrowIcon: @Composable () -> Unit = {
        Box(
            modifier = Modifier.size(32.dp).background(AppTheme.colors().background.primary, AppTheme.shapes().container), contentAlignment = Alignment.Center
        ) {
            Icon(null, painter = painterResource(R.drawable.icon_exchange_kzt_to_kii_outlined_24),
                tint = AppTheme.colors().label.primary)
        }
    }
    val lambdaThemedIconC: @Composable () -> Unit = {
        Icon(
            null,
            painter = ChevronDefaultRightOutlinedIcon.chevronDefaultRightOutlined,
            tint = InitiumTheme.colors.textColors.secondary
        )
    }
    val lambdaDocumentIcon: @Composable () -> Unit = {
        Box(
            modifier = Modifier.size(32.dp).background(AppTheme.colors().background.primary, AppTheme.shapes().container), contentAlignment = Alignment.Center
        ) {
            Icon(null, painter = painterResource(R.drawable.icon_document_list_2_outlined_24),
                tint = AppTheme.colors().label.primary)
        }
    }
    val lambdaHomeIcon: @Composable () -> Unit = {
        Box(
            modifier = Modifier.size(32.dp).background(AppTheme.colors().background.primary, AppTheme.shapes().container), contentAlignment = Alignment.Center
        ) {
            Icon(null, painter = painterResource(R.drawable.icon_home_outlined_24),
                tint = AppTheme.colors().label.primary)
        }
    }
    /**
     * Identical to lambdaThemedIcon. Only the property name tells it apart for callers.
     */
    val lambdaThemedIconF: @Composable () -> Unit = {
        Icon(
            null,
            painter = ChevronDefaultRightOutlinedIcon.chevronDefaultRightOutlined,
            tint = InitiumTheme.colors.textColors.secondary
        )
    }
    val lambdaThemedIconG: @Composable () -> Unit = {
        Icon(
            null,
            painter = ChevronDefaultRightOutlinedIcon.chevronDefaultRightOutlined,
            tint = InitiumTheme.colors.textColors.secondary
        )
    }
    val lambdaThemedIconH: @Composable () -> Unit = {
        Icon(
            null,
            painter = ChevronDefaultRightOutlinedIcon.chevronDefaultRightOutlined,
            tint = InitiumTheme.colors.textColors.secondary
        )
    }
    val lambdaThemedIconI: @Composable () -> Unit = {
        Icon(
            null,
            painter = ChevronDefaultRightOutlinedIcon.chevronDefaultRightOutlined,
            tint = InitiumTheme.colors.textColors.secondary
        )
    }
    /**
     * The boxed layout appears in seven lambdas: smartphone check, trailing, envelope, tenge
     * arrow, document, home and this one. Changing the box size, background or shape means editing
     * all seven.
     */
    val lambdaSimArrowsIcon: @Composable () -> Unit = {
        Box(
            modifier = Modifier.size(32.dp).background(AppTheme.colors().background.primary, AppTheme.shapes().container), contentAlignment = Alignment.Center
        ) {
            Icon(null, painter = painterResource(R.drawable.icon_sim_arrows_outlined_24),
                tint = AppTheme.colors().label.primary)
        }
    }
    val lambdaThemedIconJ: @Composable () -> Unit = {
        Icon(
            null,
            painter = ChevronDefaultRightOutlinedIcon.chevronDefaultRightOutlined,
            tint = InitiumTheme.colors.textColors.secondary
        )
    }
    /**
     * The last of nine chevron lambdas, all drawing the same painter with the same tint.
     */
    val lambdaThemedIconK: @Composable () -> Unit = {
        Icon(
            null,
            painter = ChevronDefaultRightOutlinedIcon.chevronDefaultRightOutlined,
            tint = InitiumTheme.colors.textColors.secondary
        )
    }
}
