/*
 * Single event type for a Plaid bank link, with State giving Linked or Failed.
 */
package tasty.analytics;

public enum PlaidLinkEventType implements AnalyticsEventType {
    RelationshipState;

    @Override
    public String context() {
        return "PlaidLinkEventType";
    }

    /**
     * Sent by name as state.
     */
    public enum State {
        Linked,
        Failed
    }
}
