/*
 * Draws an address-picking sheet: a column with a header, a search field, and then either an
 * empty-state illustration with a title and description or a list built from the addresses.
 * AddressBottomSheet lays out the column and calls SearchBar, which wraps a single text field,
 * while SearchItem renders one clickable row of text. Each function compares its parameters with
 * the previous composition, skips its body when nothing changed, and registers a restart lambda
 * that calls it again with the same arguments.
 */
package address

import alignment.Alignments
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.core.ui.SpacerComponent
import app.designsystem.illustrations.MailboxEmptyIllustration
import app.designsystem.text.Texts
import app.designsystem.textfield.TextFields
import theme.AppTheme
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import composition.CompositeKeys
import content.ListContentLambda
import controls.FieldOptions
import androidx.compose.runtime.snapshots.SnapshotStateList
import images.Images
import keyhash.KeyHashes
import lambdas.ComposableLambdas
import layouts.Arrangements
import layouts.ColumnPolicies
import shapes.Shapes
import typography.StyleSpec
import uinodes.UiNodes

fun AddressBottomSheet(
    addresses: SnapshotStateList<AddressModel>,
    localization: AddressState.Content.Localization,
    onClick: (AddressModel) -> Unit,
    searchQuery: String,
    onSearchChange: (String) -> Unit,
    modifier: Modifier?,
    composer: Composer,
    flags: Int,
) {
    val group = composer.startRestartGroup(2018436175)
    // Each parameter has a three-bit slot in dirty, in declaration order: a changed value sets the
    // higher bit (4, 32, 256, 2048, 16384) and an equal one the lower (2, 16, 128, 1024, 8192).
    // addresses and localization are compared on every call, while onClick, searchQuery and
    // onSearchChange are compared only when the caller left their slot at zero.
    var dirty = (if (group.changed(addresses)) 4 else 2) or flags or (if (group.changed(localization)) 32 else 16)
    if ((flags and 0x180) == 0) {
        dirty = dirty or (if (group.changedInstance(onClick)) 256 else 128)
    }
    if ((flags and 0xc00) == 0) {
        dirty = dirty or (if (group.changed(searchQuery)) 2048 else 1024)
    }
    // The fixed 0x30000 fills the modifier slot, so the modifier never blocks skipping.
    dirty = (if ((flags and 0x6000) == 0) dirty or (if (group.changedInstance(onSearchChange)) 16384 else 8192) else dirty) or 0x30000
    val resultModifier: Modifier?
    if ((0x12493 and dirty) == 74898 && group.skipping) {
        group.skipToGroupEnd()
        resultModifier = modifier
    } else {
        val companion = Modifier
        if (isTraceInProgress()) {
            traceEventStart(2018436175, dirty, -1, "com.example.app.feature.torlanix.screen.address.component.AddressBottomSheet (AddressBottomSheetComponent.kt:48)")
        }
        val width = androidx.compose.foundation.layout.f_2.c(companion, 0.9f)
        val background = AppTheme.colors.background
        val shape = Shapes.rectangle
        val sheetModifier = androidx.compose.foundation.a_2.b(width, background.secondary, shape)
        // These two values are reused below as spacer heights, 16 before the empty-state title and
        // 8 before its description.
        val horizontal = 16f
        val vertical = 8f
        val contentPadding = androidx.compose.foundation.layout.e_2.g(sheetModifier, horizontal, vertical)
        val space = Arrangements.spaced(vertical)
        val alignment = Alignments.horizontalCenter
        val columnPolicy = ColumnPolicies.measurePolicy(space, alignment, group, 54)
        val keyHash = CompositeKeys.current(group)
        val locals = group.currentCompositionLocalMap
        val columnModifier = androidx.compose.ui.c_2.c(group, contentPadding)
        val factory = UiNodes.factory
        // Opens the column's layout node, creating it while inserting and reusing it otherwise;
        // the setters below must run before any child is emitted, and the endNode after the branch
        // closes it.
        group.startReusableNode()
        if (group.inserting) {
            group.createNode(factory)
        } else {
            group.useNode()
        }
        val setPolicy = UiNodes.setMeasurePolicy
        androidx.compose.runtime.q1_2.a(group, columnPolicy, setPolicy)
        val setLocals = UiNodes.setLocals
        androidx.compose.runtime.q1_2.a(group, locals, setLocals)
        val setKeyHash = UiNodes.setKeyHash
        // The key hash is written only on first insertion or when it differs from the remembered
        // value.
        if (group.inserting || group.rememberedValue() != keyHash) {
            KeyHashes.update(keyHash, group, keyHash, setKeyHash)
        }
        val setModifier = UiNodes.setModifier
        androidx.compose.runtime.q1_2.a(group, columnModifier, setModifier)
        val headerStyle = AppTheme.typography.headline
        val fillModifier = androidx.compose.foundation.layout.f_2.e(companion, 1.0f)
        Texts.text(localization.header, fillModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, headerStyle, group, 48, 0, 65532)
        // (dirty shr 9) and 0x7e moves the searchQuery and onSearchChange slots into SearchBar's
        // first two, so 2048 becomes 4 and 8192 becomes 16; the hint slot stays zero, so SearchBar
        // compares the hint itself.
        SearchBar(searchQuery, onSearchChange, localization.searchHint, null, group, (dirty shr 9) and 0x7e)
        // Each branch opens a replace group with its own key, so switching between empty and
        // filled content replaces the subtree.
        if (addresses.isEmpty()) {
            group.startReplaceGroup(1035847775)
            // The constant weight 1.0 passes this positive-weight check, so the throw is not
            // reached.
            if (!(1.0f > 0.0)) {
                throwIllegalArgumentException("invalid weight; must be greater than zero")
            }
            // Weight 1 with fill set gives the empty-state column the height left over in the
            // outer column.
            val weightModifier = LayoutWeightElement(1.0f, true)
            val emptyPolicy = ColumnPolicies.measurePolicy(Arrangements.centered, alignment, group, 48)
            val emptyKeyHash = CompositeKeys.current(group)
            val emptyLocals = group.currentCompositionLocalMap
            val emptyModifier = androidx.compose.ui.c_2.c(group, weightModifier)
            // A nested node for the empty state, set up like the outer column and closed by the
            // first endNode below, before the outer one.
            group.startReusableNode()
            if (group.inserting) {
                group.createNode(factory)
            } else {
                group.useNode()
            }
            androidx.compose.runtime.q1_2.a(group, emptyPolicy, setPolicy)
            androidx.compose.runtime.q1_2.a(group, emptyLocals, setLocals)
            if (group.inserting || group.rememberedValue() != emptyKeyHash) {
                KeyHashes.update(emptyKeyHash, group, emptyKeyHash, setKeyHash)
            }
            androidx.compose.runtime.q1_2.a(group, emptyModifier, setModifier)
            // Composing paths record the bare Modifier, so the restart lambda passes it; only the
            // skip path keeps the caller's modifier.
            resultModifier = companion
            SpacerComponent.spacer(androidx.compose.foundation.layout.f_2.g(resultModifier, 32f), group, 6)
            val width50 = androidx.compose.foundation.layout.f_2.n(resultModifier, 200f)
            Images.show(MailboxEmptyIllustration.getMailboxEmpty(group), null, width50, null, group, 432, 120)
            SpacerComponent.spacer(androidx.compose.foundation.layout.f_2.g(resultModifier, horizontal), group, 6)
            val titleStyle = StyleSpec.copy(AppTheme.typography.headline, AppTheme.colors.label.primary, 0L, null, null, 0L, 0L, null, null, 16777214)
            Texts.text(localization.emptyTitle, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, group, 0, 0, 65534)
            SpacerComponent.spacer(androidx.compose.foundation.layout.f_2.g(resultModifier, vertical), group, 6)
            val descriptionStyle = StyleSpec.copy(AppTheme.typography.caption, AppTheme.colors.label.secondary, 0L, null, null, 0L, 0L, null, null, 16744446)
            Texts.text(localization.emptyDescription, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle, group, 0, 0, 65534)
            group.endNode()
            group.endReplaceGroup()
        } else {
            resultModifier = companion
            group.startReplaceGroup(1036948616)
            group.startReplaceGroup(-1633490746)
            // The list content lambda is rebuilt only when onClick's slot reads 256, addresses'
            // slot reads 4, or nothing was remembered yet; a new searchQuery alone keeps the
            // cached lambda.
            val shouldRebuild = ((dirty and 0x380) == 256) or ((dirty and 0xe) == 4)
            var saved = group.rememberedValue()
            if (shouldRebuild || saved == Composer.Companion.Empty) {
                saved = ListContentLambda(addresses, 1, onClick)
                group.updateRememberedValue(saved)
            }
            val function = saved as (Any?) -> Unit
            group.endReplaceGroup()
            lists.ListLayouts.column(null, null, null, false, null, null, null, false, null, function, group, 0, 511)
            group.endReplaceGroup()
        }
        group.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    // endRestartGroup returns a scope only when this call can recompose on its own; the lambda
    // then reruns it with the original flags.
    val scope = group.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ ->
            AddressBottomSheet(addresses, localization, onClick, searchQuery, onSearchChange, resultModifier, c, flags)
        }
    }
}

