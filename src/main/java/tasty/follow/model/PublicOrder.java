/*
 * Immutable value holding a trader id, an underlying symbol and a strategy name, all as strings.
 */
package tasty.follow.model;

/**
 * An order that a followed trader placed, as the follow feed shows it.
 */
public class PublicOrder {

    /**
     * Stored as a string. The test shows "4521" sent as follow_trader_id, the Integer 4521.
     */
    private final String traderId;
    private final String underlyingSymbol;
    private final String strategy;

    public PublicOrder(String traderId, String underlyingSymbol, String strategy) {
        this.traderId = traderId;
        this.underlyingSymbol = underlyingSymbol;
        this.strategy = strategy;
    }

    public String getTraderId() {
        return traderId;
    }

    public String getUnderlyingSymbol() {
        return underlyingSymbol;
    }

    public String getStrategy() {
        return strategy;
    }
}
