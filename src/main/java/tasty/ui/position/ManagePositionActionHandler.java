/*
 * Contract for the actions that manage positions, each returning a RequestState for what it
 * starts. The lists name the positions acted on. The percent closes take a target, and the profit
 * forms add a Quantity per entry and, in the order-chain form, the realized gain and total cost.
 */
package tasty.ui.position;

import com.dough.trade.model.BelongsToAccount;
import com.dough.trade.model.Cost;
import com.dough.trade.model.OrderEntry;
import com.dough.trade.model.PositionEntry;
import com.dough.util.RequestState;

import java.util.List;
import java.util.Map;

import tasty.common.Percent;
import tasty.common.Quantity;

/**
 * The actions a user can pick to manage a position.
 */
public interface ManagePositionActionHandler {
    RequestState openOrderEntry(OrderEntry orderEntry, BelongsToAccount belongsToAccount);
    RequestState closePositionEntries(List<PositionEntry> entries);
    /**
     * Per the test, the analytics implementation logs the same CloseAtPercent event for this
     * method and for both profit closes.
     */
    RequestState closeAtPercent(Percent target, List<PositionEntry> positionEntries);
    RequestState closePositionEntriesAtProfit(Percent percent, List<PositionEntry> positionEntries, Map<PositionEntry, Quantity> preferredQuantities);
    RequestState closePositionEntriesAtProfitWithOrderChain(Percent percent, List<PositionEntry> positionEntries, Map<PositionEntry, Quantity> preferredQuantities, Cost realizedGain, Cost totalCost);
    RequestState startBracketOrder(PositionEntry positionEntry);
    /**
     * Overloads the single-entry form. A null argument needs a cast to choose between them, as the
     * test does.
     */
    RequestState startBracketOrder(List<PositionEntry> positionEntries);
    RequestState startRollFutures(PositionEntry positionEntry);
    RequestState quickRoll(PositionEntry positionEntry);
    RequestState quickRollEntries(List<PositionEntry> positionEntries);
    RequestState startConditionalOrder(List<PositionEntry> positionEntries);
}
