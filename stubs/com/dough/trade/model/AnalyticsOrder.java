// Stand-in for the maker's com.dough.trade.model.AnalyticsOrder: implemented by a placed order's
// RequestState.
package com.dough.trade.model;

public interface AnalyticsOrder {
    String getAnalyticsOrderId();
}
