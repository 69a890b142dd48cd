// Stand-in for Google Mobile Ads' RewardItem: the reward that a user earned.
package com.google.android.gms.ads.rewarded;

/**
 * Empty here; the real RewardItem gives the reward's type and amount.
 */
public class RewardItem {
}
