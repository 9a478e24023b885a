/*
 * Gives stable string identifiers to controls on the settings screens, grouped into one nested
 * enum per screen. Each nested enum implements ViewIdentifier and returns the string passed to its
 * constant's constructor. Every identifier except the Referrals one has the form
 * "Screen:element.kind", where kind is button, textfield or label. Trade settings hold a further
 * TradeDefaults namespace for the order-default screens.
 */
package tasty.analytics;

/**
 * The outer enum only groups the nested ones; callers reach them as SettingsViewIdentifier.General
 * and so on.
 */
public enum SettingsViewIdentifier {
    /**
     * The single constant exists only because an enum needs at least one; it carries no
     * identifier.
     */
    $;

    /**
     * Identifiers for the general settings screen, all prefixed "GeneralSettings:".
     */
    public static enum General implements ViewIdentifier {
        BIOMETRICS_BUTTON("GeneralSettings:biometrics.button"),
        LOGOUT_TIMEOUT_BUTTON("GeneralSettings:logout-timeout.button"),
        DISPLAY_NEWYORK_TIME_BUTTON("GeneralSettings:display-newyork-time.button"),
        OS_THEME_BUTTON("GeneralSettings:os-theme.button"),
        LIGHT_THEME_BUTTON("GeneralSettings:light-theme.button"),
        DARK_THEME_BUTTON("GeneralSettings:dark-theme.button");

        /**
         * Set once by the constructor and returned unchanged by getIdentifier.
         */
        private final String identifier;

        General(String identifier) {
            this.identifier = identifier;
        }

        @Override
        public String getIdentifier() {
            return identifier;
        }
    }

    /**
     * Identifiers for the account settings screen, prefixed "AccountSettings:"; the beta-weighting
     * entry is a text field, the rest are buttons.
     */
    public static enum Account implements ViewIdentifier {
        PRIVACY_MODE_BUTTON("AccountSettings:privacy-mode.button"),
        RESET_TO_SPY_BUTTON("AccountSettings:reset-to-spy.button"),
        BETA_WEIGHTING_SYMBOL_TEXTFIELD("AccountSettings:beta-weighting-symbol.textfield"),
        ETF_EQUIVALENT_DELTA_BUTTON("AccountSettings:etf-equivalent-delta.button");

        private final String identifier;

        Account(String identifier) {
            this.identifier = identifier;
        }

        @Override
        public String getIdentifier() {
            return identifier;
        }
    }

    /**
     * Identifiers for the trade settings screen, prefixed "TradeSettings:", with the order-default
     * screens nested below.
     */
    public static enum Trade implements ViewIdentifier {
        SHOW_POSITIONS_BUTTON("TradeSettings:show-positions.button"),
        SHOW_WORKING_ORDERS_BUTTON("TradeSettings:show-working-orders.button"),
        PRICE_RANGE_OVERLAY_BUTTON("TradeSettings:price-range-overlay.button"),
        GENERAL_ORDER_DEFAULTS_BUTTON("TradeSettings:general-order-defaults.button"),
        STOCK_ORDERS_BUTTON("TradeSettings:stock-orders.button"),
        OPTIONS_ORDERS_BUTTON("TradeSettings:options-orders.button"),
        FUTURES_ORDERS_BUTTON("TradeSettings:futures-orders.button");

        private final String identifier;

        Trade(String identifier) {
            this.identifier = identifier;
        }

        @Override
        public String getIdentifier() {
            return identifier;
        }

        /**
         * A namespace like the outer enum, so the order-default screens are reached as
         * Trade.TradeDefaults.GeneralOrder and so on.
         */
        public static enum TradeDefaults {
            /**
             * The sole constant has no identifier and exists only so the enum has a value.
             */
            $;

            /**
             * Identifiers for the general order defaults screen, prefixed "GeneralOrderSettings:";
             * every one is a button.
             */
            public enum GeneralOrder implements ViewIdentifier {
                SINGLE_LEG_DEFAULT_PRICE_BUTTON("GeneralOrderSettings:single-leg-default-price.button"),
                ORDER_TYPE_BUTTON("GeneralOrderSettings:order-type.button"),
                TIME_IN_FORCE_BUTTON("GeneralOrderSettings:time-in-force.button"),
                BRACKET_ORDER_TIME_IN_FORCE_BUTTON("GeneralOrderSettings:bracket-order-time-in-force.button"),
                TRADING_SESSION_BUTTON("GeneralOrderSettings:trading-session.button"),
                DELAY_TIME_BUTTON("GeneralOrderSettings:delay-time.button"),
                IGNORE_POSITION_SIZE_BUTTON("GeneralOrderSettings:ignore-position-size.button"),
                DUPLICATE_TRADE_BUTTON("GeneralOrderSettings:duplicate-trade.button"),
                FUTURES_NOTIONOL_MULTIPLIER_BUTTON("GeneralOrderSettings:futures-notionol-multiplier.button");

                private final String identifier;

                GeneralOrder(String identifier) {
                    this.identifier = identifier;
                }

