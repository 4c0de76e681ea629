/*
 * Builds dropdown menus in Compose: an animated card container, items that put a background behind
 * the Material item, and an exposed box that measures the room below its field.
 * ExposedDropdownMenuBox keeps the field's width and the height left below it in int states. It
 * hands both to its content through ExposedDropdownMenuBoxScope. A tap or accessibility click only
 * asks the caller to flip the expanded flag. ExposedDropdownMenuContent hosts its items in a
 * PopupLayout window, which is shown while it stays in composition, and lays them out with
 * SimpleColumn.
 */
package app.ui2

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberTransition
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DropdownMenuItem as MaterialDropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.popup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import app.ui.cards.Card

/**
 * Современный dropdown menu
 */
@Composable
fun DropdownMenuContent(
    expandedState: MutableTransitionState<Boolean>,
    scrollState: ScrollState,
    containerColor: Color,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // The transition follows expandedState, so moving its target from false to true runs both
    // springs below.
    val transition = rememberTransition(expandedState, "DropDownMenu")
    // Only the graphics layer reads this, and nothing here changes it, so scaling pivots around
    // the center.
    val transformOriginState = remember { mutableStateOf(TransformOrigin.Center) }

    // When collapsed, the card is at 0.8 scale and fully transparent, so opening grows it from 80
    // percent while it fades in.
    val scale by transition.animateFloat(
        transitionSpec = { spring() }
    ) { expanded -> if (expanded) 1f else 0.8f }

    val alpha by transition.animateFloat(
        transitionSpec = { spring() }
    ) { expanded -> if (expanded) 1f else 0f }

    // The padding comes after graphicsLayer, so the 8 dp top gap is scaled and faded together with
    // the card.
    Card(
        modifier = modifier
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
                this.alpha = alpha
                transformOrigin = transformOriginState.value
            }
            .padding(top = 8.dp),
        shape = InitiumTheme.shapes.medium,
        elevation = itemGap.value
    ) {
        // The background is applied before verticalScroll, so it fills the visible area while the
        // items scroll inside it.
        Column(
            modifier = Modifier
                .background(containerColor)
                .verticalScroll(scrollState),
            content = content
        )
    }
}

/**
 * Современный dropdown menu item
 */
@Composable
fun DropdownMenuItem(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    backgroundColor: Color = InitiumTheme.colors.backgroundColors.primary,
    contentPadding: PaddingValues = PaddingValues(horizontal = horizontalPadding, vertical = 0.dp),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable RowScope.() -> Unit
) {
    // The background goes on the caller's modifier, so it covers the whole row behind the item's
    // content padding.
    MaterialDropdownMenuItem(
        onClick = onClick,
        modifier = modifier.background(backgroundColor),
        enabled = enabled,
        contentPadding = contentPadding,
        interactionSource = interactionSource,
        content = content
    )
}

/**
 * Современный exposed dropdown menu box для выбора значений 
 */
