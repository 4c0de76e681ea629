/*
 * Maps nine named status hues to pairs of background and content colours taken from the app theme,
 * with three strengths per hue. Each hue is a data object of the sealed StatusColorSet, and each
 * object answers all nine palette calls by forwarding to Defaults. Defaults builds a StyledColors
 * from AppTheme.colors.decorative for the requested hue. A caller holding one object calls
 * styledColor(style), which goes to Defaults.styledColor; that picks the object's own palette with
 * a when and then picks one strength by style. Everything here is composable, so it must be called
 * within composition and reads whatever theme is current there.
 */
package status

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.AppTheme

/**
 * Because the set is sealed, the when in Defaults.styledColor lists every object without an else.
 * Adding a new object is then a compile error until a branch is added for it, and adding a new
 * abstract method here forces all nine objects to implement it.
 */
sealed interface StatusColorSet {

    /**
     * One usable colour pair: the colour painted behind a status element and the colour for text
     * or icons drawn on it. As a data class it compares by value, so pairs built from the same
     * theme colours are equal even though every palette call creates new instances.
     */
    data class StatusColors(
        val background: Color,
        val contentColor: Color,
    )

    /**
     * Three strengths of one hue. In every builder, soft uses the hue's surface and onSurface
     * tokens and hard uses fill and onFill. Reversed uses the hue's accent as background, with a
     * shared label colour as content rather than one tied to the hue.
     */
    data class StyledColors(
        val soft: StatusColors,
        val hard: StatusColors,
        val reversed: StatusColors,
    )

    /**
     * Holds the only real implementation of each palette, since every hue object forwards here.
     * Changing the tokens for a hue means editing just the matching builder below.
     */
    object Defaults {

        /**
         * Reads the red group of the current theme's decorative colours. Nothing is cached: each
         * call builds fresh StatusColors and StyledColors from whatever AppTheme.colors yields in
         * this composition, so a theme switch is picked up on recomposition.
         */
        @Composable
        fun redColors(): StyledColors {
            return StyledColors(
                soft = StatusColors(
                    background = AppTheme.colors.decorative.red.surface,
                    contentColor = AppTheme.colors.decorative.red.onSurface
                ),
                hard = StatusColors(
                    background = AppTheme.colors.decorative.red.fill,
                    contentColor = AppTheme.colors.decorative.red.onFill
                ),
                reversed = StatusColors(
                    background = AppTheme.colors.decorative.red.accent,
                    contentColor = AppTheme.colors.label.on.color
                )
            )
        }

        /**
         * Same token mapping as redColors, applied to the orange group; reversed puts
         * orange.accent behind label.on.color.
         */
        @Composable
        fun orangeColors(): StyledColors {
            return StyledColors(
                soft = StatusColors(
                    background = AppTheme.colors.decorative.orange.surface,
                    contentColor = AppTheme.colors.decorative.orange.onSurface
                ),
                hard = StatusColors(
                    background = AppTheme.colors.decorative.orange.fill,
                    contentColor = AppTheme.colors.decorative.orange.onFill
                ),
                reversed = StatusColors(
                    background = AppTheme.colors.decorative.orange.accent,
                    contentColor = AppTheme.colors.label.on.color
                )
            )
        }

        /**
         * Unlike the other eight builders, the reversed pair here takes label.on.accent as its
         * content colour instead of label.on.color. A yellow reversed element therefore does not
         * share the content colour of the other hues' reversed elements.
         */
        @Composable
        fun yellowColors(): StyledColors {
            return StyledColors(
                soft = StatusColors(
                    background = AppTheme.colors.decorative.yellow.surface,
                    contentColor = AppTheme.colors.decorative.yellow.onSurface
                ),
                hard = StatusColors(
                    background = AppTheme.colors.decorative.yellow.fill,
                    contentColor = AppTheme.colors.decorative.yellow.onFill
                ),
                reversed = StatusColors(
                    background = AppTheme.colors.decorative.yellow.accent,
                    contentColor = AppTheme.colors.label.on.accent
                )
            )
        }

        /**
         * Green palette, read from green.surface/onSurface, green.fill/onFill and green.accent,
         * with label.on.color on the accent.
         */
        @Composable
        fun greenColors(): StyledColors {
            return StyledColors(
                soft = StatusColors(
                    background = AppTheme.colors.decorative.green.surface,
                    contentColor = AppTheme.colors.decorative.green.onSurface
                ),
                hard = StatusColors(
                    background = AppTheme.colors.decorative.green.fill,
                    contentColor = AppTheme.colors.decorative.green.onFill
                ),
                reversed = StatusColors(
                    background = AppTheme.colors.decorative.green.accent,
                    contentColor = AppTheme.colors.label.on.color
                )
            )
        }

