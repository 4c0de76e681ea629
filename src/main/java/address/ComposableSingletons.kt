/*
 * Keeps composable lambdas as single values in one object, so each is created once and reused
 * rather than rebuilt at each call site. Two of them draw icons and one shows a full-width sheet
 * placeholder. The last is a sample bottom sheet filled with fixed texts and a two-item list. It
 * passes `remember { {} }` no-op callbacks so the same lambda instance survives recomposition.
 */
package address

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import bottomsheet.ModalBottomSheetScope
import bottomsheet.SheetPlaceholder
import designsystem.icon.Icon
import app.designsystem.icons.CrossDefaultOutlinedIcon
import app.designsystem.icons.MagnifyGlassDefaultIcon
import theme2.AppColors

/**
 * Internal, so only this module can use these slots.
 */
internal object ComposableSingletons {

    /**
     * The tint is read from `AppColors.LocalColors` when the slot is composed, so it follows
     * whichever theme colors are provided where the icon appears.
     */
    val titleSlot: @Composable () -> Unit = {
        Icon(
            null,
            imageVector = CrossDefaultOutlinedIcon.getCrossDefaultOutlined(),
            tint = AppColors.LocalColors.current.label.brand,
        )
    }

    /**
     * Same pattern as the title slot but with the magnifier icon, tinted with the label background
     * color from the current theme.
     */
    val bodySlot: @Composable () -> Unit = {
        Icon(
            null,
            imageVector = MagnifyGlassDefaultIcon.getMagnifyGlassDefault(),
            tint = AppColors.LocalColors.current.label.background,
        )
    }

    // Sample content of the address bottom sheet with two cities
    val sheetPreviewContent: @Composable ModalBottomSheetScope.() -> Unit = {
        val localization = AddressComponent.State.BottomSheetLocalization(
            "\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0433\u043e\u0440\u043e\u0434",
            "\u041f\u043e\u0438\u0441\u043a",
            "\u0410\u0434\u0440\u0435\u0441\u0430 \u043d\u0435\u0442",
            "\u0421\u043a\u043e\u0440\u0435\u0435 \u0432\u0441\u0435\u0433\u043e \u0412\u0430\u0448\u0435\u0433\u043e \u0430\u0434\u0440\u0435\u0441\u0430 \u043d\u0435\u0442 \u0432 \u0441\u043f\u0438\u0441\u043a\u0435 \u0430\u0434\u0440\u0435\u0441\u043e\u0432 \u043e\u0431\u0441\u043b\u0443\u0436\u0438\u0432\u0430\u043d\u0438\u044f",
        )
        val addresses = listOf(
            AddressModel("1", "\u041c\u043e\u0441\u043a\u0432\u0430", AddressComponent.AddressType.City),
            AddressModel(
                "2",
                "\u0421\u0430\u043d\u043a\u0442-\u041f\u0435\u0442\u0435\u0440\u0431\u0443\u0440\u0433",
                AddressComponent.AddressType.City,
            ),
        ).toMutableStateList()
        AddressBottomSheet(
            addresses,
            localization,
            remember { {} },
            "\u0410\u043b",
            remember { {} },
            null,
        )
    }

    /**
     * Fills the available width so the placeholder spans the sheet regardless of its content.
     */
    val placeholderSlot: @Composable () -> Unit = {
        SheetPlaceholder(Modifier.fillMaxWidth())
    }
}