/**
 * Slots are query 4/2, onChange 32/16 and hint 256/128, with 0xc00 fixing the modifier slot; the
 * body is skipped when dirty and 0x493 equals 0x492.
 */
fun SearchBar(
    query: String,
    onChange: (String) -> Unit,
    hint: String,
    modifier: Modifier.Companion?,
    composer: Composer,
    flags: Int,
) {
    val group = composer.startRestartGroup(-92758152)
    var dirty = if ((flags and 6) == 0) {
        (if (group.changed(query)) 4 else 2) or flags
    } else {
        flags
    }
    if ((flags and 0x30) == 0) {
        dirty = dirty or (if (group.changedInstance(onChange)) 32 else 16)
    }
    dirty = (if ((flags and 0x180) == 0) dirty or (if (group.changed(hint)) 256 else 128) else dirty) or 0xc00
    val resultModifier: Modifier.Companion?
    if ((dirty and 0x493) == 1170 && group.skipping) {
        group.skipToGroupEnd()
        resultModifier = modifier
    } else {
        resultModifier = Modifier
        if (isTraceInProgress()) {
            traceEventStart(-92758152, dirty, -1, "com.example.app.feature.torlanix.screen.address.component.SearchBar (AddressBottomSheetComponent.kt:124)")
        }
        val resolved = FieldOptions.of(1, 3)
        // The last flags word keeps the query and onChange slots as they are, and (dirty shr 3)
        // and 0x380 moves the fixed modifier bits 0xc00 down to 0x180, the slot of the text
        // field's third argument.
        TextFields.textField(
            query,
            onChange,
            resultModifier,
            null,
            null,
            false,
            false,
            null,
            ComposableLambdas.remember(1094759081, group, HintLambda(hint, 0)),
            null,
            SearchBarSingletons.icon,
            ComposableLambdas.remember(-712114439, group, QueryActionLambda(query, onChange, 0)),
            false,
            null,
            resolved,
            null,
            false,
            1,
            null,
            null,
            null,
            group,
            (dirty and 0xe) or 0x6000000 or (dirty and 0x70) or ((dirty shr 3) and 0x380),
            12582966,
            1946360,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    val scope = group.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ ->
            SearchBar(query, onChange, hint, resultModifier, c, flags)
        }
    }
}

