/*
 * Fixed analytics identifiers for tab bar buttons, each constant carrying the string that
 * getIdentifier returns.
 */
package tasty.analytics;

public enum TabBarViewIdentifier implements ViewIdentifier {
    WATCHLIST_TAB("TabBar:watchlist-tab.button"),
    POSITIONS_TAB("TabBar:positions-tab.button"),
    TRADE_TAB("TabBar:trade-tab.button"),
    ACTIVITY_TAB("TabBar:activity-tab.button"),
    TASTYLIVE_TAB("TabBar:tastylive-tab.button"),
    CHART_TAB("TabBar:chart-tab.button"),
    DASHBOARD_TAB("TabBar:dashboard-tab.button"),
    SETTINGS_TAB("TabBar:settings-tab.button"),
    MORE_TAB("TabBar:more-tab.button"),
    TASTYFX("TabBar:tastyfx-tab.button"),
    PREDICT_TAB("TabBar:predict-tab.button");

    /**
     * Each value has the form "TabBar:" plus the tab name plus ".button"; TASTYFX follows this
     * form even though its constant name lacks the _TAB suffix.
     */
    private final String identifier;

    TabBarViewIdentifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }
}
