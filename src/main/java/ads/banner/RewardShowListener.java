/*
 * Reward listener passed to RewardedAd.show; it takes the loader but neither stores it nor acts on
 * earned rewards.
 */
package ads.banner;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public class RewardShowListener implements OnUserEarnedRewardListener {

    public void onUserEarnedReward(RewardItem rewardItem) {
    }

    public RewardShowListener(RewardedAdLoader loader) {

    }
}
