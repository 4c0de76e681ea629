/*
 * Builds the app's gradient set from a ThemeConfig. createGradients makes the brand button and the
 * loader brushes at once from palette colours. The background and accent brushes are
 * ShaderProvider subclasses that keep the ThemeConfig and only build a radial shader when
 * createShader is called with a packed size. The results are grouped into BrandGradients,
 * LoaderGradients and AccentGradients inside one Gradients value.
 */
package gradients;

import android.graphics.Shader;

import androidx.compose.runtime.m1_2;

import collections.CollectionHelpers;
import defaults.DefaultFactory;
import app.misc.UiHelpers;

import theme.BrandPalette;
import theme.GradientPalette;
import theme.ThemeConfig;
import theme.ThemeVariant;

import java.util.List;

import graphics.BrushFactory;
import graphics.BrushValue;
import graphics.Color2;
import graphics.ColorList;
import graphics.ShaderProvider;

public final class GradientsKt {
    /**
     * Built once, when the class loads, in the static block below; nothing in this class reads it
     * afterwards.
     */
    public static final m1_2 gradientCache;

    /**
     * Reads c.brand.palette and c.gradient.palette here, but the five shader brushes keep c itself
     * and read c.gradient only when a shader is requested.
     */
    public static final Gradients createGradients( final ThemeConfig c) {
         BrandPalette brand = c.brand.palette;
         // A two-colour linear brush that runs from the brand start colour to the brand end
         // colour.
         BrushValue button = BrushFactory.GradientFactory.linear(
                CollectionHelpers.listOf(new Color2[]{new Color2(brand.start), new Color2(brand.end)}),
                0L,
                0L,
                14
        );

         // Both background brushes receive the whole config rather than colours, so nothing about
         // their shader is fixed until createShader runs with a real size.
         BgBrush bg = new BgBrush(c);

         BgInverseBrush bgInverse = new BgInverseBrush(c);

         BrandGradients brandGradients = new BrandGradients(button, bg, bgInverse);

         SunriseBrush sunrise = new SunriseBrush(c);

         MiddayBrush midday = new MiddayBrush(c);

         SunsetBrush sunset = new SunsetBrush(c);

         SummerdayBrush summerday = new SummerdayBrush(c);

         AccentGradients accentGradients = new AccentGradients(sunrise, midday, sunset, summerday);

         GradientPalette palette = c.gradient.palette;

         // The horizontal loader brush uses all five gradient palette colours in order, from
         // color1 to color5.
         BrushValue linearColors = BrushFactory.GradientFactory.horizontal(
                CollectionHelpers.listOf(new Color2[]{
                        new Color2(palette.color1),
                        new Color2(palette.color2),
                        new Color2(palette.color3),
                        new Color2(palette.color4),
                        new Color2(palette.color5)
                }),

                0.0F,
                14

        );

         // The same five colours are listed again and wrapped in a ColorList, which becomes the
         // round loader gradient, separate from the linear brush.
         List list = CollectionHelpers.listOf(new Color2[]{
                        new Color2(palette.color1),
                        new Color2(palette.color2),
                        new Color2(palette.color3),
                        new Color2(palette.color4),
                        new Color2(palette.color5)
                });
         ColorList gradient = new ColorList(list);

         LoaderGradients gradients= new LoaderGradients(linearColors, gradient);

        // The constructor order is brand, loader, then accent, matching the three groups built
        // above.
        return new Gradients(brandGradients, gradients, accentGradients);
    }

    static {
        // The static initializer creates the cache with a DefaultFactory given 5.
        gradientCache = new m1_2<>(new DefaultFactory(5));
    }

    /**
     * The background brush is a radial gradient over all five gradient colours, color1 to color5,
     * whose radius is the larger side of the drawing area.
     */
    static final class BgBrush extends ShaderProvider {
        private final ThemeConfig theme;

        BgBrush(ThemeConfig theme) {
            this.theme = theme;
        }

        @Override
        public final Shader createShader(long size) {

            // The size long carries the width as float bits in its high 32 bits and the height in
            // its low 32 bits, so a 100×50 area unpacks to width 100 and height 50.
            float width = Float.intBitsToFloat((int) (size >> 32));
            float height = Float.intBitsToFloat((int) (size & 0xFFFFFFFFL));
            // Uses the larger side, so a 100×50 area gets radius 100, while the inverse and accent
            // brushes use the sum of the sides, giving 150.
            float radius = Math.max(width, height);
            // width and height packed into one long, used as the gradient centre
            long center = (long) Float.floatToRawIntBits(width) << 32 | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);

             // The palette is read on each createShader call rather than when the brush is
             // constructed.
             ThemeVariant variant = theme.gradient;