        /**
         * Blue palette, built from the same three token pairs as red, orange, green and the rest.
         */
        @Composable
        fun blueColors(): StyledColors {
            return StyledColors(
                soft = StatusColors(
                    background = AppTheme.colors.decorative.blue.surface,
                    contentColor = AppTheme.colors.decorative.blue.onSurface
                ),
                hard = StatusColors(
                    background = AppTheme.colors.decorative.blue.fill,
                    contentColor = AppTheme.colors.decorative.blue.onFill
                ),
                reversed = StatusColors(
                    background = AppTheme.colors.decorative.blue.accent,
                    contentColor = AppTheme.colors.label.on.color
                )
            )
        }

        /**
         * Violet palette; only the decorative group read changes from the builders above.
         */
        @Composable
        fun violetColors(): StyledColors {
            return StyledColors(
                soft = StatusColors(
                    background = AppTheme.colors.decorative.violet.surface,
                    contentColor = AppTheme.colors.decorative.violet.onSurface
                ),
                hard = StatusColors(
                    background = AppTheme.colors.decorative.violet.fill,
                    contentColor = AppTheme.colors.decorative.violet.onFill
                ),
                reversed = StatusColors(
                    background = AppTheme.colors.decorative.violet.accent,
                    contentColor = AppTheme.colors.label.on.color
                )
            )
        }

        /**
         * Teal palette, mapped surface to soft, fill to hard and accent to reversed like its
         * neighbours.
         */
        @Composable
        fun tealColors(): StyledColors {
            return StyledColors(
                soft = StatusColors(
                    background = AppTheme.colors.decorative.teal.surface,
                    contentColor = AppTheme.colors.decorative.teal.onSurface
                ),
                hard = StatusColors(
                    background = AppTheme.colors.decorative.teal.fill,
                    contentColor = AppTheme.colors.decorative.teal.onFill
                ),
                reversed = StatusColors(
                    background = AppTheme.colors.decorative.teal.accent,
                    contentColor = AppTheme.colors.label.on.color
                )
            )
        }

        /**
         * Pink palette; its reversed content is label.on.color, as in every builder except
         * yellowColors.
         */
        @Composable
        fun pinkColors(): StyledColors {
            return StyledColors(
                soft = StatusColors(
                    background = AppTheme.colors.decorative.pink.surface,
                    contentColor = AppTheme.colors.decorative.pink.onSurface
                ),
                hard = StatusColors(
                    background = AppTheme.colors.decorative.pink.fill,
                    contentColor = AppTheme.colors.decorative.pink.onFill
                ),
                reversed = StatusColors(
                    background = AppTheme.colors.decorative.pink.accent,
                    contentColor = AppTheme.colors.label.on.color
                )
            )
        }

        /**
         * Gray palette, read the same way as the coloured hues, so gray status elements get the
         * same three strengths.
         */
        @Composable
        fun grayColors(): StyledColors {
            return StyledColors(
                soft = StatusColors(
                    background = AppTheme.colors.decorative.gray.surface,
                    contentColor = AppTheme.colors.decorative.gray.onSurface
                ),
                hard = StatusColors(
                    background = AppTheme.colors.decorative.gray.fill,
                    contentColor = AppTheme.colors.decorative.gray.onFill
                ),
                reversed = StatusColors(
                    background = AppTheme.colors.decorative.gray.accent,
                    contentColor = AppTheme.colors.label.on.color
                )
            )
        }

        /**
         * Resolves one hue object and one style to a single colour pair. For example,
         * styledColor(TealColor, Style.Soft) matches the TealColor branch and calls
         * TealColor.tealColors(), which returns Defaults.tealColors(). It then yields that
         * palette's soft member: teal.surface as background behind teal.onSurface as content.
         */
        @Composable
        fun styledColor(set: StatusColorSet, style: Style): StatusColors {
            // Each branch calls the matched object's own method rather than the builder in this
            // object. Since every object forwards to Defaults the palette is the same either way,
            // but a different body in that override would change what this returns.
            val colors = when (set) {
                // Objects are matched by equality; each is a singleton, so exactly one branch fits
                // any given set.
                RedColor -> set.redColors()
                OrangeColor -> set.orangeColors()
                YellowColor -> set.yellowColors()
                GreenColor -> set.greenColors()
                BlueColor -> set.blueColors()
                VioletColor -> set.violetColors()
                TealColor -> set.tealColors()
                PinkColor -> set.pinkColors()
                GrayColor -> set.grayColors()
            }
            // with makes the chosen StyledColors the receiver, so the style branches can name soft
            // and its siblings directly.
            return with(colors) {
                // Picks the member of the palette that matches the requested style; Style.Soft
                // selects the soft pair.
                when (style) {
                    is Style.Soft -> soft
                }
            }
        }
    }

