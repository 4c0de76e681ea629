package game.screens;

import com.google.android.material.tabs.TabLayout;
import my.beeline.hub.game.analytics.GamePrizesAnalytics;

public final class PrizeTabListener implements TabLayout.OnTabSelectedListener {
   public final GameTabsFragment fragment;

   public PrizeTabListener(GameTabsFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * Reselecting or unselecting a tab sends no analytics.
    */
   @Override
   public final void onTabReselected(TabLayout.Tab tab) {
   }

   @Override
   public final void onTabSelected(TabLayout.Tab tab) {
      GameTabsFragment gameTabsFragment = this.fragment;
      // The analytics is resolved from its Lazy only when a tab is selected.
      GamePrizesAnalytics analytics = gameTabsFragment.getService();
      // Position 0 logs game_prizes_list. A null tab or any other position logs game_my_prizes.
      if (tab != null && tab.getPosition() == 0) {
         analytics.gameListPrizesClick();
      } else {
         analytics.gameMyPrizesClick();
      }

   }

   @Override
   public final void onTabUnselected(TabLayout.Tab tab) {
   }
}
