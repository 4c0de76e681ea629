package game.screens;

import com.google.android.material.tabs.TabLayout;
import my.beeline.hub.game.analytics.GamePrizesAnalytics;
import org.koin.java.KoinJavaComponent;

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
      // The analytics is resolved only when a tab is selected: the game module's single instance,
      // the one the fragment's own lazy resolves.
      GamePrizesAnalytics analytics = KoinJavaComponent.get(GamePrizesAnalytics.class, null, null);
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
