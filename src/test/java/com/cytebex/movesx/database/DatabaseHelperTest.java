/*
 * Runs DatabaseHelper's queries on the in-memory database that AppTest clears after each test.
 * Rows are saved out of order so that each read shows the order the helper imposes. Location rows
 * are read back as "timestamp/id" strings, so a single assertion checks both sort keys. Reward
 * rows are each saved twice to show that nothing is merged. Step rows show a per-day replace and a
 * seven-day window.
 */
package com.cytebex.movesx.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cytebex.movesx.AppTest;
import com.cytebex.movesx.model.LocationBDModel;
import com.cytebex.movesx.model.db.RewardAdRecordModel;
import com.cytebex.movesx.model.db.StepSensorModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The queries and orders of the DatabaseHelper that MainApplication creates. */
public class DatabaseHelperTest extends AppTest {

    /**
     * A new helper for each test instance, working on the database opened for that test.
     */
    private final DatabaseHelper db = new DatabaseHelperFactory().create();

    private void saveLocation(long id, String date, long timestamp) {
        // Only the id, date and timestamp vary between rows; the other constructor arguments are
        // the same for every row.
        db.saveLocation(new LocationBDModel(id, date, "gps", 1, 108.9, 34.2, 0, 0, 5, 0, 0,
                timestamp, "", 1, 0, 0));
    }

    private static List<String> ids(List<LocationBDModel> rows) {
        List<String> ids = new ArrayList<>();
        for (LocationBDModel row : rows) {
            // For example, id 3 at timestamp 200 becomes "200/3".
            ids.add(row.getTimestamp() + "/" + row.getId());
        }
        return ids;
    }

    @Test
    public void locationQueriesKeepTimeThenIdOrder() {
        saveLocation(5, "2024-05-02", 200);
        saveLocation(9, "2024-05-02", 100);
        saveLocation(3, "2024-05-02", 200);
        saveLocation(1, "2024-05-01", 50);
        saveLocation(2, "2024-05-03", 300);
        saveLocation(4, "2024-05-03", 400);
        saveLocation(6, "2024-05-03", 500);

        // The day holds ids 9, 5 and 3. Timestamp 100 comes first, then the two rows at 200
        // ordered by id, 3 before 5.
        assertEquals(List.of("100/9", "200/3", "200/5"), ids(db.selectLocations("2024-05-02")));
        // Ids 5 and 3 share the day's latest timestamp, 200; the helper gives id 3.
        assertEquals(3, db.getLastLocation("2024-05-02").getId());
        // A day with no rows gives null.
        assertNull(db.getLastLocation("2024-05-04"));
        // From 50, the row at exactly 50 is left out and the rest come in time-then-id order; the
        // result stops at five rows, so 500/6 is not included.
        assertEquals(List.of("100/9", "200/3", "200/5", "300/2", "400/4"), ids(db.getLocationsForUpload(50)));
        // From 200, both rows at 200 are left out, so the bound is strict.
        assertEquals(List.of("300/2", "400/4", "500/6"), ids(db.getLocationsForUpload(200)));
        // The count covers rows of every date.
        assertEquals(7, db.getLocationCount());
    }

    @Test
    public void rewardRowsAreAllKeptInDateOrder() {
        for (String day : new String[]{"05", "09", "01", "03", "08", "02", "07", "04", "06"}) {
            RewardAdRecordModel reward = new RewardAdRecordModel();
            reward.setDate("202405" + day);
            // Saving the same object twice stores two rows for the date; nothing is merged by
            // date.
            db.saveRewardAdRecord(reward);
            db.saveRewardAdRecord(reward);
        }
        List<String> rewardDates = new ArrayList<>();
        for (RewardAdRecordModel row : db.selectRewardAdModel()) {
            // Keeps the day digits of the yyyyMMdd date.
            rewardDates.add(row.getDate().substring(6));
        }
        assertEquals(List.of("01", "01", "02", "02", "03", "03", "04", "04", "05", "05", "06", "06",
                "07", "07", "08", "08", "09", "09"), rewardDates);
    }

    @Test
    public void oneStepRowPerDayAndTheNewestSevenDays() {
        // A date with no row gives null.
        assertNull(db.getStepSensorByDate("2024-05-01"));
        // One step row per day, eight days: a second save of a day replaces its row.
        for (String day : new String[]{"05", "01", "03", "08", "02", "07", "04", "06"}) {
            StepSensorModel steps = new StepSensorModel();
            steps.setDate("2024-05-" + day);
            db.saveStepSensor(steps);
        }
        StepSensorModel third = new StepSensorModel();
        third.setDate("2024-05-03");
        third.setStepNum(900);
        // A new object with an existing date replaces that day's row.
        db.saveStepSensor(third);
        assertEquals(900, db.getStepSensorByDate("2024-05-03").getStepNum());
        // Counts raw rows through the helper's realm: still eight after the replace.
        assertEquals(8, db.realm.where(StepSensorModel.class).count());

        // The newest seven days of eight, oldest first.
        List<String> stepDates = new ArrayList<>();
        for (StepSensorModel row : db.selectStepSensor()) {
            // Keeps the day digits of the yyyy-MM-dd date.
            stepDates.add(row.getDate().substring(8));
        }
        // The oldest day, 01, falls outside the newest seven.
        assertEquals(List.of("02", "03", "04", "05", "06", "07", "08"), stepDates);
    }
}
