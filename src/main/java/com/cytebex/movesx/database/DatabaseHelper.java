package com.cytebex.movesx.database;

import android.support.annotation.VisibleForTesting;

import com.cytebex.movesx.model.LocationBDModel;
import com.cytebex.movesx.model.db.AddressName;
import com.cytebex.movesx.model.db.RewardAdRecordModel;
import com.cytebex.movesx.model.db.StepSensorModel;
import com.cytebex.movesx.model.db.StoryLineModel;

import io.realm.ae;
import io.realm.p;

import java.util.List;

/**
 * Every query and write goes through the single p held in realm; one helper wraps one p.
 */
public class DatabaseHelper implements DatebaseContract.Datebase {

    private final String TAG = DatabaseHelper.class.getSimpleName();

    /**
     * Public for tests; production code obtains helpers through DatabaseHelperFactory.
     */
    @VisibleForTesting
    public p realm;

    @VisibleForTesting
    public DatabaseHelper(p realm) {
        this.realm = realm;
    }

    @Override
    public AddressName getAddressNameByLatlon(String latlon) {
        // Keyed by the exact latlon string, so save and lookup must format coordinates the same
        // way.
        return realm.a(AddressName.class)
                .a("latlon", latlon)
                .a(new String[]{"latlon"}, new ae[]{ae.DESCENDING}).c();
    }

    @Override
    public LocationBDModel getLastLocation(String date) {
        // Orders by timestamp descending, breaking ties by ascending id, so the newest point for
        // the date comes first.
        return realm.a(LocationBDModel.class).a("date", date)
                .a(new String[]{"timestamp", "id"}, new ae[]{ae.DESCENDING, ae.ASCENDING}).c();
    }

    @Override
    public long getLocationCount() {
        return realm.a(LocationBDModel.class).a();
    }

    public List<LocationBDModel> getLocationsForUpload(long start) {
        // Uses the same timestamp, id ordering as selectLocations, so upload batches follow the
        // order of the day list.
        return realm.a(LocationBDModel.class)
                .a("timestamp", start)
                .a(new String[]{"timestamp", "id"}, new ae[]{ae.ASCENDING, ae.ASCENDING}).a(5).b().a(new String[]{"timestamp", "id"}, new ae[]{ae.ASCENDING, ae.ASCENDING});
    }

    @Override
    public RewardAdRecordModel getRewardAdModelByDate(String date) {
        return realm.a(RewardAdRecordModel.class).a("date", date).a(new String[]{"date"}, new ae[]{ae.DESCENDING}).c();
    }

    @Override
    public StepSensorModel getStepSensorByDate(String date) {
        return realm.a(StepSensorModel.class).a("date", date).a(new String[]{"date"}, new ae[]{ae.DESCENDING}).c();
    }

    @Override
    public StoryLineModel getStoryLineByDate(String date) {
        return realm.a(StoryLineModel.class).a("date", date).a(new String[]{"date"}, new ae[]{ae.DESCENDING}).c();
    }

    @Override
    public void saveAddressName(final AddressName addressName) {
        // The model parameters are final because the anonymous callback captures them.
        realm.a(new p.a_2() {
            @Override
            public void execute(p realm) {
                realm.b(addressName);
            }
        });
    }

    @Override
    public void saveLocation(final LocationBDModel location) {
        realm.a(new p.a_2() {
            @Override
            public void execute(p realm) {
                realm.a(location);
            }
        });
    }

    @Override
    public void saveRewardAdRecord(final RewardAdRecordModel model) {
        realm.a(new p.a_2() {
            @Override
            public void execute(p realm) {
                realm.b(model);
            }
        });
    }

    @Override
    public void saveStepSensor(final StepSensorModel stepSensorModel) {
        realm.a(new p.a_2() {
            @Override
            public void execute(p realm) {
                realm.b(stepSensorModel);
            }
        });
    }

    @Override
    public void saveStoryLine(final StoryLineModel storyLineModel) {
        realm.a(new p.a_2() {
            @Override
            public void execute(p realm) {
                realm.b(storyLineModel);
            }
        });
    }

    @Override
    public List<LocationBDModel> selectLocations(String date) {
        // date must match the string format used when the rows were saved.
        return realm.a(LocationBDModel.class).a("date", date).b()
                .a(new String[]{"timestamp", "id"}, new ae[]{ae.ASCENDING, ae.ASCENDING});
    }

    @Override
    public List<RewardAdRecordModel> selectRewardAdModel() {
        // Ordering on a string date field is chronological only if the format sorts lexically,
        // such as yyyyMMdd.
        return realm.a(RewardAdRecordModel.class).a(new String[]{"date"}, new ae[]{ae.ASCENDING}).b().a(new String[]{"date"}, new ae[]{ae.ASCENDING});
    }

    @Override
    public List<StepSensorModel> selectStepSensor() {
        return realm.a(StepSensorModel.class).a(new String[]{"date"}, new ae[]{ae.ASCENDING}).a(7).b().a(new String[]{"date"}, new ae[]{ae.ASCENDING});
    }

    @Override
    public void updateStepSensorStepNum(int stepNum) {
        realm.d();
    }


}
