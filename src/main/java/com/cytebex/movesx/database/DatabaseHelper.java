/*
 * Reads and writes the app's Realm records for address names, location points, reward-ad records,
 * step-sensor data and story lines. Lookups by key or date return one object via findFirst, which
 * is null when nothing matches. List queries return Realm results sorted by time or date. Each
 * save runs its own synchronous transaction. Results are live Realm objects tied to the held Realm
 * and its thread.
 */
package com.cytebex.movesx.database;

import android.support.annotation.VisibleForTesting;

import com.cytebex.movesx.model.LocationBDModel;
import com.cytebex.movesx.model.db.AddressName;
import com.cytebex.movesx.model.db.RewardAdRecordModel;
import com.cytebex.movesx.model.db.StepSensorModel;
import com.cytebex.movesx.model.db.StoryLineModel;

import io.realm.Realm;
import io.realm.Sort;

import java.util.List;

/**
 * Every query and write goes through the single Realm held in realm; one helper wraps one Realm.
 */
public class DatabaseHelper implements DatebaseContract.Datebase {

    private final String TAG = DatabaseHelper.class.getSimpleName();

    /**
     * Public so tests can supply their own Realm.
     */
    @VisibleForTesting
    public Realm realm;

    @VisibleForTesting
    public DatabaseHelper(Realm realm) {
        this.realm = realm;
    }

    @Override
    public AddressName getAddressNameByLatlon(String latlon) {
        // Sorting on the field that was just matched only orders ties, so findFirst picks one of
        // several rows with equal latlon.
        return realm.where(AddressName.class)
                .equalTo("latlon", latlon)
                .sort(new String[]{"latlon"}, new Sort[]{Sort.DESCENDING}).findFirst();
    }

    @Override
    public LocationBDModel getLastLocation(String date) {
        // The latest timestamp on that date wins; equal timestamps go to the lowest id.
        return realm.where(LocationBDModel.class).equalTo("date", date)
                .sort(new String[]{"timestamp", "id"}, new Sort[]{Sort.DESCENDING, Sort.ASCENDING}).findFirst();
    }

    @Override
    public long getLocationCount() {
        // Counts every stored location, across all dates.
        return realm.where(LocationBDModel.class).count();
    }

    public List<LocationBDModel> getLocationsForUpload(long start) {
        // Returns rows strictly after start, oldest first, at most five. With start 1000 and
        // timestamps 900, 1000, 1001 and 1002, only 1001 and 1002 come back.
        return realm.where(LocationBDModel.class)
                .greaterThan("timestamp", start)
                .sort(new String[]{"timestamp", "id"}, new Sort[]{Sort.ASCENDING, Sort.ASCENDING}).limit(5).findAll().sort(new String[]{"timestamp", "id"}, new Sort[]{Sort.ASCENDING, Sort.ASCENDING});
    }

    @Override
    public RewardAdRecordModel getRewardAdModelByDate(String date) {
        // Sorting on the matched date only orders ties; findFirst gives null for a day with no
        // record.
        return realm.where(RewardAdRecordModel.class).equalTo("date", date).sort(new String[]{"date"}, new Sort[]{Sort.DESCENDING}).findFirst();
    }

    @Override
    public StepSensorModel getStepSensorByDate(String date) {
        return realm.where(StepSensorModel.class).equalTo("date", date).sort(new String[]{"date"}, new Sort[]{Sort.DESCENDING}).findFirst();
    }

    @Override
    public StoryLineModel getStoryLineByDate(String date) {
        return realm.where(StoryLineModel.class).equalTo("date", date).sort(new String[]{"date"}, new Sort[]{Sort.DESCENDING}).findFirst();
    }

    @Override
    public void saveAddressName(final AddressName addressName) {
        // insertOrUpdate replaces a stored object with the same primary key instead of adding a
        // copy.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(addressName);
            }
        });
    }

    @Override
    public void saveLocation(final LocationBDModel location) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // insert only adds a row; unlike the other saves, it never updates one already
                // stored.
                realm.insert(location);
            }
        });
    }

    @Override
    public void saveRewardAdRecord(final RewardAdRecordModel model) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(model);
            }
        });
    }

    @Override
    public void saveStepSensor(final StepSensorModel stepSensorModel) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(stepSensorModel);
            }
        });
    }

    @Override
    public void saveStoryLine(final StoryLineModel storyLineModel) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(storyLineModel);
            }
        });
    }

    @Override
    public List<LocationBDModel> selectLocations(String date) {
        // All points of that day in time order, with ties ordered by ascending id.
        return realm.where(LocationBDModel.class).equalTo("date", date).findAll()
                .sort(new String[]{"timestamp", "id"}, new Sort[]{Sort.ASCENDING, Sort.ASCENDING});
    }

    @Override
    public List<RewardAdRecordModel> selectRewardAdModel() {
        return realm.where(RewardAdRecordModel.class).sort(new String[]{"date"}, new Sort[]{Sort.ASCENDING}).findAll().sort(new String[]{"date"}, new Sort[]{Sort.ASCENDING});
    }

    @Override
    public List<StepSensorModel> selectStepSensor() {
        // The descending sort plus the limit keeps the seven newest dates, and the results are
        // then re-sorted ascending. For example, dates 1 to 10 give 4 through 10, oldest first.
        return realm.where(StepSensorModel.class).sort(new String[]{"date"}, new Sort[]{Sort.DESCENDING}).limit(7).findAll().sort(new String[]{"date"}, new Sort[]{Sort.ASCENDING});
    }

    @Override
    public void updateStepSensorStepNum(int stepNum) {
        // Moves this Realm to the newest committed version, so later reads see writes made on
        // other threads.
        realm.refresh();
    }


}
