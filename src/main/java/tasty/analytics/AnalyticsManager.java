/*
 * Builds AnalyticsEvent objects for app activity and hands each one to AnalyticsClient, the only
 * place events leave this class. The constructor registers listeners on the session's user
 * property and on login success, then pushes the current user's id at once so the client is tagged
 * even before any change fires. Order logging fills a metadata map first, and logOrderDetails then
 * adds the order id and the current account's external id. One-time events check
 * AnalyticsManagerStore, which keeps tracked flags under each type's full name and moves old
 * short-name entries over.
 */
package tasty.analytics;

import androidx.annotation.Nullable;

import com.dough.boule.BouleObject;
import com.dough.trade.model.AnalyticsAdvancedOrder;
import com.dough.trade.model.AnalyticsOrder;
import com.dough.tw.cashmanagement.ExternalTransaction;
import com.dough.tw.model.TwUser;
import com.dough.tw.net.AppTwSession;
import com.dough.tw.ui.manager.TwLoginManager;
import com.dough.util.RequestState;

import dagger.Reusable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import tasty.analytics.store.AnalyticsEventTrackedStatus;
import tasty.analytics.store.AnalyticsManagerStore;
import tasty.common.util.StringUtil;
import tasty.follow.model.PublicOrder;

@Reusable
public class AnalyticsManager extends BouleObject {

    /**
     * Keeps the persisted tracked flags that decide whether a one-time event still needs sending.
     */
    private final AnalyticsManagerStore analyticsManagerStore;
    private final AnalyticsClient analyticsClient;
    /**
     * Kept so logOrderDetails can read the current account when an order is logged.
     */
    private final AppTwSession appTwSession;

    @Inject
    public AnalyticsManager(AnalyticsClient analyticsClient, AppTwSession appTwSession, TwLoginManager twLoginManager, AnalyticsManagerStore analyticsManagerStore) {
        this.analyticsClient = analyticsClient;
        this.analyticsManagerStore = analyticsManagerStore;
        this.appTwSession = appTwSession;
        // Each user change re-tags the client; a null user is ignored by handleUserUpdate, so the
        // last id stays set.
        appTwSession.twUserProperty().addSimpleListener(user -> handleUserUpdate((TwUser) user));
        twLoginManager.isLoginSuccessProperty().addBooleanListener(this::handleLoginEvent);
        // Called after both listeners are registered so a user already present when the manager is
        // built is not missed.
        handleUserUpdate(appTwSession.getTwUser());
    }

    public void logEvent(AnalyticsEventType analyticsEventType) {
        logEvent(AnalyticsEvent.create(analyticsEventType));
    }

    public void logEvent(AnalyticsEvent analyticsEvent) {
        analyticsClient.logEvent(analyticsEvent);
    }

    public void logFollowFeedDuplicateOrder(PublicOrder order) {
        Map<String, Object> metaData = new HashMap<>();
        // Integer.parseInt throws NumberFormatException if the trader id is not a decimal int, so
        // no event is sent then.
        metaData.put("follow_trader_id", Integer.parseInt(order.getTraderId()));
        metaData.put("underlier_symbol", order.getUnderlyingSymbol());
        metaData.put("strategy_name", order.getStrategy());
        logEvent(AnalyticsEvent.create(FollowFeedEventType.DuplicateOrder, metaData));
    }

    public void logActiveTraderOrderPlaced(final long orderId, boolean oneClickOn) {
        Map<String, Object> metaData = new HashMap<>();
        metaData.put("trade_mode", "active_v1");
        metaData.put("one_click_trading_preference", oneClickOn);
        // HashMap accepts null values, so the key is present with a null value rather than left
        // out.
        metaData.put("advanced_order_type", null);
        logOrderDetails(metaData, orderId);
    }

    public void logOrderPlaced(final String mode, final RequestState requestState) {
        // A request that is not an AnalyticsOrder, or has no order id, yields null and nothing is
        // logged.
        final Long orderId = extractOrderId(requestState);
        if (null == orderId) {
            return;
        }

        Map<String, Object> metaData = new HashMap<>();
        metaData.put("trade_mode", StringUtil.toLowerCase(mode));
        // Null unless the request state also carries an advanced order type.
        metaData.put("advanced_order_type", determineAdvancedOrderType(requestState));

        logOrderDetails(metaData, orderId);
    }

    /**
     * Callers fill mode-specific keys first; this adds the shared order keys and sends
     * OrderPlaced. getCurrentAccount() is dereferenced directly, so an account must be selected.
     */
    private void logOrderDetails(final Map<String, Object> metaData, final long orderId) {
        metaData.put("order_id", orderId);
        metaData.put("external_account_id", appTwSession.getCurrentAccount().getExternalId());
        metaData.put("side_filter_preference", null);

        logEvent(AnalyticsEvent.create(OrderEventType.OrderPlaced, metaData));
    }

    public void logScreenDidAppear(String screenName) {
        logEvent(AnalyticsEvent.create(ScreenEventType.DidAppear).put("screen_name", screenName));
    }

    public void logScreenDidAppear(String screenName, String version) {
        logEvent(AnalyticsEvent.create(ScreenEventType.DidAppear).put("screen_name", screenName).put("version", version));
    }

    public void logTradeEvent(final TradeEventType tradeEventType, final String version) {
        logEvent(AnalyticsEvent.create(tradeEventType).put("version", version));
    }

    /**
     * Logs the trade mode as the name of a screen.
     */
    public void logTradeMode(final String tradeMode) {
        // For example "Active" goes through StringUtil.toLowerCase and is logged as a DidAppear
        // event named "trade_mode_" plus that result.
        logScreenDidAppear("trade_mode_" + StringUtil.toLowerCase(tradeMode));
    }

