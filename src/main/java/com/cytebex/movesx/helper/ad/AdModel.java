/*
 * Decides whether a reward ad is still allowed on a given date and records the dates on which one
 * was used, with storage in DatabaseHelper. isReachLimit looks up the record for the date and the
 * user's account creation time. saveRewardAdDate writes the record that makes later checks for
 * that date return true.
 */
package com.cytebex.movesx.helper.ad;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.cytebex.movesx.database.DatabaseHelper;
import com.cytebex.movesx.helper.user.UserProfileModel;
import com.cytebex.movesx.model.db.RewardAdRecordModel;
import com.cytebex.movesx.model.response.fastlogin.UserModel;
import com.cytebex.movesx.util.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AdModel implements AdContract.Model{

    private Context mContext;
    private UserProfileModel userProfileModel;
    private DatabaseHelper databaseHelper;

    public AdModel(Context context, UserProfileModel userProfileModel,
                   DatabaseHelper databaseHelper){
        // Only an Application context is accepted; any other context, such as an activity, makes
        // the constructor throw.
        if (context instanceof Application){
            this.mContext = context;
            this.userProfileModel = userProfileModel;
            this.databaseHelper = databaseHelper;
        }else {
            throw new RuntimeException("the context must come from application");
        }
    }

    @Override
    public boolean isReachLimit(String date) {
        if (TextUtils.isEmpty(date)){
            return true;
        }

        // One stored record for the date is enough to block it, so at most one reward ad counts
        // per date.
        RewardAdRecordModel recordModel = databaseHelper.getRewardAdModelByDate(date);
        if (recordModel != null){
            return true;
        }

        UserModel userModel = userProfileModel.getUser();
        if (userModel == null){
            return true;
        }

        Date createdDate = DateUtils.getDate(userModel.getCreated_at(),
                DateUtils.DATE_FORMAT_05);

        Calendar createdCal = Calendar.getInstance();
        createdCal.setTime(createdDate);
        createdCal.set(Calendar.HOUR_OF_DAY, 0);  //set hour to zero
        createdCal.set(Calendar.MINUTE, 0);     //set minutes to zero
        createdCal.set(Calendar.SECOND, 0);     //set seconds to zero
        createdCal.set(Calendar.MILLISECOND, 0); //set milliseconds to zero
        // Moves the boundary to midnight three days after the creation day. For an account created
        // at 15:00 on day D, the check returns true on days D, D+1 and D+2 and false from D+3 on.
        createdCal.add(Calendar.DAY_OF_MONTH, 3);

        Calendar nowCal = Calendar.getInstance();
        nowCal.setTime(new Date());
        nowCal.set(Calendar.HOUR_OF_DAY, 0);  //set hour to zero
        nowCal.set(Calendar.MINUTE, 0);     //set minutes to zero
        nowCal.set(Calendar.SECOND, 0);     //set seconds to zero
        nowCal.set(Calendar.MILLISECOND, 0); //set milliseconds to zero

        if (nowCal.getTime().before(createdCal.getTime())){
            return true;
        }else {
            return false;
        }
    }

    @Override
    public void saveRewardAdDate(String date) {
        if (TextUtils.isEmpty(date)){
            return;
        }

        RewardAdRecordModel model = new RewardAdRecordModel();
        // Empty dates were rejected above, so every stored record has a non-empty date for
        // isReachLimit to match.
        model.setDate(date);
        databaseHelper.saveRewardAdRecord(model);
    }

    @Override
    public List<RewardAdRecordModel> selectRewardAdModel() {
        return databaseHelper.selectRewardAdModel();
    }
}
