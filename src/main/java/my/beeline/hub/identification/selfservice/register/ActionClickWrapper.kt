/*
 * Draws the body of the user data register scaffold as a composable lambda that receives the
 * scaffold's inner padding. A box padded by that padding shows a loading dialog while
 * state.value.isLoading is true, and then a column that reacts to taps and holds an optional
 * title, a text field and one of three content branches. If isSimplified is false, the branch is
 * UserRegisterContent.SimplifyContent. If it is true, state.value.isDataReceived picks between
 * UserDataRegisterBody.Body and a column with the privacy text above a button surface. Callbacks
 * handed down are kept in composer slots and rebuilt only when the slot holds Composer.Companion.a
 * or a guard call on a captured value returns true.
 */
package my.beeline.hub.identification.selfservice.register

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import app.platform.compat.CompatHelpers
import input.ValueChangeHandler
import my.beeline.selfservice.data.IdData
import app.crashreport.ComposeNodeUpdater
import paddings.PaddingModifiers
import progress.CircularProgressIndicatorHolder
import registerscreen.ActionRef
import app.callbacks2.ComposableSingletons
import registerscreen.DismissAction
import app.callbacks2.UserDataRegisterPointerHandler
import shadows.ModifierHelper
import spacer.SpacerComponent
import app.ui.surface.SurfaceKt
import app.designsystem.text.TextKt
import app.designsystem.textfield.TextFieldDefaults
import app.designsystem.textfield.TextFieldKt
import theme.AppTheme
import units.MathUtils

/**
 * Scaffold content of the user data register screen: a box with an optional loading dialog
 * and a column holding the title, the input field and the mode-specific content.
 */