            return UiHelpers.createRadialGradient(
                    center,
                    radius,
                    CollectionHelpers.listOf(new Color2[]{
                            new Color2(variant.palette.color1),
                            new Color2(variant.palette.color2),
                            new Color2(variant.palette.color3),
                            new Color2(variant.palette.color4),
                            new Color2(variant.palette.color5)
                    })
            );
        }
    }

    /**
     * Mirrors BgBrush with the five colours reversed, from color5 to color1, and with a radius of
     * width plus height instead of the larger side.
     */
    static final class BgInverseBrush extends ShaderProvider {
        private final ThemeConfig theme;

        BgInverseBrush(ThemeConfig theme) {
            this.theme = theme;
        }

        @Override
        public final Shader createShader(long size) {
            float width = Float.intBitsToFloat((int) (size >> 32));
            float height = Float.intBitsToFloat((int) (size & 0xFFFFFFFFL));
            // For a 100×50 area the radius is 150, larger than the 100 that BgBrush would use.
            float radius = width + height;
            // The two floats are repacked into one long, so the centre argument carries the full
            // size itself rather than half of it.
            long gradientData = (long) Float.floatToRawIntBits(width) << 32 | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);

             ThemeVariant variant = theme.gradient;

             List list = CollectionHelpers.listOf(new Color2[]{

                    new Color2(variant.palette.color5),
                    new Color2(variant.palette.color4),
                    new Color2(variant.palette.color3),
                    new Color2(variant.palette.color2),
                    new Color2(variant.palette.color1)
            });
            return UiHelpers.createRadialGradient(gradientData, radius, list);
        }
    }

    /**
     * The sunrise accent is a three-stop radial gradient over the upper palette colours, running
     * color5, color4, color3.
     */
    static final class SunriseBrush extends ShaderProvider {
        private final ThemeConfig theme;

        SunriseBrush(ThemeConfig theme) {
            this.theme = theme;
        }

        @Override
        public final Shader createShader(long size) {

            float width = Float.intBitsToFloat((int) (size >> 32));
            float height = Float.intBitsToFloat((int) (size & 0xFFFFFFFFL));
            float radius = width + height;
            long gradientData = (long) Float.floatToRawIntBits(width) << 32 | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);

             ThemeVariant variant = theme.gradient;

            return UiHelpers.createRadialGradient(
                    gradientData,
                    radius,
                    CollectionHelpers.listOf(new Color2[]{
                            new Color2(variant.palette.color5),
                            new Color2(variant.palette.color4),
                            new Color2(variant.palette.color3)
                    })
            );
        }
    }

    /**
     * The midday accent runs color3, color2, color1, the lower half of the palette in reverse.
     */
    static final class MiddayBrush extends ShaderProvider {
        private final ThemeConfig theme;

        MiddayBrush(ThemeConfig theme) {
            this.theme = theme;
        }

        @Override
        public final Shader createShader(long size) {

            float width = Float.intBitsToFloat((int) (size >> 32));
            float height = Float.intBitsToFloat((int) (size & 0xFFFFFFFFL));
            float radius = width + height;
            long gradientData = (long) Float.floatToRawIntBits(width) << 32 | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);

             ThemeVariant variant = theme.gradient;

            return UiHelpers.createRadialGradient(
                    gradientData,
                    radius,
                    CollectionHelpers.listOf(new Color2[]{
                            new Color2(variant.palette.color3),
                            new Color2(variant.palette.color2),
                            new Color2(variant.palette.color1)
                    })
            );
        }
    }

    /**
     * The sunset accent uses the same colours as sunrise in the opposite order: color3, color4,
     * color5.
     */
    static final class SunsetBrush extends ShaderProvider {
        private final ThemeConfig theme;

        SunsetBrush(ThemeConfig theme) {
            this.theme = theme;
        }

        @Override
        public final Shader createShader(long size) {

            float width = Float.intBitsToFloat((int) (size >> 32));
            float height = Float.intBitsToFloat((int) (size & 0xFFFFFFFFL));
            float radius = width + height;
            long gradientData = (long) Float.floatToRawIntBits(width) << 32 | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);

             ThemeVariant variant = theme.gradient;

            return UiHelpers.createRadialGradient(
                    gradientData,
                    radius,
                    CollectionHelpers.listOf(new Color2[]{
                            new Color2(variant.palette.color3),
                            new Color2(variant.palette.color4),
                            new Color2(variant.palette.color5)
                    })
            );
        }
    }

    /**
     * The summerday accent reverses midday: color1, color2, color3.
     */
    static final class SummerdayBrush extends ShaderProvider {
        private final ThemeConfig theme;

        SummerdayBrush(ThemeConfig theme) {
            this.theme = theme;
        }

        @Override
        public final Shader createShader(long size) {

            float width = Float.intBitsToFloat((int) (size >> 32));
            float height = Float.intBitsToFloat((int) (size & 0xFFFFFFFFL));
            // All four accent brushes share this radius and centre packing, so they differ only in
            // their three colour stops.
            float radius = width + height;
            long gradientData = (long) Float.floatToRawIntBits(width) << 32 | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);

             ThemeVariant variant = theme.gradient;

            return UiHelpers.createRadialGradient(
                    gradientData,
                    radius,
                    CollectionHelpers.listOf(new Color2[]{
                            new Color2(variant.palette.color1),
                            new Color2(variant.palette.color2),
                            new Color2(variant.palette.color3)
                    })
            );
        }
    }
}
