// Stand-in for the maker's com.dough.trade.model.OrderEntry: a parameter type only.
package com.dough.trade.model;

public interface OrderEntry {
}