    public void logCallToActionClicked(CallToActionEventType.Action action) {
        logEvent(AnalyticsEvent.create(CallToActionEventType.Clicked).put("action_name", action.name()));
    }

    public void logAppLifecycleState(AppLifecycleEventType.State appState) {
        logEvent(AnalyticsEvent.create(AppLifecycleEventType.LifecycleState).put("application_state", appState.name()));
    }

    /**
     * Sends the event at most once per stored flag; see needsToLogOneTimeEvent.
     */
    public void logOneTimeEvent(AnalyticsEventType analyticsEventType) {
        if(needsToLogOneTimeEvent(analyticsEventType)) {
            logEvent(analyticsEventType);
        }
    }

    public void logTransactionEvent(String accountId,
                                     String errorReason,
                                     ExternalTransaction transaction,
                                     MoneyMovementEventType eventType)
    {
        Map<String, Object> data = new HashMap<>();
        data.put("external_account_id", accountId);
        data.put("transaction_type", transaction.getTransferMethod().getDisplayName());
        data.put("transaction_direction",  transaction.getTransferDirection().getDisplayName());
        // The amount is sent as a double, so a decimal amount may lose precision in the event.
        data.put("transaction_amount", transaction.getAmount().doubleValue());
        data.put("transaction_institution", transaction.getAchRelationship().getExternalInstitution().getInstitutionType());
        // The failure reason is added only for Failed and the transaction id only for Completed;
        // other event types carry neither key.
        if (eventType == MoneyMovementEventType.Failed) {
            data.put("failure_reason", errorReason);
        }
        if (eventType == MoneyMovementEventType.Completed) {
            // parseInt throws on a non-numeric id, which stops the Completed event from being
            // sent.
            data.put("transaction_id", Integer.parseInt(transaction.getId()));
        }

        logEvent(AnalyticsEvent.create(eventType, data));
    }

    public static final String FEEDBACK_EMAIL = "feedback@support.example";
    public static final String FEEDBACK_EMAIL_SUBJECT = "What can we do to improve the app?";

    public void logPlaidLinkEvent(String externalAccountId,
                                  @Nullable String institutionName,
                                  @Nullable String errorMessage,
                                  PlaidLinkEventType.State state)
    {
        Map<String, Object> data = new HashMap<>();
        data.put("external_account_id", externalAccountId);
        data.put("state", state.name());
        // Both nullable values go into the map as is, so a missing institution or error is sent as
        // a null value.
        data.put("institution_name", institutionName);
        data.put("error_message", errorMessage);

        logEvent(AnalyticsEvent.create(PlaidLinkEventType.RelationshipState, data));
    }

    /**
     * The client keeps the user's external id; with a null user the earlier id is not cleared.
     */
    private void handleUserUpdate(TwUser twUser) {
        if (twUser == null) {
            return;
        }

        analyticsClient.setUserId(twUser.getExternalId());
    }

    /**
     * A true value sends Login every time and FirstLogin at most once; a false value logs nothing.
     */
    private void handleLoginEvent(boolean loginStatus) {
        if (loginStatus) {
            logEvent(SessionEventType.Login);
            logOneTimeEvent(SessionEventType.FirstLogin);
        }
    }


    /**
     * Decides whether to send and records the flag in one step. Trace: an old store holding the
     * short name as TRUE returns false after moving the flag to the full name; the next call sees
     * the full name TRUE and returns false; a fresh store returns FALSE, writes the full name and
     * returns true; NO_OP returns false and writes nothing.
     */
    private boolean needsToLogOneTimeEvent(AnalyticsEventType eventType) {
        // events stored under their short name are migrated to the full name
        if(wasTrackedBefore(eventType)) {
            analyticsManagerStore.trackEvent(eventType.fullName());
            return false;
        }

        AnalyticsEventTrackedStatus status = analyticsManagerStore.isEventTracked(eventType.fullName());
        switch (status) {
            case TRUE:
                return false;
            case FALSE:
                analyticsManagerStore.trackEvent(eventType.fullName());
                return true;
            case NO_OP:
            default:
                return false;
        }
    }

    /**
     * Removes the short-name flag when it is found, so the migration runs only once for each type.
     */
    private boolean wasTrackedBefore(AnalyticsEventType eventType) {
        AnalyticsEventTrackedStatus status = analyticsManagerStore.isEventTracked(eventType.name());
        switch (status) {
            case TRUE:
                analyticsManagerStore.removeEvent(eventType.name());
                return true;
            case FALSE:
            case NO_OP:
            default:
                return false;
        }
    }

    /**
     * Reads the type only from a state that implements AnalyticsAdvancedOrder; any other state,
     * and null, gives null.
     */
    @Nullable
    private static String determineAdvancedOrderType(@Nullable final RequestState requestState) {
        if (requestState instanceof AnalyticsAdvancedOrder) {
            return ((AnalyticsAdvancedOrder) requestState).getAdvancedOrderType();
        }
        return null;
    }

    /**
     * instanceof is false for null, so a null request state gives null without a check.
     */
    @Nullable
    private static Long extractOrderId(@Nullable final RequestState requestState) {
        if (requestState instanceof AnalyticsOrder) {
            final String analyticsOrderId = ((AnalyticsOrder) requestState).getAnalyticsOrderId();
            // Long.parseLong throws NumberFormatException on a non-numeric id instead of returning
            // null.
            return analyticsOrderId != null ? Long.parseLong(analyticsOrderId) : null;
        }
        return null;
    }
}
