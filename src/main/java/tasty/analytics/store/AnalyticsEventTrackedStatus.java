/*
 * Three-way tracked answer; AnalyticsManagerStore itself only ever returns TRUE or FALSE.
 */
package tasty.analytics.store;

public enum AnalyticsEventTrackedStatus {
    TRUE,
    FALSE,
    NO_OP
}