    /**
     * Any object can be asked for any hue's palette, not only its own. Because every object
     * forwards these nine calls to Defaults, RedColor.blueColors() and BlueColor.blueColors()
     * return equal values.
     */
    @Composable
    fun redColors(): StyledColors

    @Composable
    fun orangeColors(): StyledColors

    @Composable
    fun yellowColors(): StyledColors

    @Composable
    fun greenColors(): StyledColors

    @Composable
    fun blueColors(): StyledColors

    @Composable
    fun violetColors(): StyledColors

    @Composable
    fun tealColors(): StyledColors

    @Composable
    fun pinkColors(): StyledColors

    @Composable
    fun grayColors(): StyledColors

    /**
     * Entry point for callers holding a hue object: returns the colour pair of that object's own
     * hue in the given style.
     */
    @Composable
    fun styledColor(style: Style): StatusColors

    /**
     * Red hue. Like every other object here it forwards all calls to Defaults, so it differs from
     * them only in the branch Defaults.styledColor takes for it and in its toString.
     */
    data object RedColor : StatusColorSet {

        /**
         * The RedColor branch of Defaults.styledColor calls this method. A different body here
         * would therefore change both this call and the colours styledColor returns for red.
         */
        @Composable
        override fun redColors(): StyledColors {
            return Defaults.redColors()
        }

        @Composable
        override fun orangeColors(): StyledColors {
            return Defaults.orangeColors()
        }

        @Composable
        override fun yellowColors(): StyledColors {
            return Defaults.yellowColors()
        }

        @Composable
        override fun greenColors(): StyledColors {
            return Defaults.greenColors()
        }

        @Composable
        override fun blueColors(): StyledColors {
            return Defaults.blueColors()
        }

        @Composable
        override fun violetColors(): StyledColors {
            return Defaults.violetColors()
        }

        @Composable
        override fun tealColors(): StyledColors {
            return Defaults.tealColors()
        }

        @Composable
        override fun pinkColors(): StyledColors {
            return Defaults.pinkColors()
        }

        @Composable
        override fun grayColors(): StyledColors {
            return Defaults.grayColors()
        }

        @Composable
        override fun styledColor(style: Style): StatusColors {
            // Passes itself so the shared when in Defaults can choose the red palette by identity
            // before applying the style.
            return Defaults.styledColor(this, style)
        }

        /**
         * Replaces the text a data object would generate, which is the object's name RedColor,
         * with just Red.
         */
        override fun toString(): String {
            return "Red"
        }
    }

    /**
     * Orange hue; the OrangeColor branch of Defaults.styledColor reaches the orange palette
     * through this object's orangeColors().
     */
    data object OrangeColor : StatusColorSet {
        @Composable
        override fun redColors(): StyledColors {
            return Defaults.redColors()
        }

        @Composable
        override fun orangeColors(): StyledColors {
            return Defaults.orangeColors()
        }

        @Composable
        override fun yellowColors(): StyledColors {
            return Defaults.yellowColors()
        }

        @Composable
        override fun greenColors(): StyledColors {
            return Defaults.greenColors()
        }

        @Composable
        override fun blueColors(): StyledColors {
            return Defaults.blueColors()
        }

        @Composable
        override fun violetColors(): StyledColors {
            return Defaults.violetColors()
        }

        @Composable
        override fun tealColors(): StyledColors {
            return Defaults.tealColors()
        }

        @Composable
        override fun pinkColors(): StyledColors {
            return Defaults.pinkColors()
        }

        @Composable
        override fun grayColors(): StyledColors {
            return Defaults.grayColors()
        }

        @Composable
        override fun styledColor(style: Style): StatusColors {
            return Defaults.styledColor(this, style)
        }

        /**
         * Gives Orange instead of the generated OrangeColor, so logs and UI text show the bare hue
         * word.
         */
        override fun toString(): String {
            return "Orange"
        }
    }

    /**
     * Yellow hue; its reversed strength is the only one whose content colour comes from
     * label.on.accent.
     */
    data object YellowColor : StatusColorSet {
        @Composable
        override fun redColors(): StyledColors {
            return Defaults.redColors()
        }