                @Override
                public String getIdentifier() {
                    return identifier;
                }
            }

            /**
             * Identifiers for the stock order defaults screen, prefixed "StockOrderSettings:".
             * Several strings drop words that the constant names hold, so look them up by value
             * and do not derive them from the name.
             */
            public enum StockOrder implements ViewIdentifier {
                DEFAULT_QUANTITY_TEXTFIELD("StockOrderSettings:default-quantity.textfield"),
                DEFAULT_QUANTITY_INCREMENT_BUTTON("StockOrderSettings:default-quantity-increment.button"),
                DEFAULT_QUANTITY_DECREMENT_BUTTON("StockOrderSettings:default-quantity-decrement.button"),
                QUANTITY_INCREMENT_TEXTFIELD("StockOrderSettings:quantity-increment.textfield"),
                /**
                 * The string is "quantity-increment.button", not one built from the constant name,
                 * and differs from the text field's ".textfield" suffix.
                 */
                QUANTITY_INCREMENT_INCREMENT_BUTTON("StockOrderSettings:quantity-increment.button"),
                QUANTITY_INCREMENT_DECREMENT_BUTTON("StockOrderSettings:quantity-decrement.button"),
                MAXIMUM_ORDER_QUANTITY_BUTTON("StockOrderSettings:maximum-order-quantity.button"),
                BRACKET_ORDER_PROFIT_TARGET_TEXTFIELD("StockOrderSettings:bracket-order-profit-target.textfield"),
                /**
                 * The profit-target buttons leave out "bracket-order", while the stop-loss buttons
                 * below keep it.
                 */
                BRACKET_ORDER_PROFIT_TARGET_INCREMENT_BUTTON("StockOrderSettings:profit-target-increment.button"),
                BRACKET_ORDER_PROFIT_TARGET_DECREMENT_BUTTON("StockOrderSettings:profit-target-decrement.button"),
                BRACKET_ORDER_STOP_LOSS_TEXTFIELD("StockOrderSettings:bracket-order-stop-loss.textfield"),
                BRACKET_ORDER_STOP_LOSS_INCREMENT_BUTTON("StockOrderSettings:bracket-order-stop-loss-increment.button"),
                BRACKET_ORDER_STOP_LOSS_DECREMENT_BUTTON("StockOrderSettings:bracket-order-stop-loss-decrement.button");

                private final String identifier;

                StockOrder(String identifier) {
                    this.identifier = identifier;
                }

                @Override
                public String getIdentifier() {
                    return identifier;
                }
            }

            /**
             * Identifiers for the options order defaults screen, prefixed "OptionsOrderSettings:";
             * the element names follow the stock screen except for the stop-loss entries.
             */
            public enum OptionsOrder implements ViewIdentifier {
                DEFAULT_QUANTITY_TEXTFIELD("OptionsOrderSettings:default-quantity.textfield"),
                DEFAULT_QUANTITY_INCREMENT_BUTTON("OptionsOrderSettings:default-quantity-increment.button"),
                DEFAULT_QUANTITY_DECREMENT_BUTTON("OptionsOrderSettings:default-quantity-decrement.button"),
                QUANTITY_INCREMENT_TEXTFIELD("OptionsOrderSettings:quantity-increment.textfield"),
                QUANTITY_INCREMENT_INCREMENT_BUTTON("OptionsOrderSettings:quantity-increment.button"),
                QUANTITY_INCREMENT_DECREMENT_BUTTON("OptionsOrderSettings:quantity-decrement.button"),
                MAXIMUM_ORDER_QUANTITY_BUTTON("OptionsOrderSettings:maximum-order-quantity.button"),
                BRACKET_ORDER_PROFIT_TARGET_TEXTFIELD("OptionsOrderSettings:bracket-order-profit-target.textfield"),
                BRACKET_ORDER_PROFIT_TARGET_INCREMENT_BUTTON("OptionsOrderSettings:profit-target-increment.button"),
                BRACKET_ORDER_PROFIT_TARGET_DECREMENT_BUTTON("OptionsOrderSettings:profit-target-decrement.button"),
                /**
                 * Unlike the stock and futures screens, all three stop-loss identifiers here leave
                 * out "bracket-order".
                 */
                BRACKET_ORDER_STOP_LOSS_TEXTFIELD("OptionsOrderSettings:stop-loss.textfield"),
                BRACKET_ORDER_STOP_LOSS_INCREMENT_BUTTON("OptionsOrderSettings:stop-loss-increment.button"),
                BRACKET_ORDER_STOP_LOSS_DECREMENT_BUTTON("OptionsOrderSettings:stop-loss-decrement.button");

                private final String identifier;

                OptionsOrder(String identifier) {
                    this.identifier = identifier;
                }

                @Override
                public String getIdentifier() {
                    return identifier;
                }
            }

