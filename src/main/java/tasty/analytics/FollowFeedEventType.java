/*
 * Single event type for duplicating an order from the follow feed.
 */
package tasty.analytics;

public enum FollowFeedEventType implements AnalyticsEventType {
    DuplicateOrder;

    @Override
    public String context() {
        return "FollowFeedEventType";
    }
}