        @Composable
        override fun orangeColors(): StyledColors {
            return Defaults.orangeColors()
        }

        @Composable
        override fun yellowColors(): StyledColors {
            return Defaults.yellowColors()
        }

        @Composable
        override fun greenColors(): StyledColors {
            return Defaults.greenColors()
        }

        @Composable
        override fun blueColors(): StyledColors {
            return Defaults.blueColors()
        }

        @Composable
        override fun violetColors(): StyledColors {
            return Defaults.violetColors()
        }

        @Composable
        override fun tealColors(): StyledColors {
            return Defaults.tealColors()
        }

        @Composable
        override fun pinkColors(): StyledColors {
            return Defaults.pinkColors()
        }

        @Composable
        override fun grayColors(): StyledColors {
            return Defaults.grayColors()
        }

        @Composable
        override fun styledColor(style: Style): StatusColors {
            // Resolves through the YellowColor branch, so Style.Soft yields yellow.surface behind
            // yellow.onSurface.
            return Defaults.styledColor(this, style)
        }

        override fun toString(): String {
            return "Yellow"
        }
    }

    /**
     * Green hue, forwarding every palette call to the matching Defaults builder.
     */
    data object GreenColor : StatusColorSet {
        @Composable
        override fun redColors(): StyledColors {
            return Defaults.redColors()
        }

        @Composable
        override fun orangeColors(): StyledColors {
            return Defaults.orangeColors()
        }

        @Composable
        override fun yellowColors(): StyledColors {
            return Defaults.yellowColors()
        }

        @Composable
        override fun greenColors(): StyledColors {
            return Defaults.greenColors()
        }

        @Composable
        override fun blueColors(): StyledColors {
            return Defaults.blueColors()
        }

        @Composable
        override fun violetColors(): StyledColors {
            return Defaults.violetColors()
        }

        @Composable
        override fun tealColors(): StyledColors {
            return Defaults.tealColors()
        }

        @Composable
        override fun pinkColors(): StyledColors {
            return Defaults.pinkColors()
        }

        @Composable
        override fun grayColors(): StyledColors {
            return Defaults.grayColors()
        }

        @Composable
        override fun styledColor(style: Style): StatusColors {
            // Reaches Defaults.greenColors() through GreenColor.greenColors() and returns the
            // member chosen by style.
            return Defaults.styledColor(this, style)
        }

        override fun toString(): String {
            return "Green"
        }
    }

    /**
     * Blue hue; data object equality means any two references to BlueColor compare equal and match
     * the same when branch.
     */
    data object BlueColor : StatusColorSet {
        @Composable
        override fun redColors(): StyledColors {
            return Defaults.redColors()
        }

        @Composable
        override fun orangeColors(): StyledColors {
            return Defaults.orangeColors()
        }

        @Composable
        override fun yellowColors(): StyledColors {
            return Defaults.yellowColors()
        }

        @Composable
        override fun greenColors(): StyledColors {
            return Defaults.greenColors()
        }

        @Composable
        override fun blueColors(): StyledColors {
            return Defaults.blueColors()
        }

        @Composable
        override fun violetColors(): StyledColors {
            return Defaults.violetColors()
        }

        @Composable
        override fun tealColors(): StyledColors {
            return Defaults.tealColors()
        }

        @Composable
        override fun pinkColors(): StyledColors {
            return Defaults.pinkColors()
        }

        @Composable
        override fun grayColors(): StyledColors {
            return Defaults.grayColors()
        }

        @Composable
        override fun styledColor(style: Style): StatusColors {
            // For Style.Soft this returns blue.surface behind blue.onSurface.
            return Defaults.styledColor(this, style)
        }

        override fun toString(): String {
            return "Blue"
        }
    }

    /**
     * Violet hue; like the others it holds no state, so every call reads the theme afresh.
     */
    data object VioletColor : StatusColorSet {
        @Composable
        override fun redColors(): StyledColors {
            return Defaults.redColors()
        }

        @Composable
        override fun orangeColors(): StyledColors {
            return Defaults.orangeColors()
        }

        @Composable
        override fun yellowColors(): StyledColors {
            return Defaults.yellowColors()
        }

        @Composable
        override fun greenColors(): StyledColors {
            return Defaults.greenColors()
        }

        @Composable
        override fun blueColors(): StyledColors {
            return Defaults.blueColors()
        }

        @Composable
        override fun violetColors(): StyledColors {
            return Defaults.violetColors()
        }

