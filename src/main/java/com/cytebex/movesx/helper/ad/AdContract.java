/*
 * Declares the model operations that record reward-ad dates, list them, and check a date against
 * the limit.
 */
package com.cytebex.movesx.helper.ad;

import com.cytebex.movesx.model.db.RewardAdRecordModel;

import java.util.List;

public interface AdContract {
    interface Model{
        boolean isReachLimit(String date);
        void saveRewardAdDate(String date);
        List<RewardAdRecordModel> selectRewardAdModel();
    }
}
