/*
 * Reward listener with an empty onUserEarnedReward; its constructor accepts an AdManager but keeps
 * no reference.
 */
package ads.banner;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public class UnusedRewardListener implements OnUserEarnedRewardListener {

    public void onUserEarnedReward(RewardItem rewardItem) {
    }

    public UnusedRewardListener(AdManager adManager) {

    }
}
