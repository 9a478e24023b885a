// Stand-in for the maker's com.dough.boule.BouleObject: the base class of AnalyticsManager, of which nothing is called.
package com.dough.boule;

public class BouleObject {
}
