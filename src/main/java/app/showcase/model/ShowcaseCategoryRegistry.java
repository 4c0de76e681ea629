/*
 * Holds one static lookup table from twelve upper-case category keys to ShowcaseSection values,
 * built with Kotlin's mapOf when the class is initialised.
 */
package app.showcase.model;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Several keys differ from their section name: SPORT_TRANSLATIONS gives SPORT, GAME gives GAMES,
 * MUSIC gives HITTER and CREDIT gives CREDITS. A key not in the table returns null from get.
 */
public final class ShowcaseCategoryRegistry {
    // Category keys mapped to the showcase sections they stand for.
    public static final Map<String, ShowcaseSection> categories = MapsKt.mapOf(new Pair<>("STORIES", ShowcaseSection.STORIES), new Pair<>("SERVICES", ShowcaseSection.SERVICES), new Pair<>("TOP_ACTIONS", ShowcaseSection.TOP_ACTIONS), new Pair<>("SPORT_TRANSLATIONS", ShowcaseSection.SPORT), new Pair<>("GAME", ShowcaseSection.GAMES), new Pair<>("SHOP", ShowcaseSection.SHOP), new Pair<>("NEWS", ShowcaseSection.NEWS), new Pair<>("MOVIES", ShowcaseSection.MOVIES), new Pair<>("CHANNELS", ShowcaseSection.CHANNELS), new Pair<>("REWARDS", ShowcaseSection.REWARDS), new Pair<>("MUSIC", ShowcaseSection.HITTER), new Pair<>("CREDIT", ShowcaseSection.CREDITS));
}