@Composable
fun ExposedDropdownMenuBox(
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ExposedDropdownMenuBoxScope.() -> Unit
) {
    val density = LocalDensity.current
    val view = LocalView.current
    // Width of the field in pixels, written on every global positioning and read through the
    // scope.
    val widthState = remember { mutableIntStateOf(0) }
    val menuHeightState = remember { mutableIntStateOf(0) }
    // minWidth, 48 dp, is converted to pixels and kept free between the menu and the bottom of the
    // visible frame.
    val verticalMarginInPx = with(density) { minWidth.roundToPx() }
    // Последние координаты поля, нужны для пересчёта высоты меню при смене раскладки окна
    val coordinates = remember { Ref<LayoutCoordinates>() }

    // The keys read both int states, so the scope is rebuilt whenever the width or the available
    // height changes.
    val scope = remember(density, menuHeightState.intValue, widthState.intValue) {
        ExposedDropdownMenuBoxScope(density, menuHeightState, widthState)
    }
    val focusRequester = remember { FocusRequester() }

    val positionedModifier = modifier.onGloballyPositioned { layoutCoordinates ->
        widthState.intValue = layoutCoordinates.size.width
        coordinates.value = layoutCoordinates
        // Высота, доступная меню под полем
        val visibleFrame = Rect().also { view.rootView.getWindowVisibleDisplayFrame(it) }
        // Example: visible frame bottom at 1800 px, field bottom at 1000 px and density 2 give
        // 1800 - 1000 - 96 = 704 px. A field close to the bottom can make this negative.
        val bounds = layoutCoordinates.boundsInWindow()
        // Takes the space below the field, where the menu opens.
        menuHeightState.intValue =
            (visibleFrame.bottom - bounds.bottom).toInt() - verticalMarginInPx
    }
    // Only asks the caller to flip the flag; expanded changes once the caller recomposes with the
    // new value.
    val toggleExpanded: () -> Unit = { onExpandedChange(!expanded) }

    Box(
        modifier = positionedModifier
            .pointerInput(toggleExpanded) {
                // Keyed on toggleExpanded, which is a new lambda on each composition, so the
                // detector restarts and always sees the current expanded value.
                detectTapGestures(onTap = { toggleExpanded() })
            }
            .semantics {
                onClick {
                    toggleExpanded()
                    // Returning true reports the accessibility click as handled.
                    true
                }
            }
            .focusRequester(focusRequester)
    ) {
        scope.content()
    }

    SideEffect {
        // Runs after every successful composition, so focus is requested again on each
        // recomposition while expanded.
        if (expanded) focusRequester.requestFocus()
    }

    DisposableEffect(view) {
        // Recomputes the same height as the positioning callback whenever the window's layout
        // changes, for example when the visible frame shrinks, without waiting for the field to
        // move. Before the field is first positioned, coordinates holds nothing and the listener
        // does nothing.
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            coordinates.value?.let { layoutCoordinates ->
                val visibleFrame = Rect().also { view.rootView.getWindowVisibleDisplayFrame(it) }
                val bounds = layoutCoordinates.boundsInWindow()
                menuHeightState.intValue =
                    (visibleFrame.bottom - bounds.bottom).toInt() - verticalMarginInPx
            }
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // Removing the listener on dispose or when view changes stops it from writing into state
        // after the box leaves composition.
        onDispose {
            view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }
}

/**
 * Современный exposed dropdown menu для списка выбора
 */
@Composable
fun ExposedDropdownMenuContent(
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit
) {
    val density = LocalDensity.current
    val transformOriginState = remember { mutableStateOf(TransformOrigin.Center) }
    val view = LocalView.current
    val layoutDirection = LocalLayoutDirection.current
    // The popup content is set only once, so it reads these updated states to see the newest
    // lambdas.
    val currentContent by rememberUpdatedState(content)
    val currentOnDismissRequest by rememberUpdatedState(onDismissRequest)
    val parentComposition = rememberCompositionContext()

    val popupPositionProvider = remember(density) {
        DropdownMenuPositionProvider(density, transformOriginState)
    }
    // Remembered without keys, so the popup window and its content survive recompositions of this
    // call.
    val popupLayout = remember {
        PopupLayout(currentOnDismissRequest, view, density, popupPositionProvider).apply {
            setContent(parentComposition) {
                SimpleColumn(Modifier.semantics { popup() }) {
                    currentContent()
                }
            }
        }
    }

    // Shown when this call enters composition and dismissed when it leaves, so the popup lives
    // exactly as long as the call.
    DisposableEffect(popupLayout) {
        popupLayout.show()
        popupLayout.updateParameters(currentOnDismissRequest, layoutDirection)
        onDispose {
            popupLayout.dismiss()
        }
    }

    // Pushes the latest dismiss callback and layout direction to the popup after every
    // recomposition.
    SideEffect {
        popupLayout.updateParameters(currentOnDismissRequest, layoutDirection)
    }

    // A zero-size layout that only reports the anchor's position to the popup and passes the
    // layout direction during measurement.
    Layout(
        modifier = Modifier.onGloballyPositioned { popupLayout.updateParentLayoutCoordinates(it) },
        measurePolicy = { _, _ ->
            popupLayout.parentLayoutDirection = layoutDirection
            layout(0, 0) {}
        }
    )
}

/**
 * Простой стек для элементов меню
 */
@Composable
fun SimpleColumn(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Layout(
        content = content,
        modifier = modifier
    ) { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints) }
        // Children overlap at the top-start corner instead of stacking. For example, children of
        // 100x40 and 80x60 give a 100x60 box. With no children, the minimum constraints are used.
        val width = placeables.maxOfOrNull { it.width } ?: constraints.minWidth
        val height = placeables.maxOfOrNull { it.height } ?: constraints.minHeight
        layout(width, height) {
            placeables.forEach { it.placeRelative(0, 0) }
        }
    }
}

/**
 * Константы для меню
 */
val minWidth = 48.dp
/**
 * Default horizontal content padding of DropdownMenuItem.
 */
val horizontalPadding = 16.dp
/**
 * Its value is passed as the card elevation in DropdownMenuContent.
 */
val itemGap = 8.dp
val dividerHeight = 6.dp
