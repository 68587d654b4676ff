/*
 * Declares the database operations that DatabaseHelper implements, grouped under a holder class.
 */
package com.cytebex.movesx.database;

import com.cytebex.movesx.model.LocationBDModel;
import com.cytebex.movesx.model.db.AddressName;
import com.cytebex.movesx.model.db.RewardAdRecordModel;
import com.cytebex.movesx.model.db.StepSensorModel;
import com.cytebex.movesx.model.db.StoryLineModel;

import java.util.List;

public class DatebaseContract {

    /**
     * Package-private, so only code in this package can refer to the contract type; callers
     * elsewhere use DatabaseHelper directly.
     */
    interface Datebase {
        AddressName getAddressNameByLatlon(String latlon);

        LocationBDModel getLastLocation(String date);

        long getLocationCount();

        RewardAdRecordModel getRewardAdModelByDate(String date);

        StepSensorModel getStepSensorByDate(String date);

        StoryLineModel getStoryLineByDate(String date);

        /**
         * Saves write at once; the contract has no batch or commit step.
         */
        void saveAddressName(AddressName addressName);

        void saveLocation(LocationBDModel location);

        void saveRewardAdRecord(RewardAdRecordModel model);

        void saveStepSensor(StepSensorModel stepSensorModel);

        void saveStoryLine(StoryLineModel storyLineModel);

        List<LocationBDModel> selectLocations(String date);

        List<RewardAdRecordModel> selectRewardAdModel();

        List<StepSensorModel> selectStepSensor();

        void updateStepSensorStepNum(int stepNum);
    }
}
