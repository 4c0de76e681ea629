/*
 * Holds six ready-made composable lambdas for the settings screen's icons, each wrapped in a
 * ComposableLambdaHolder with its own integer key. The lock, person, globe and bell lambdas emit a
 * box layout node and put an icon in it, tinted with the primary label colour. The two chevron
 * lambdas emit only an icon, tinted with the inverse label colour read from LocalColors. Every
 * lambda follows the same sequence: it skips when the composer reports nothing to redo, opens a
 * trace section while tracing is active, emits its content and closes that section. Because they
 * are fields of an object, each lambda is created once and shared by all its uses.
 */
package settings3

import alignment.Alignments
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.f_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.Updater
import androidx.compose.ui.materialize
import androidx.compose.ui.Modifier
import designsystem.LocalColors
import helpers.ComposeHelpers
import designsystem.icon.Icon
import icons.ChevronDefaultRightOutlined
import icons.PersonOutlined
import lambdas.ComposableLambdaHolder
import layout.BoxLayouts
import node.UiNode
import nodes.NodeUpdates
import res.drawablePainter
import theme.AppTheme
import theme2.AppColors

object ComposableSingletons {

    /**
     * The first argument is the group key of the lambda, and the trace call below uses the same
     * number. The final false argument is passed unchanged to every holder in this object.
     */
    @JvmField
    val lockIcon = ComposableLambdaHolder(
        700627077,
        { composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Tracing is opt-in, and the matching traceEventEnd at the end of this branch is
                // also guarded by isTraceInProgress, so start and end stay paired.
                if (isTraceInProgress()) {
                    traceEventStart(
                        700627077,
                        changed,
                        -1,
                        "my.beeline.hub.feature.settings.ui.components.applicationSettingsComponent.ComposableSingletons\$ApplicationSettingsContentKt.lambda\$700627077.<anonymous> (ApplicationSettingsContent.kt:175)"
                    )
                }
                val size = f_2.n(Modifier.Companion, 32f)
                // The box modifier is built from the theme's primary background colour and small
                // shape, both read through the composer on every composition.
                val backgroundColors = AppTheme.colors(composer, 0).background
                val shape = AppTheme.shapes(composer, 0).small
                val boxModifier = BackgroundKt.b(size, backgroundColors.primary, shape)
                // emit the box layout node that holds the icon
                val measurePolicy = BoxLayouts.measurePolicy(Alignments.Companion.center, false)
                // The key hash, the current composition locals and the materialized modifier are
                // all captured before the node starts, because they are written onto the node
                // right after it is created or reused.
                val compositeKeyHash = ComposeHelpers.currentKeyHash(composer)
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(boxModifier)
                val factory = UiNode.Companion.constructor
                // ComposeHelpers.invalidApplier runs when the composer has no applier, before any
                // node is started.
                if (composer.applier == null) {
                    ComposeHelpers.invalidApplier()
                }
                // During the first composition the composer is inserting, so a new UiNode is built
                // from the factory. On recomposition the existing node in the slot is reused
                // instead.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater.a(composer, measurePolicy, UiNode.Companion.setMeasurePolicy)
                Updater.a(composer, localMap, UiNode.Companion.setCompositionLocals)
                val setCompositeKeyHash = UiNode.Companion.setCompositeKeyHash
                // The key hash is written only on insert or when the remembered value differs, so
                // an unchanged reused node keeps its hash without another write.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    NodeUpdates.updateKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                Updater.a(composer, materialized, UiNode.Companion.setModifier)
                // A replaceable group surrounds the painter lookup. The same key must open and
                // close it on every composition for the slot table to match.
                composer.startReplaceableGroup(515962619)
                if (isTraceInProgress()) {
                    traceEventStart(
                        515962619,
                        0,
                        -1,
                        "my.beeline.hub.designsystem.icons.<get-LockDefaultOutlined> (GeneralLockDefaultOutlined.kt:8)"
                    )
                }
                // The painter comes from a fixed drawable resource id, so this lambda always shows
                // the same image.
                val painter = drawablePainter(composer, 2131231651)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceableGroup()
                Icon(null, null, painter, null, AppTheme.colors(composer, 0).label.primary, composer, 6, 10)
                // Closes the node opened by startReusableNode. The icon emitted just above becomes
                // that node's child, centred by the box measure policy.
                composer.endNode()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            Unit
        },
        false
    )

