/*
 * Turns each manage-position action into an analytics event and never performs the action itself.
 * Every handler method maps its action to one ManagePositionActionEventType, sends it through the
 * private log helper, and returns RequestState.success() without reading its arguments. Several
 * actions share one event type: the three close-at-profit variants all log CloseAtPercent, and
 * both bracket-order overloads log Bracket. The only state is the injected AnalyticsManager, so
 * calls can come in any order.
 */
package tasty.analytics;

import com.dough.trade.model.BelongsToAccount;
import com.dough.trade.model.Cost;
import com.dough.trade.model.OrderEntry;
import com.dough.trade.model.PositionEntry;
import com.dough.util.RequestState;

import dagger.Reusable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import tasty.common.Percent;
import tasty.common.Quantity;
import tasty.ui.position.ManagePositionActionHandler;

/**
 * Reusable lets the injector hand out a shared instance, which works because the only field is set
 * once in the constructor.
 */
@Reusable
public class AnalyticsManagePositionActionHandler implements ManagePositionActionHandler {
    private final AnalyticsManager analyticsManager;

    @Inject
    public AnalyticsManagePositionActionHandler(AnalyticsManager analyticsManager) {
        this.analyticsManager = analyticsManager;
    }

    @Override
    public RequestState openOrderEntry(OrderEntry orderEntry, BelongsToAccount belongsToAccount) {
        log(ManagePositionActionEventType.NewTrade);
        return RequestState.success();
    }

    @Override
    public RequestState closePositionEntries(List<PositionEntry> entries) {
        log(ManagePositionActionEventType.ClosePosition);
        return RequestState.success();
    }

    @Override
    public RequestState closeAtPercent(Percent target, List<PositionEntry> positionEntries) {
        log(ManagePositionActionEventType.CloseAtPercent);
        return RequestState.success();
    }

    @Override
    public RequestState closePositionEntriesAtProfit(Percent percent, List<PositionEntry> positionEntries, Map<PositionEntry, Quantity> preferredQuantities) {
        log(ManagePositionActionEventType.CloseAtPercent);
        return RequestState.success();
    }

    @Override
    public RequestState closePositionEntriesAtProfitWithOrderChain(Percent percent, List<PositionEntry> positionEntries, Map<PositionEntry, Quantity> preferredQuantities, Cost realizedGain, Cost totalCost) {
        log(ManagePositionActionEventType.CloseAtPercent);
        return RequestState.success();
    }

    @Override
    public RequestState startBracketOrder(PositionEntry positionEntry) {
        log(ManagePositionActionEventType.Bracket);
        return RequestState.success();
    }

    @Override
    public RequestState startBracketOrder(List<PositionEntry> positionEntries) {
        log(ManagePositionActionEventType.Bracket);
        return RequestState.success();
    }

    @Override
    public RequestState startRollFutures(PositionEntry positionEntry) {
        log(ManagePositionActionEventType.RollFutures);
        return RequestState.success();
    }

    @Override
    public RequestState quickRoll(PositionEntry positionEntry) {
        log(ManagePositionActionEventType.QuickRoll);
        return RequestState.success();
    }

    @Override
    public RequestState quickRollEntries(List<PositionEntry> positionEntries) {
        log(ManagePositionActionEventType.QuickRoll);
        return RequestState.success();
    }

    @Override
    public RequestState startConditionalOrder(List<PositionEntry> positionEntries) {
        log(ManagePositionActionEventType.ConditionalOrder);
        return RequestState.success();
    }

    /**
     * Wraps the type in an AnalyticsEvent with no metadata and forwards it to the manager, which
     * passes it to the client.
     */
    private void log(ManagePositionActionEventType event) {
        analyticsManager.logEvent(AnalyticsEvent.create(event));
    }
}