        @Composable
        override fun tealColors(): StyledColors {
            return Defaults.tealColors()
        }

        @Composable
        override fun pinkColors(): StyledColors {
            return Defaults.pinkColors()
        }

        @Composable
        override fun grayColors(): StyledColors {
            return Defaults.grayColors()
        }

        @Composable
        override fun styledColor(style: Style): StatusColors {
            // Selects the violet palette through the VioletColor branch of the shared when.
            return Defaults.styledColor(this, style)
        }

        override fun toString(): String {
            return "Violet"
        }
    }

    /**
     * Teal hue, delegating all nine palette builders and the style lookup to Defaults.
     */
    data object TealColor : StatusColorSet {
        @Composable
        override fun redColors(): StyledColors {
            return Defaults.redColors()
        }

        @Composable
        override fun orangeColors(): StyledColors {
            return Defaults.orangeColors()
        }

        @Composable
        override fun yellowColors(): StyledColors {
            return Defaults.yellowColors()
        }

        @Composable
        override fun greenColors(): StyledColors {
            return Defaults.greenColors()
        }

        @Composable
        override fun blueColors(): StyledColors {
            return Defaults.blueColors()
        }

        @Composable
        override fun violetColors(): StyledColors {
            return Defaults.violetColors()
        }

        @Composable
        override fun tealColors(): StyledColors {
            return Defaults.tealColors()
        }

        @Composable
        override fun pinkColors(): StyledColors {
            return Defaults.pinkColors()
        }

        @Composable
        override fun grayColors(): StyledColors {
            return Defaults.grayColors()
        }

        @Composable
        override fun styledColor(style: Style): StatusColors {
            return Defaults.styledColor(this, style)
        }

        /**
         * Returns Teal rather than the generated TealColor.
         */
        override fun toString(): String {
            return "Teal"
        }
    }

    /**
     * Pink hue; its palette comes from the pink decorative group via Defaults.pinkColors().
     */
    data object PinkColor : StatusColorSet {
        @Composable
        override fun redColors(): StyledColors {
            return Defaults.redColors()
        }

        @Composable
        override fun orangeColors(): StyledColors {
            return Defaults.orangeColors()
        }

        @Composable
        override fun yellowColors(): StyledColors {
            return Defaults.yellowColors()
        }

        @Composable
        override fun greenColors(): StyledColors {
            return Defaults.greenColors()
        }

        @Composable
        override fun blueColors(): StyledColors {
            return Defaults.blueColors()
        }

        @Composable
        override fun violetColors(): StyledColors {
            return Defaults.violetColors()
        }

        @Composable
        override fun tealColors(): StyledColors {
            return Defaults.tealColors()
        }

        @Composable
        override fun pinkColors(): StyledColors {
            return Defaults.pinkColors()
        }

        @Composable
        override fun grayColors(): StyledColors {
            return Defaults.grayColors()
        }

        @Composable
        override fun styledColor(style: Style): StatusColors {
            // The PinkColor branch calls back into this object's pinkColors() before choosing the
            // strength.
            return Defaults.styledColor(this, style)
        }

        override fun toString(): String {
            return "Pink"
        }
    }

    /**
     * Gray hue, and the last branch of the when in Defaults.styledColor.
     */
    data object GrayColor : StatusColorSet {
        @Composable
        override fun redColors(): StyledColors {
            return Defaults.redColors()
        }

        @Composable
        override fun orangeColors(): StyledColors {
            return Defaults.orangeColors()
        }

        @Composable
        override fun yellowColors(): StyledColors {
            return Defaults.yellowColors()
        }

        @Composable
        override fun greenColors(): StyledColors {
            return Defaults.greenColors()
        }

        @Composable
        override fun blueColors(): StyledColors {
            return Defaults.blueColors()
        }

        @Composable
        override fun violetColors(): StyledColors {
            return Defaults.violetColors()
        }

        @Composable
        override fun tealColors(): StyledColors {
            return Defaults.tealColors()
        }

        @Composable
        override fun pinkColors(): StyledColors {
            return Defaults.pinkColors()
        }

        @Composable
        override fun grayColors(): StyledColors {
            return Defaults.grayColors()
        }

        @Composable
        override fun styledColor(style: Style): StatusColors {
            // For Style.Soft this returns gray.surface behind gray.onSurface.
            return Defaults.styledColor(this, style)
        }

        /**
         * Returns Gray instead of the generated GrayColor, matching the bare hue names the other
         * eight objects print.
         */
        override fun toString(): String {
            return "Gray"
        }
    }
}
