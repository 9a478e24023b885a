/*
 * Two-method contract for sending one event and setting the user id; AnalyticsModule binds it to
 * SnowplowAnalyticsClient.
 */
package tasty.analytics;

public interface AnalyticsClient {
    void logEvent(AnalyticsEvent event);
    void setUserId(String externalId);
}
