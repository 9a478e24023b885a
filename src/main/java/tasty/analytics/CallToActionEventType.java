/*
 * Defines the event type for call-to-action clicks. Clicked is its only constant, and the nested
 * Action enum names which control was pressed.
 */
package tasty.analytics;

public enum CallToActionEventType implements AnalyticsEventType {

    Clicked;

    @Override
    public String context() {
        return "CallToActionEventType";
    }

    /**
     * AnalyticsManager sends Action.name() as the "action_name" value, so renaming a constant
     * changes the logged string.
     */
    public enum Action {
        EnableCrypto,
        TransferCrypto,
        BalanceOverviewDeposit,
        BalanceOverviewWithdraw,
        OrderTicketDepositFunds,
        PlatformLearnMore,
        PlatformCheckEligibility,
        FundAccount,
        FundAccountNotNow,
        AddFunds,
        ThinkificSignUp,
        TastyFxOpenAccount,
        TastyFxSwitchToAccount,
        TastybotChat,
        SubmitReferralCode,
        SubmitPromoCode,
        ShareReferralCode,
        EventContractsSignInToWeb
    }
}