/**
 * Slots follow the change checks rather than the parameter order: onClick uses 4/2, text 32/16,
 * and 0x180 fixes the modifier; the body is skipped when dirty and 0x93 equals 0x92.
 */
fun SearchItem(
    flags: Int,
    composer: Composer,
    modifier: Modifier.Companion?,
    text: String,
    onClick: () -> Unit,
) {
    val group = composer.startRestartGroup(1805089160)
    var dirty = if ((flags and 6) == 0) {
        flags or (if (group.changedInstance(onClick)) 4 else 2)
    } else {
        flags
    }
    dirty = (if ((flags and 0x30) == 0) dirty or (if (group.changed(text)) 32 else 16) else dirty) or 0x180
    val resultModifier: Modifier.Companion?
    if ((dirty and 0x93) == 146 && group.skipping) {
        group.skipToGroupEnd()
        resultModifier = modifier
    } else {
        resultModifier = Modifier
        if (isTraceInProgress()) {
            traceEventStart(1805089160, dirty, -1, "com.example.app.feature.torlanix.screen.address.component.SearchItem (AddressBottomSheetComponent.kt:168)")
        }
        // onClick goes into the modifier chain around the text, not to Texts.text, and (dirty shr
        // 3) and 0xe moves the text slot into the callee's first, so a changed text arrives as 4
        // instead of 32.
        Texts.text(
            text,
            androidx.compose.foundation.layout.e_2.g(
                androidx.compose.foundation.g_2.b(7, androidx.compose.foundation.layout.f_2.e(resultModifier, 1.0f), null, onClick, false),
                16f,
                12f,
            ),
            0L,
            0L,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            StyleSpec.copy(AppTheme.typography.body, AppTheme.colors.label.primary, 0L, null, null, 0L, 0L, null, null, 16777214),
            group,
            (dirty shr 3) and 0xe,
            0,
            65532,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    val scope = group.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ ->
            SearchItem(flags, c, resultModifier, text, onClick)
        }
    }
}