    /**
     * Unlike the lock icon, no box node is emitted. The chevron painter is drawn directly, and its
     * colour comes from LocalColors instead of AppTheme.colors.
     */
    @JvmField
    val chevronIcon = ComposableLambdaHolder(
        1985689606,
        { composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1985689606,
                        changed,
                        -1,
                        "my.beeline.hub.feature.settings.ui.components.applicationSettingsComponent.ComposableSingletons\$ApplicationSettingsContentKt.lambda\$1985689606.<anonymous> (ApplicationSettingsContent.kt:192)"
                    )
                }
                val painter = ChevronDefaultRightOutlined(composer)
                // Both chevron lambdas use this group key for their LocalColors read, so their
                // group structure is identical.
                composer.startReplaceableGroup(-570432651)
                if (isTraceInProgress()) {
                    traceEventStart(
                        -570432651,
                        0,
                        -1,
                        "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)"
                    )
                }
                // The value provided for LocalColors is cast to AppColors, so a provider that
                // supplies another type fails here.
                val colors = composer.consume(LocalColors) as AppColors
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceableGroup()
                // The inverse label colour sets the chevrons apart from the boxed icons, which all
                // use the primary label colour.
                Icon(null, null, painter, null, colors.label.inverseColor, composer, 6, 10)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            Unit
        },
        false
    )

    /**
     * Builds the same box as the lock icon, but gets the painter from PersonOutlined inline,
     * without a replaceable group or an extra trace section around it.
     */
    @JvmField
    val personIcon = ComposableLambdaHolder(
        1803458025,
        { composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1803458025,
                        changed,
                        -1,
                        "my.beeline.hub.feature.settings.ui.components.applicationSettingsComponent.ComposableSingletons\$ApplicationSettingsContentKt.lambda\$1803458025.<anonymous> (ApplicationSettingsContent.kt:266)"
                    )
                }
                val size = f_2.n(Modifier.Companion, 32f)
                val backgroundColors = AppTheme.colors(composer, 0).background
                val shape = AppTheme.shapes(composer, 0).small
                val boxModifier = BackgroundKt.b(size, backgroundColors.primary, shape)
                // emit the box layout node that holds the icon
                val measurePolicy = BoxLayouts.measurePolicy(Alignments.Companion.center, false)
                // The key hash is taken here, before the node starts, the same way as in the other
                // box lambdas.
                val compositeKeyHash = ComposeHelpers.currentKeyHash(composer)
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(boxModifier)
                val factory = UiNode.Companion.constructor
                if (composer.applier == null) {
                    ComposeHelpers.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater.a(composer, measurePolicy, UiNode.Companion.setMeasurePolicy)
                Updater.a(composer, localMap, UiNode.Companion.setCompositionLocals)
                val setCompositeKeyHash = UiNode.Companion.setCompositeKeyHash
                // On recomposition with an unchanged hash the write is skipped, as in the lock
                // icon.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    NodeUpdates.updateKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                Updater.a(composer, materialized, UiNode.Companion.setModifier)
                // The person painter is looked up on every pass through this branch, so a theme
                // change reaches the icon on the next recomposition.
                Icon(null, null, PersonOutlined(composer), null, AppTheme.colors(composer, 0).label.primary, composer, 6, 10)
                // endNode must follow the Icon call, so the icon is placed inside the box rather
                // than next to it.
                composer.endNode()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            Unit
        },
        false
    )

    /**
     * Has the same structure as the lock icon. Only the holder key, the key of the inner
     * replaceable group and the drawable resource id differ.
     */
    @JvmField
    val globeIcon = ComposableLambdaHolder(
        1468082313,
        { composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1468082313,
                        changed,
                        -1,
                        "my.beeline.hub.feature.settings.ui.components.applicationSettingsComponent.ComposableSingletons\$ApplicationSettingsContentKt.lambda\$1468082313.<anonymous> (ApplicationSettingsContent.kt:299)"
                    )
                }
                val size = f_2.n(Modifier.Companion, 32f)
                val backgroundColors = AppTheme.colors(composer, 0).background
                val shape = AppTheme.shapes(composer, 0).small
                val boxModifier = BackgroundKt.b(size, backgroundColors.primary, shape)
                // emit the box layout node that holds the icon
                val measurePolicy = BoxLayouts.measurePolicy(Alignments.Companion.center, false)
                val compositeKeyHash = ComposeHelpers.currentKeyHash(composer)
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(boxModifier)
                val factory = UiNode.Companion.constructor
                if (composer.applier == null) {
                    ComposeHelpers.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater.a(composer, measurePolicy, UiNode.Companion.setMeasurePolicy)
                Updater.a(composer, localMap, UiNode.Companion.setCompositionLocals)
                val setCompositeKeyHash = UiNode.Companion.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    NodeUpdates.updateKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                Updater.a(composer, materialized, UiNode.Companion.setModifier)
                // This inner group key is used only by the globe lambda, so its painter slot
                // cannot clash with the lock or bell groups.
                composer.startReplaceableGroup(-1086916004)
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1086916004,
                        0,
                        -1,
                        "my.beeline.hub.designsystem.icons.<get-Globe> (GeneralGlobe.kt:8)"
                    )
                }
                // The globe painter is read from its own drawable resource id inside the guarded
                // trace section.
                val painter = drawablePainter(composer, 2131231624)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                // The group has to close before Icon runs, so only the painter lookup sits inside
                // it.
                composer.endReplaceableGroup()
                Icon(null, null, painter, null, AppTheme.colors(composer, 0).label.primary, composer, 6, 10)
                composer.endNode()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            Unit
        },
        false
    )

    /**
     * Copies the first chevron lambda exactly except for its holder key, so two separate rows can
     * each hold their own chevron group.
     */
    @JvmField
    val secondChevronIcon = ComposableLambdaHolder(
        -1115606616,
        { composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1115606616,
                        changed,
                        -1,
                        "my.beeline.hub.feature.settings.ui.components.applicationSettingsComponent.ComposableSingletons\$ApplicationSettingsContentKt.lambda\$-1115606616.<anonymous> (ApplicationSettingsContent.kt:316)"
                    )
                }
                val painter = ChevronDefaultRightOutlined(composer)
                // The same group key as in chevronIcon is safe here, because each holder has its
                // own outer group.
                composer.startReplaceableGroup(-570432651)
                if (isTraceInProgress()) {
                    traceEventStart(
                        -570432651,
                        0,
                        -1,
                        "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)"
                    )
                }
                val colors = composer.consume(LocalColors) as AppColors
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceableGroup()
                // The painter and the colour are read again on each composition instead of being
                // shared with the first chevron.
                Icon(null, null, painter, null, colors.label.inverseColor, composer, 6, 10)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            Unit
        },
        false
    )

    /**
     * The last boxed icon has the same layout as the globe and lock lambdas, with its own group
     * key and drawable id for the bell image.
     */
    @JvmField
    val bellIcon = ComposableLambdaHolder(
        706757572,
        { composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        706757572,
                        changed,
                        -1,
                        "my.beeline.hub.feature.settings.ui.components.applicationSettingsComponent.ComposableSingletons\$ApplicationSettingsContentKt.lambda\$706757572.<anonymous> (ApplicationSettingsContent.kt:344)"
                    )
                }
                val size = f_2.n(Modifier.Companion, 32f)
                val backgroundColors = AppTheme.colors(composer, 0).background
                val shape = AppTheme.shapes(composer, 0).small
                val boxModifier = BackgroundKt.b(size, backgroundColors.primary, shape)
                // emit the box layout node that holds the icon
                val measurePolicy = BoxLayouts.measurePolicy(Alignments.Companion.center, false)
                val compositeKeyHash = ComposeHelpers.currentKeyHash(composer)
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(boxModifier)
                val factory = UiNode.Companion.constructor
                if (composer.applier == null) {
                    ComposeHelpers.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater.a(composer, measurePolicy, UiNode.Companion.setMeasurePolicy)
                Updater.a(composer, localMap, UiNode.Companion.setCompositionLocals)
                val setCompositeKeyHash = UiNode.Companion.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    NodeUpdates.updateKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                Updater.a(composer, materialized, UiNode.Companion.setModifier)
                // Opens the bell's own replaceable group around the painter lookup, balanced by
                // endReplaceableGroup before Icon is emitted.
                composer.startReplaceableGroup(-1281842682)
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1281842682,
                        0,
                        -1,
                        "my.beeline.hub.designsystem.icons.<get-BellNewOutlined> (GeneralBellNewOutlined.kt:8)"
                    )
                }
                // The painter is taken from a fixed drawable id. Changing the bell image means
                // changing this id.
                val painter = drawablePainter(composer, 2131231574)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceableGroup()
                Icon(null, null, painter, null, AppTheme.colors(composer, 0).label.primary, composer, 6, 10)
                // The box node closes here. Every path that opens a node in this object also
                // closes it before the outer trace section ends.
                composer.endNode()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            // Each lambda returns Unit after it either skips or emits, so the holder gets a value
            // on both paths.
            Unit
        },
        false
    )
}
