/*
 * Builds, once when the class loads, a table from bidding loss reason slots to small branch
 * numbers, and tolerates an SDK that lacks some of the reason constants.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

// BiddingLossReason 序号到分支编号的映射表
public class BiddingLossReasonMap {

  /**
   * Indexed by slot, the filled entries are slot 0 to 1, 1 to 2, 2 to 3 and 4 to 4; slot 3 is
   * never assigned, and any slot whose constant is absent stays 0.
   */
  public static final int[] reasonBranches;

  static {
    MediationConstant.BiddingLossReason.values();
    reasonBranches = new int[5];
    // 当前 SDK 缺少某个常量时跳过该项
    try {
      MediationConstant.BiddingLossReason reason = MediationConstant.BiddingLossReason.LOW_PRICE;
      reasonBranches[0] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      MediationConstant.BiddingLossReason reason = MediationConstant.BiddingLossReason.TIME_OUT;
      reasonBranches[1] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      MediationConstant.BiddingLossReason reason = MediationConstant.BiddingLossReason.NO_AD;
      reasonBranches[2] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      MediationConstant.BiddingLossReason reason = MediationConstant.BiddingLossReason.OTHER;
      reasonBranches[4] = 4;
    } catch (NoSuchFieldError e) {}
  }
}
