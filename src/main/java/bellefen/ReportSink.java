/*
 * Declares three callbacks that receive a start, progress or finish report for an action, all as
 * strings.
 */
package bellefen;

public interface ReportSink {
        void reportFinish(String actionType, String adId, String trackId, String reason, String debugId);
        void reportProgress(String actionType, String adId, String trackId, String reason, String position);
        void reportStart(String adId, String actionType, String debugId, String url, String someLong);
    }
