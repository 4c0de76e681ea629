/*
 * Builds two fixed color schemes, light and dark, once during class initialization and keeps them
 * in static final fields next to the composition local for the current scheme. Each scheme is
 * assembled bottom-up: Palette entries form brand, label, background, surface, transparent,
 * border, action and decorative groups, which are then wrapped in one MainColors. The light and
 * dark halves of the static block have the same shape and argument order. A group added to
 * MainColors therefore needs a matching entry in both halves, and a value meant to be shared must
 * be edited twice.
 */
package theme2;

import AF.f_2;

import Y0.M_2;

import androidx.compose.runtime.m1_2;

import app.theme.colors.ActionColors;
import app.theme.colors.ActionStateColors;
import app.theme.colors.BackgroundColors;
import app.theme.colors.BgStaticColors;
import my.beeline.hub.designsystem.foundation.BorderColors;
import colors.BrandAccentColors;
import app.theme.colors.BrandColors;
import colors.BrandMainColors;
import colors.BrandServiceColors;
import app.theme.colors.DecorativeColors;
import app.theme.colors.DecorativeColors2;
import app.theme.colors.LabelColors;
import app.theme.colors.LabelOnColors;
import app.theme.colors.MainColors;
import app.theme.colors.SurfaceColors;
import app.theme.colors.SurfaceOnColors;
import app.theme.colors.SurfaceOnLevelColors;
import app.theme.colors.TransparentColors;

import lambdas.LocalDefaultLambda;

public final class AppColors {
    public static final MainColors DarkColors;
    public static final MainColors LightColors;
    // Composition local that supplies the current color scheme
    public static final m1_2 LocalColors;

