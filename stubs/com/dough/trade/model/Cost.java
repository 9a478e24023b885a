// Stand-in for the maker's com.dough.trade.model.Cost: a parameter type only.
package com.dough.trade.model;

public interface Cost {
}
