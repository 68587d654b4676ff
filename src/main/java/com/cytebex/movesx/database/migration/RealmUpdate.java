/*
 * Upgrades the Realm schema step by step from the stored version. Version 6 gains an int
 * preStepNum on StepSensorModel and then counts as 7, so the next step also runs and creates
 * RewardAdRecordModel with an indexed date string.
 */
package com.cytebex.movesx.database.migration;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

public class RealmUpdate implements RealmMigration {

    private final String TAG = RealmUpdate.class.getSimpleName();

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();

        if (oldVersion == 6){
            schema.get("StepSensorModel").addField("preStepNum", int.class);
            oldVersion++;
        }

        if (oldVersion == 7){
            schema.create("RewardAdRecordModel")
                    .addField("date", String.class)
                    .addIndex("date");
        }
    }
}