    static {
        LocalColors = new m1_2<>(new LocalDefaultLambda(3));

        // Five service colors, all at step 500 except the first, which uses firstScale400. The
        // dark half repeats exactly these values, as it does for the brand main pair.
        BrandServiceColors lightBrandService = new BrandServiceColors(Palette.firstScale400, Palette.fifthScale500, Palette.tenthScale500, Palette.fourthScale500, Palette.sixthScale500);
        BrandMainColors lightBrandMain = new BrandMainColors(Palette.firstScale500, Palette.neutral1900);
        // Unlike the other groups, the accent pair comes from raw long literals passed through
        // f_2.f rather than from Palette. The dark half passes the same two literals.
        BrandAccentColors lightBrandAccent = new BrandAccentColors(f_2.f(4280508291L), f_2.f(4285644730L));
        BrandColors lightBrand = new BrandColors(lightBrandMain, lightBrandService, lightBrandAccent);
        // Mixes neutral100 and neutral1700 across the six slots. The dark version keeps the first
        // two slots and changes the other four.
        LabelOnColors lightLabelOn = new LabelOnColors(Palette.neutral100, Palette.neutral1700, Palette.neutral1700, Palette.neutral100, Palette.neutral100, Palette.neutral100);
        // Runs the neutrals from neutral1700 down to neutral700, then four accent labels at steps
        // 500, 500, 600 and 600, and ends with the on-label group built just above. The dark
        // version reverses the neutrals (300 up to 1100) and moves all four accents to step 400.
        LabelColors lightLabel = new LabelColors(Palette.neutral1700, Palette.neutral1300, Palette.neutral1000, Palette.neutral800, Palette.neutral700, Palette.thirdScale500, Palette.secondScale500, Palette.fourthScale600, Palette.sixthScale600, lightLabelOn);
        BgStaticColors lightBgStatic = new BgStaticColors(Palette.neutral100, Palette.neutral1900);
        // Takes neutral200, neutral100 and neutral1900 plus the static pair. The static pair is
        // identical in both schemes, while the dark background swaps to neutral1800, neutral1600
        // and neutral100.
        BackgroundColors lightBackground = new BackgroundColors(Palette.neutral200, Palette.neutral100, Palette.neutral1900, lightBgStatic);
        // The two light surface levels differ: this one uses neutral100, neutral200 and
        // neutral100, while the second uses neutral1700, neutral1500 and neutral1300.
        SurfaceOnLevelColors lightSurfaceFirst = new SurfaceOnLevelColors(Palette.neutral100, Palette.neutral200, Palette.neutral100);
        SurfaceOnLevelColors lightSurfaceSecond = new SurfaceOnLevelColors(Palette.neutral1700, Palette.neutral1500, Palette.neutral1300);
        SurfaceColors lightSurface = new SurfaceColors(new SurfaceOnColors(lightSurfaceFirst, lightSurfaceSecond));
        // Built by M_2.b from neutral1900 with 0.6F. The dark half makes the same call, so both
        // schemes hold equal transparent values.
        TransparentColors lightTransparent = new TransparentColors(M_2.b(Palette.neutral1900, 0.6F));
        // Seven border colors: two neutrals, then five scale colors at step 500. The dark version
        // uses neutral1100 and neutral1300 and moves the five scale colors to step 400.
        BorderColors lightBorder = new BorderColors(Palette.neutral400, Palette.neutral300, Palette.secondScale500, Palette.thirdScale500, Palette.firstScale500, Palette.fourthScale500, Palette.sixthScale500);
        // In each of the four action groups, the fourth value is M_2.b applied to that group's own
        // first color with 0.4F. Changing a group's first color therefore means changing its
        // fourth argument as well. The second group mixes the fourth and sixth scales.
        ActionColors lightAction = new ActionColors(
                new ActionStateColors(Palette.firstScale400, Palette.firstScale500, Palette.firstScale600, M_2.b(Palette.firstScale400, 0.4F)),
                new ActionStateColors(Palette.fourthScale500, Palette.sixthScale500, Palette.sixthScale600, M_2.b(Palette.fourthScale500, 0.4F)),
                new ActionStateColors(Palette.neutral400, Palette.neutral500, Palette.neutral600, M_2.b(Palette.neutral400, 0.4F)),
                new ActionStateColors(Palette.secondScale500, Palette.secondScale400, Palette.secondScale600, M_2.b(Palette.secondScale500, 0.4F)));
        // Ten groups of five, ordered first to eighth scale, then neutral, then tenth. Most light
        // groups use steps 500, 100, 600, 200 and 700. The first group instead ends with 800, 200,
        // 900, the sixth ends with 800, and the neutral group uses 1000, 400, 1100, 600, 1300.
        DecorativeColors lightDecorative = new DecorativeColors(
                new DecorativeColors2(Palette.firstScale500, Palette.firstScale100, Palette.firstScale800, Palette.firstScale200, Palette.firstScale900),
                new DecorativeColors2(Palette.secondScale500, Palette.secondScale100, Palette.secondScale600, Palette.secondScale200, Palette.secondScale700),
                new DecorativeColors2(Palette.thirdScale500, Palette.thirdScale100, Palette.thirdScale600, Palette.thirdScale200, Palette.thirdScale700),
                new DecorativeColors2(Palette.fourthScale500, Palette.fourthScale100, Palette.fourthScale600, Palette.fourthScale200, Palette.fourthScale700),
                new DecorativeColors2(Palette.fifthScale500, Palette.fifthScale100, Palette.fifthScale600, Palette.fifthScale200, Palette.fifthScale700),
                new DecorativeColors2(Palette.sixthScale500, Palette.sixthScale100, Palette.sixthScale600, Palette.sixthScale200, Palette.sixthScale800),
                new DecorativeColors2(Palette.seventhScale500, Palette.seventhScale100, Palette.seventhScale600, Palette.seventhScale200, Palette.seventhScale700),
                new DecorativeColors2(Palette.eighthScale500, Palette.eighthScale100, Palette.eighthScale600, Palette.eighthScale200, Palette.eighthScale700),
                new DecorativeColors2(Palette.neutral1000, Palette.neutral400, Palette.neutral1100, Palette.neutral600, Palette.neutral1300),
                new DecorativeColors2(Palette.tenthScale500, Palette.tenthScale100, Palette.tenthScale600, Palette.tenthScale200, Palette.tenthScale700));
        // Assigned only after every light group exists. The dark groups below are built as new
        // objects, so none is shared with this scheme even where the values match.
        LightColors = new MainColors(lightBrand, lightLabel, lightBackground, lightSurface, lightTransparent, lightBorder, lightAction, lightDecorative);

        BrandMainColors darkBrandMain = new BrandMainColors(Palette.firstScale500, Palette.neutral1900);
        BrandServiceColors darkBrandService = new BrandServiceColors(Palette.firstScale400, Palette.fifthScale500, Palette.tenthScale500, Palette.fourthScale500, Palette.sixthScale500);
        BrandAccentColors darkBrandAccent = new BrandAccentColors(f_2.f(4280508291L), f_2.f(4285644730L));
        BrandColors darkBrand = new BrandColors(darkBrandMain, darkBrandService, darkBrandAccent);
        LabelOnColors darkLabelOn = new LabelOnColors(Palette.neutral100, Palette.neutral1700, Palette.neutral300, Palette.neutral300, Palette.neutral1700, Palette.neutral900);
        LabelColors darkLabel = new LabelColors(Palette.neutral300, Palette.neutral600, Palette.neutral800, Palette.neutral1000, Palette.neutral1100, Palette.thirdScale400, Palette.secondScale400, Palette.fourthScale400, Palette.sixthScale400, darkLabelOn);
        BgStaticColors darkBgStatic = new BgStaticColors(Palette.neutral100, Palette.neutral1900);
        BackgroundColors darkBackground = new BackgroundColors(Palette.neutral1800, Palette.neutral1600, Palette.neutral100, darkBgStatic);
        // Both dark surface levels get the same three neutrals, equal to the light second level,
        // so SurfaceOnColors receives two equal groups here.
        SurfaceOnLevelColors darkSurfaceFirst = new SurfaceOnLevelColors(Palette.neutral1700, Palette.neutral1500, Palette.neutral1300);
        SurfaceOnLevelColors darkSurfaceSecond = new SurfaceOnLevelColors(Palette.neutral1700, Palette.neutral1500, Palette.neutral1300);
        SurfaceColors darkSurface = new SurfaceColors(new SurfaceOnColors(darkSurfaceFirst, darkSurfaceSecond));
        TransparentColors darkTransparent = new TransparentColors(M_2.b(Palette.neutral1900, 0.6F));
        BorderColors darkBorder = new BorderColors(Palette.neutral1100, Palette.neutral1300, Palette.secondScale400, Palette.thirdScale400, Palette.firstScale400, Palette.fourthScale400, Palette.sixthScale400);
        // Dark action groups shift most steps one place up the scale: for example, the first group
        // goes from 400, 500, 600 to 500, 600, 700. The neutral group runs downward from
        // neutral1300 to neutral1000.
        ActionColors darkAction = new ActionColors(
                new ActionStateColors(Palette.firstScale500, Palette.firstScale600, Palette.firstScale700, M_2.b(Palette.firstScale500, 0.4F)),
                new ActionStateColors(Palette.fourthScale500, Palette.sixthScale600, Palette.sixthScale700, M_2.b(Palette.fourthScale500, 0.4F)),
                new ActionStateColors(Palette.neutral1300, Palette.neutral1100, Palette.neutral1000, M_2.b(Palette.neutral1300, 0.4F)),
                new ActionStateColors(Palette.secondScale400, Palette.secondScale500, Palette.secondScale600, M_2.b(Palette.secondScale400, 0.4F)));
        // Most dark groups use steps 600, 900, 400, 800 and 300. The first group keeps 500 as its
        // base, the first and sixth use 1000 and 900 in slots two and four, and the tenth uses 800
        // and 700 there.
        DecorativeColors darkDecorative = new DecorativeColors(
                new DecorativeColors2(Palette.firstScale500, Palette.firstScale1000, Palette.firstScale400, Palette.firstScale900, Palette.firstScale300),
                new DecorativeColors2(Palette.secondScale600, Palette.secondScale900, Palette.secondScale400, Palette.secondScale800, Palette.secondScale300),
                new DecorativeColors2(Palette.thirdScale600, Palette.thirdScale900, Palette.thirdScale400, Palette.thirdScale800, Palette.thirdScale300),
                new DecorativeColors2(Palette.fourthScale600, Palette.fourthScale900, Palette.fourthScale400, Palette.fourthScale800, Palette.fourthScale300),
                new DecorativeColors2(Palette.fifthScale600, Palette.fifthScale900, Palette.fifthScale400, Palette.fifthScale800, Palette.fifthScale300),
                new DecorativeColors2(Palette.sixthScale600, Palette.sixthScale1000, Palette.sixthScale400, Palette.sixthScale900, Palette.sixthScale300),
                new DecorativeColors2(Palette.seventhScale600, Palette.seventhScale900, Palette.seventhScale400, Palette.seventhScale800, Palette.seventhScale300),
                new DecorativeColors2(Palette.eighthScale600, Palette.eighthScale900, Palette.eighthScale400, Palette.eighthScale800, Palette.eighthScale300),
                new DecorativeColors2(Palette.neutral1000, Palette.neutral1400, Palette.neutral600, Palette.neutral1200, Palette.neutral400),
                new DecorativeColors2(Palette.tenthScale600, Palette.tenthScale800, Palette.tenthScale400, Palette.tenthScale700, Palette.tenthScale300));
        // Assigned last, so both schemes are in place only once the whole static block has run.
        DarkColors = new MainColors(darkBrand, darkLabel, darkBackground, darkSurface, darkTransparent, darkBorder, darkAction, darkDecorative);
    }
}