            /**
             * Identifiers for the futures order defaults screen, prefixed "FuturesOrderSettings:".
             */
            public enum FuturesOrder implements ViewIdentifier {
                DEFAULT_QUANTITY_TEXTFIELD("FuturesOrderSettings:default-quantity.textfield"),
                DEFAULT_QUANTITY_INCREMENT_BUTTON("FuturesOrderSettings:default-quantity-increment.button"),
                DEFAULT_QUANTITY_DECREMENT_BUTTON("FuturesOrderSettings:default-quantity-decrement.button"),
                QUANTITY_INCREMENT_TEXTFIELD("FuturesOrderSettings:quantity-increment.textfield"),
                QUANTITY_INCREMENT_INCREMENT_BUTTON("FuturesOrderSettings:quantity-increment.button"),
                QUANTITY_INCREMENT_DECREMENT_BUTTON("FuturesOrderSettings:quantity-decrement.button"),
                MAXIMUM_ORDER_QUANTITY_BUTTON("FuturesOrderSettings:maximum-order-quantity.button"),
                BRACKET_ORDER_PROFIT_TARGET_TEXTFIELD("FuturesOrderSettings:bracket-order-profit-target.textfield"),
                BRACKET_ORDER_PROFIT_TARGET_INCREMENT_BUTTON("FuturesOrderSettings:profit-target-increment.button"),
                BRACKET_ORDER_PROFIT_TARGET_DECREMENT_BUTTON("FuturesOrderSettings:profit-target-decrement.button"),
                /**
                 * The stop-loss text field keeps "bracket-order" while its increment and decrement
                 * buttons leave it out.
                 */
                BRACKET_ORDER_STOP_LOSS_TEXTFIELD("FuturesOrderSettings:bracket-order-stop-loss.textfield"),
                BRACKET_ORDER_STOP_LOSS_INCREMENT_BUTTON("FuturesOrderSettings:stop-loss-increment.button"),
                BRACKET_ORDER_STOP_LOSS_DECREMENT_BUTTON("FuturesOrderSettings:stop-loss-decrement.button");

                private final String identifier;

                FuturesOrder(String identifier) {
                    this.identifier = identifier;
                }

                @Override
                public String getIdentifier() {
                    return identifier;
                }
            }
        }
    }

    /**
     * Identifiers for the chart settings screen, prefixed "ChartSettings:"; all three are buttons.
     */
    public static enum Chart implements ViewIdentifier {
        SIMPLIFIED_CHART_CONTROLS_BUTTON("ChartSettings:simplified-chart-controls.button"),
        DEFAULT_TIMEFRAME_BUTTON("ChartSettings:default-timeframe.button"),
        DEFAULT_INTERVAL_BUTTON("ChartSettings:default-interval.button");

        private final String identifier;

        Chart(String identifier) {
            this.identifier = identifier;
        }

        @Override
        public String getIdentifier() {
            return identifier;
        }
    }

    /**
     * Identifiers for the notification settings screen, prefixed "NotificationSettings:"; the
     * sound entry is a label and the rest are buttons.
     */
    public static enum Notification implements ViewIdentifier {
        ENABLE_PUSH_NOTIFICATIONS_BUTTON("NotificationSettings:enable-push-notifications.button"),
        ENABLE_SOUNDS_BUTTON("NotificationSettings:enable-sounds.button"),
        SOUND_LABEL("NotificationSettings:sound.label"),
        MARKET_OPEN_BUTTON("NotificationSettings:market-open.button"),
        MARKET_CLOSE_BUTTON("NotificationSettings:market-close.button"),
        ORDER_FILLED_BUTTON("NotificationSettings:order-filled.button"),
        QUOTE_ALERT_BUTTON("NotificationSettings:quote-alert.button");

        private final String identifier;

        Notification(String identifier) {
            this.identifier = identifier;
        }

        @Override
        public String getIdentifier() {
            return identifier;
        }
    }

    /**
     * Identifiers for the about screen, prefixed "AboutSettings:"; the status and version entries
     * are labels, which are read and not pressed.
     */
    public static enum About implements ViewIdentifier {
        APP_CONNECTION_STATUS_LABEL("AboutSettings:app-connection-status.label"),
        MARKET_OPEN_STATUS_LABEL("AboutSettings:market-open-status.label"),
        QUOTE_CONNECTION_STATUS_LABEL("AboutSettings:quote-connection-status.label"),
        ATTRIBUTIONS_BUTTON("AboutSettings:attributions.button"),
        VERSION_LABEL("AboutSettings:version.label"),
        PRIVACY_POLICY_BUTTON("AboutSettings:privacy-policy.button");

        private final String identifier;

        About(String identifier) {
            this.identifier = identifier;
        }

        @Override
        public String getIdentifier() {
            return identifier;
        }
    }

    /**
     * The only group without the "Screen:element.kind" form: its identifier is the bare string
     * "referrals", so any lookup must match that value exactly.
     */
    public enum Referrals implements ViewIdentifier {
        REFERRALS_BUTTON("referrals");

        private final String identifier;

        Referrals(String identifier) {
            this.identifier = identifier;
        }

        @Override
        public String getIdentifier() {
            return identifier;
        }
    }
}
