// Stands in for the proxy interface that Realm's annotation processor generates for
// com.cytebex.movesx.model.LocationBDModel: the field accessors the model implements.
package io.realm;

public interface com_cytebex_movesx_model_LocationBDModelRealmProxyInterface {
    long realmGet$id();

    void realmSet$id(long id);

    String realmGet$date();

    void realmSet$date(String date);

    String realmGet$provide();

    void realmSet$provide(String provide);

    int realmGet$powerRequirement();

    void realmSet$powerRequirement(int powerRequirement);

    double realmGet$longitude();

    void realmSet$longitude(double longitude);

    double realmGet$latitude();

    void realmSet$latitude(double latitude);

    double realmGet$altitude();

    void realmSet$altitude(double altitude);

    float realmGet$verticalAccuracy();

    void realmSet$verticalAccuracy(float verticalAccuracy);

    float realmGet$horizontalAccuracy();

    void realmSet$horizontalAccuracy(float horizontalAccuracy);

    float realmGet$course();

    void realmSet$course(float course);

    float realmGet$speed();

    void realmSet$speed(float speed);

    long realmGet$timestamp();

    void realmSet$timestamp(long timestamp);

    String realmGet$time();

    void realmSet$time(String time);

    int realmGet$activityState();

    void realmSet$activityState(int activityState);

    long realmGet$activityStart();

    void realmSet$activityStart(long activityStart);

    int realmGet$activityConfidence();

    void realmSet$activityConfidence(int activityConfidence);
}
