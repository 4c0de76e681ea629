package syritro.recommendations;

/**
 * Screen actions for recommendations; SyriTroRecommendationsViewModel implements them.
 */
public interface RecommendationsActions {
    void onBack();

    void openChat();

    void startFix();
}