class ActionClickWrapper(
    @JvmField val onScreenTapped: () -> Unit,
    @JvmField val state: MutableState<UserRegisterComponent.State>,
    @JvmField val actions: UserRegisterComponent.State.Localization,
    @JvmField val focusManager: FocusManager,
    @JvmField val onImeDone: () -> Unit,
    @JvmField val viewModel: UserRegisterViewModel,
    @JvmField val onConfirm: () -> Unit,
    @JvmField val isSimplified: MutableState<Boolean>,
    @JvmField val inputValue: MutableState<String>,
    @JvmField val subtitle: MutableState<String>,
) : (PaddingValues, Composer, Int) -> Unit {

    /**
     * Builds the whole tree on each call; the only value it takes from the caller is innerPadding,
     * and everything else comes from the fields captured when the wrapper was built.
     */
    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        var localChanged = changed
        // When the two bits under mask 6 are clear, they are filled in from
        // composer.M(innerPadding): 4 if it returns true, 2 if not. For example, changed = 0 and a
        // false result gives localChanged = 2.
        if ((localChanged and 6) == 0) {
            localChanged = localChanged or if (composer.M(innerPadding)) 4 else 2
        }
        // The body is skipped and composer.F() is called only when the bits under mask 0x13 equal
        // exactly 0x12 and composer.k() returns true. With localChanged = 2 plus bit 0x10 set, the
        // masked value is 0x12, so the skip depends on k().
        if ((localChanged and 0x13) == 0x12 && composer.k()) {
            composer.F()
        } else {
            // The trace section opened here is closed by traceEventEnd at the end of the method,
            // and only when CompatHelpers.endNodesAndCheckTrace returns true.
            if (isTraceInProgress()) {
                traceEventStart(608667178, localChanged, -1, "my.beeline.hub.identification.selfservice.register.UserDataRegisterScreen.<anonymous>.<anonymous> (UserDataRegisterScreen.kt:213)")
            }

            val mod = Modifier
            var modifier = SizeKt.d(mod, 1.0f)
            // innerPadding comes from the scaffold, so applying it keeps the box clear of the area
            // the scaffold gives to its top bar.
            modifier = PaddingKt.padding(modifier, innerPadding)

            // Outer box
            val measurePolicy = BoxKt.d(Alignment.Companion.a, false)
            val compositeKeyHash = ComposablesKt.n(composer)
            val localMap = composer.o()
            val composedModifier = composer.materialize(modifier)
            val factory = ComposeUiNode.Companion.b_5
            // If composer.l() returns null, ComposablesKt.p() runs and a NullPointerException is
            // thrown before any node work starts, so the steps below never run in that case.
            if (composer.l() == null) {
                ComposablesKt.p()
                throw NullPointerException()
            }
            composer.D()
            if (composer.h()) {
                composer.g(factory)
            } else {
                composer.p()
            }
            Updater.a(composer, measurePolicy, ComposeUiNode.Companion.g_4)
            Updater.a(composer, localMap, ComposeUiNode.Companion.f_4)
            // The composite key hash is written when composer.h() is true, or when the value from
            // composer.y() differs from the hash read just above.
            if (composer.h() || composer.y() != compositeKeyHash) {
                ComposeNodeUpdater.updateCompositeKeyHash(
                    compositeKeyHash,
                    composer,
                    compositeKeyHash,
                    ComposeUiNode.Companion.j,
                )
            }
            Updater.a(composer, composedModifier, ComposeUiNode.Companion.d_4)

            // Loading dialog
            composer.N(-467074281)
            // The dialog exists only while isLoading is true; once it turns false, the dialog
            // drops out on the next recomposition.
            if (state.value.isLoading) {
                composer.N(1849434622)
                var rememberedValue = composer.y()
                // DismissAction(0) is created once, on the first pass when the slot still holds
                // Composer.Companion.a. It is never rebuilt, so the dialog receives the same
                // dismiss object for as long as the slot lives.
                if (rememberedValue == Composer.Companion.a) {
                    rememberedValue = DismissAction(0)
                    composer.r(rememberedValue)
                }
                composer.H()
                CircularProgressIndicatorHolder.show(rememberedValue as () -> Unit, null, ComposableSingletons.dialogContent, composer, 390, 2)
            }
            composer.H()

            // Column reacting to screen taps
            composer.N(5004770)
            val onScreenTappedChanged = composer.M(onScreenTapped)
            var rememberedHandler = composer.y()
            // The pointer handler wraps onScreenTapped. It is recreated when the guard call on
            // onScreenTapped returns true, so a new callback from the caller is not lost behind an
            // old cached handler.
            if (onScreenTappedChanged || rememberedHandler == Composer.Companion.a) {
                rememberedHandler = UserDataRegisterPointerHandler(onScreenTapped)
                composer.r(rememberedHandler)
            }
            composer.H()
            // The key passed to pointerInput is Unit, so the key itself never changes between
            // recompositions.
            val pointerInputModifier = SuspendingPointerInputFilterKt.pointerInput(mod, Unit, rememberedHandler as PointerInputEventHandler)

            val arrangement = Arrangement.g(8f)
            val colMeasurePolicy = ColumnKt.a(arrangement, Alignment.Companion.m, composer, 6)
            val colCompositeKeyHash = ComposablesKt.n(composer)
            val colLocalMap = composer.o()
            val colModifier = composer.materialize(pointerInputModifier)
            if (composer.l() == null) {
                ComposablesKt.p()
                throw NullPointerException()
            }
            composer.D()
            if (composer.h()) {
                composer.g(factory)
            } else {
                composer.p()
            }
            Updater.a(composer, colMeasurePolicy, ComposeUiNode.Companion.g_4)
            Updater.a(composer, colLocalMap, ComposeUiNode.Companion.f_4)
            if (composer.h() || composer.y() != colCompositeKeyHash) {
                ComposeNodeUpdater.updateCompositeKeyHash(colCompositeKeyHash, composer, colCompositeKeyHash, ComposeUiNode.Companion.j)
            }
            Updater.a(composer, colModifier, ComposeUiNode.Companion.d_4)

            // Heading text, only shown when isSimplified
            composer.N(768965411)
            val isSimplifiedValue = isSimplified.value
            if (isSimplifiedValue) {
                val modifierWithPadding = PaddingKt.h(mod, 16f, 0.0f, 2)
                // The 16 sp size is passed on its own next to titleStyle, and the title is drawn
                // in the secondary content colour.
                val fontSize = MathUtils.sp(16)
                val textStyle = AppTheme.typography(composer, 0).titleStyle
                val paneColor = AppTheme.colors(composer, 0).content
                TextKt.Text(
                    actions.title,
                    modifierWithPadding,
                    paneColor.secondary,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    fontSize,
                    0,
                    false,
                    0,
                    0,
                    null,
                    textStyle,
                    composer,
                    48,
                    6,
                    64504,
                )
            }
            composer.H()

            // Top padding is dropped when the heading is shown
            val paddingSide = if (isSimplified.value) 0.0f else 16.0f
            // paddingSide is the top value. It is 0 when the title above is present and 16 when it
            // is absent, so the field keeps the same top offset either way.
            val paddedModifier = PaddingKt.j(
                SizeKt.e(mod, 1.0f),
                0.0f,
                paddingSide,
                0.0f,
                0.0f,
                13,
            )
            val innerPaddedModifier = PaddingKt.h(paddedModifier, 16f, 0.0f, 2)

            composer.N(-1746271574)
            val focusFlow = focusManager
            val changed1 = composer.A(focusFlow)
            val changed2 = composer.M(state)
            val changed3 = composer.M(onImeDone)
            // The non-short-circuit `or` makes all three guard calls run on every pass, whatever
            // the earlier ones return.
            val needCreate = changed1 or changed2 or changed3
            var clickListener = composer.y()
            if (needCreate || clickListener == Composer.Companion.a) {
                // ActionRef captures focusManager, onImeDone and state; it becomes the click
                // action of the text field's modifier.
                clickListener = ActionRef(focusFlow, onImeDone, state, 0)
                composer.r(clickListener)
            }
            composer.H()

            // Read-only input field
            val rowMod = ClickableKt.b(7, innerPaddedModifier, null, clickListener as () -> Unit, false)
            // The field shows inputValue.value, which is the same state later passed as orderId to
            // the data-received branch.
            val fieldValue = inputValue.value
            val textStyle2 = AppTheme.typography(composer, 0).bodyStyle
            // Unused read of the text field defaults
            val defaults = TextFieldDefaults.minHeight
            val paneColors = AppTheme.colors(composer, 0).content
            // The field colours are built from the primary content colour of the current theme.
            val textFieldColors = TextFieldDefaults.colors(paneColors.primary, 0L, 0L, composer, 0, 1019)

            composer.N(1849434622)
            var changeHandler = composer.y()
            // ValueChangeHandler(1) is cached once and never rebuilt, because no guard call is
            // made for it.
            if (changeHandler == Composer.Companion.a) {
                changeHandler = ValueChangeHandler(1)
                composer.r(changeHandler)
            }
            composer.H()

            // The label and trailing slots use ComposableSingletons.fieldLabel and fieldTrailing,
            // which are shared objects rather than lambdas created here.
            TextFieldKt.TextField(
                fieldValue,
                changeHandler as (String) -> Unit,
                rowMod,
                null,
                null,
                false,
                false,
                textStyle2,
                ComposableSingletons.fieldLabel,
                null,
                null,
                ComposableSingletons.fieldTrailing,
                false,
                null,
                null,
                null,
                false,
                0,
                null,
                null,
                textFieldColors,
                composer,
                100859952,
                48,
                1046104,
            )

            // Main content branch
            val isSimplifiedForContent = isSimplified.value
            // isSimplified is read again here instead of reusing isSimplifiedValue, but within a
            // single pass both reads see the same snapshot value.
            if (isSimplifiedForContent) {
                composer.N(-1929714062)
                // True means state.value.idData can be shown, so the body receives it along with
                // the subtitle and the input value.
                if (state.value.isDataReceived) {
                    composer.N(-1929728911)
                    // Scrolling is applied before the side padding, so the padded content scrolls
                    // as one unit inside the column.
                    val spacerModifier = SpacerComponent.scroll(mod, SpacerComponent.rememberScroll(composer), true)
                    val paddedModMore = PaddingKt.h(spacerModifier, 16f, 0.0f, 2)

                    composer.N(5004770)
                    val changeInProgress = composer.A(viewModel)
                    var phoneClickListener = composer.y()
                    if (changeInProgress || phoneClickListener == Composer.Companion.a) {
                        // A bound reference to viewModel.onClicked is stored in the slot and
                        // reused while the guard call on viewModel returns false, so Body keeps
                        // getting the same callback object across recompositions.
                        val reference: (IdData) -> Unit = viewModel::onClicked
                        composer.r(reference)
                        phoneClickListener = reference
                    }
                    composer.H()

                    // The values are passed under these local names: number is subtitle.value,
                    // customer is state.value.idData, and orderId is inputValue.value.
                    val number = subtitle.value
                    val customer = state.value.idData
                    val orderId = inputValue.value

                    composer.N(5004770)
                    val backInProgress = composer.A(viewModel)
                    var backClickListener = composer.y()
                    if (backInProgress || backClickListener == Composer.Companion.a) {
                        // The back action is cached the same way, with its own slot and its own
                        // guard call on viewModel.
                        val reference: () -> Unit = viewModel::onBackClicked
                        composer.r(reference)
                        backClickListener = reference
                    }
                    composer.H()

                    // AccountRowClickListener captures actions and viewModel and is wrapped as a
                    // composable lambda with a fixed key. It is passed as the last content
                    // argument of Body.
                    val nonMemoizedPrimeContent = ComposableLambdaKt.c(-1095592374, composer, AccountRowClickListener(actions, viewModel))
                    // Body receives onScreenTapped as well as onConfirm, so a tap handled inside
                    // it can reach the same callback as the outer column's pointer handler.
                    UserDataRegisterBody.Body(
                        actions,
                        onConfirm,
                        onScreenTapped,
                        phoneClickListener as (IdData) -> Unit,
                        number,
                        customer,
                        orderId,
                        backClickListener as () -> Unit,
                        paddedModMore,
                        nonMemoizedPrimeContent,
                        composer,
                        805306368,
                    )
                    composer.H()
                } else {
                    // No data yet: an inner column is opened with the same node steps as the outer
                    // box and column, and then filled with a spacer, the privacy text and the
                    // button surface.
                    composer.N(-1928545207)
                    val emptyColModifier = SizeKt.d(mod, 1.0f)
                    val emptyColPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
                    val emptyColCompositeKeyHash = ComposablesKt.n(composer)
                    val emptyColLocalMap = composer.o()
                    val emptyColModifier2 = composer.materialize(emptyColModifier)
                    if (composer.l() == null) {
                        ComposablesKt.p()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.h()) {
                        composer.g(factory)
                    } else {
                        composer.p()
                    }
                    Updater.a(composer, emptyColPolicy, ComposeUiNode.Companion.g_4)
                    Updater.a(composer, emptyColLocalMap, ComposeUiNode.Companion.f_4)
                    if (composer.h() || composer.y() != emptyColCompositeKeyHash) {
                        ComposeNodeUpdater.updateCompositeKeyHash(emptyColCompositeKeyHash, composer, emptyColCompositeKeyHash, ComposeUiNode.Companion.j)
                    }
                    Updater.a(composer, emptyColModifier2, ComposeUiNode.Companion.d_4)

                    // Weighted spacer pushes the privacy text and the button to the bottom
                    val innerColModifier = SizeKt.e(mod, 1.0f)
                    if (1.0f <= 0.0) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    val innerColWeighted = innerColModifier.then(LayoutWeightElement(1.0f, true))
                    SpacerComponent.Spacer(innerColWeighted, composer, 0)

                    composer.N(5004770)
                    val uriChanged = composer.A(viewModel)
                    var uriHandler = composer.y()
                    if (uriChanged || uriHandler == Composer.Companion.a) {
                        // The privacy link is bound to viewModel.onPrivacyUrlClicked and cached
                        // like the other viewModel callbacks.
                        val reference: () -> Unit = viewModel::onPrivacyUrlClicked
                        composer.r(reference)
                        uriHandler = reference
                    }
                    composer.H()

                    UserRegisterContent.PrivacyText(
                        actions,
                        null,
                        uriHandler as () -> Unit,
                        composer,
                        0,
                    )

                    // The surface colour is the theme's base surface level, and the shadow uses
                    // the theme's medium shape with a value of 4.
                    val shapeState = AppTheme.colors(composer, 0).surface.level.base
                    var outlineModifier = SizeKt.e(mod, 1.0f)
                    val outlineThickness = AppTheme.shapes(composer, 0).medium
                    outlineModifier = ModifierHelper.shadow(outlineModifier, 4f, outlineThickness, false, 0L, 0L, 28)
                    // The 2.0f padding is applied after the shadow, so it is added to the modifier
                    // chain that already carries the shadow.
                    outlineModifier = PaddingModifiers.padding(outlineModifier, 2.0f)

                    // SubscribeButtonContent captures actions and viewModel and becomes the
                    // surface's content lambda.
                    val subscribeButtonLambda = ComposableLambdaKt.c(
                        -1643169043,
                        composer,
                        SubscribeButtonContent(actions, viewModel),
                    )

                    SurfaceKt.Surface(
                        outlineModifier,
                        null,
                        0,
                        shapeState.color,
                        0L,
                        null,
                        1,
                        subscribeButtonLambda,
                        composer,
                        14155776,
                        54,
                    )

                    composer.s()
                    composer.H()
                }
                composer.H()
            } else {
                // Not simplified: the screen shows SimplifyContent. Its click is bound to
                // viewModel.onSimplifyClicked, and it receives state.value.simplifyValue and
                // state.value.idData.iin.
                composer.N(-1926628043)
                val filledModifier = SizeKt.d(mod, 1.0f)

                composer.N(5004770)
                val simplifyChanged = composer.A(viewModel)
                var simplifyClickListener = composer.y()
                if (simplifyChanged || simplifyClickListener == Composer.Companion.a) {
                    val reference: (String) -> Unit = viewModel::onSimplifyClicked
                    composer.r(reference)
                    simplifyClickListener = reference
                }
                composer.H()

                val compState = state.value.simplifyValue
                val stateIin = state.value.idData.iin
                // SimplifiedPurchaseRef, built from actions and viewModel, is passed as a
                // composable slot, and filledModifier sizes the content.
                UserRegisterContent.SimplifyContent(
                    actions,
                    simplifyClickListener as (String) -> Unit,
                    onScreenTapped,
                    compState,
                    ComposableLambdaKt.c(1770929682, composer, SimplifiedPurchaseRef(actions, viewModel)),
                    stateIin,
                    filledModifier,
                    composer,
                    1597440,
                )
                composer.H()
            }

            // traceEventEnd runs only when CompatHelpers.endNodesAndCheckTrace returns true, which
            // closes the section opened by traceEventStart at the top.
            if (CompatHelpers.endNodesAndCheckTrace(composer)) {
                traceEventEnd()
            }
        }
    }
}
