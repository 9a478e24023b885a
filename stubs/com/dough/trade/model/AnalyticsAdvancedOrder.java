// Stand-in for the maker's com.dough.trade.model.AnalyticsAdvancedOrder: implemented by a placed
// advanced order's RequestState.
package com.dough.trade.model;

public interface AnalyticsAdvancedOrder {
    String getAdvancedOrderType();
}
