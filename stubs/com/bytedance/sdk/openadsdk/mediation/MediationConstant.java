// Stand-in for the Pangle ad SDK's mediation constants.
package com.bytedance.sdk.openadsdk.mediation;

public class MediationConstant {
    public enum BiddingLossReason {
        LOW_PRICE, TIME_OUT, NO_AD, OTHER
    }
}
