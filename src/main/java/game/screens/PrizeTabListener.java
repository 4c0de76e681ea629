package game.screens;

import app.analytics8.Event;
import app.collections3.AnalyticsParams;
import app.game.play.GamePlayViewModel;
import app.screens3.ScreenNavigator;
import com.google.android.material.tabs.TabLayout;
import kotlin.Lazy;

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
      AnalyticsParams analyticsParams = AnalyticsParams.INSTANCE;
      // The view model is resolved from its Lazy only when a tab is selected.
      Object viewModelLazy = gameTabsFragment.gamePlayViewModel;
      // Position 0 logs game_prizes_list. A null tab or any other position logs game_my_prizes.
      if (tab != null && tab.getPosition() == 0) {
         GamePlayViewModel viewModel = (GamePlayViewModel)((Lazy)viewModelLazy).getValue();
         ((ScreenNavigator)viewModel.analytics).trackEvent(new Event("game_prizes_list", analyticsParams));
      } else {
         GamePlayViewModel viewModel = (GamePlayViewModel)((Lazy)viewModelLazy).getValue();
         ((ScreenNavigator)viewModel.analytics).trackEvent(new Event("game_my_prizes", analyticsParams));
      }

   }

   @Override
   public final void onTabUnselected(TabLayout.Tab tab) {
   }
}
