package app.showcase.model;

import app.collections3.AnalyticsUtils;

import stdlib.Pair2;

/**
 * Maps server category keys to sections; some keys differ from section names, e.g. MUSIC to HITTER
 * and SPORT_TRANSLATIONS to SPORT.
 */
public final class ShowcaseCategoryRegistry {
    // Category keys mapped to the showcase sections they stand for.
    public static final Object categories = AnalyticsUtils.mapOf(new Pair2<>("STORIES", ShowcaseSection.STORIES), new Pair2<>("SERVICES", ShowcaseSection.SERVICES), new Pair2<>("TOP_ACTIONS", ShowcaseSection.TOP_ACTIONS), new Pair2<>("SPORT_TRANSLATIONS", ShowcaseSection.SPORT), new Pair2<>("GAME", ShowcaseSection.GAMES), new Pair2<>("SHOP", ShowcaseSection.SHOP), new Pair2<>("NEWS", ShowcaseSection.NEWS), new Pair2<>("MOVIES", ShowcaseSection.MOVIES), new Pair2<>("CHANNELS", ShowcaseSection.CHANNELS), new Pair2<>("REWARDS", ShowcaseSection.REWARDS), new Pair2<>("MUSIC", ShowcaseSection.HITTER), new Pair2<>("CREDIT", ShowcaseSection.CREDITS));
}
