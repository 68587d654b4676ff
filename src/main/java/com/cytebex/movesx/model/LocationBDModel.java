/*
 * Holds one recorded location fix as a Realm object: position, altitude, accuracy, course, speed,
 * timing values and an activity state with its start and confidence. Data enters through the
 * sixteen-argument constructor or the setters and leaves through the getters; both routes pass
 * through realmGet$/realmSet$ accessor pairs, which on a plain instance read and write the private
 * fields. Both constructors first inject Realm object context when the runtime object is a
 * RealmObjectProxy. There is no validation and no derived value; every field stays zero or null
 * until set.
 */
package com.cytebex.movesx.model;

import io.realm.com_cytebex_movesx_model_LocationBDModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.RealmObject;

/**
 * Implements the accessor interface so each persisted field has a realmGet$/realmSet$ pair, which
 * a proxy subclass can override to change where values are read and written.
 */
public class LocationBDModel extends RealmObject implements com_cytebex_movesx_model_LocationBDModelRealmProxyInterface {

    /**
     * The long id.
     */
    private long id;

    /**
     * The String date.
     */
    private String date;

    /**
     * The String provide.
     */
    private String provide;

    /**
     * The int powerRequirement.
     */
    private int powerRequirement;

    /**
     * The double longitude.
     */
    private double longitude;

    /**
     * The double latitude.
     */
    private double latitude;

    /**
     * The double altitude.
     */
    private double altitude;

    /**
     * The float verticalAccuracy.
     */
    private float verticalAccuracy;

    /**
     * The float horizontalAccuracy.
     */
    private float horizontalAccuracy;

    /**
     * The float course.
     */
    private float course;

    /**
     * The float speed.
     */
    private float speed;

    /**
     * The long timestamp.
     */
    private long timestamp;

    /**
     * The string time.
     */
    private String time;


    /**
     * The int activityState.
     */
    private int activityState;

    /**
     * The long activityStart.
     */
    private long activityStart;

    /**
     * The int activityConfidence.
     */
    private int activityConfidence;

    public LocationBDModel() {
        // Injection happens only when the runtime object is a RealmObjectProxy; for a plain instance this step
        // does nothing.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Arguments follow the field declaration order, so swapping adjacent arguments of the same
     * type, such as longitude and latitude, compiles without error and stores the wrong values.
     */
    public LocationBDModel(long id, String date, String provide, int powerRequirement
            , double longitude, double latitude, double altitude
            , float verticalAccuracy, float horizontalAccuracy, float course
            , float speed, long timestamp, String time
            , int activityState, long activityStart, int activityConfidence) {
        // Same injection step as the no-argument constructor, done before any field is set.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Values go through the realmSet$ methods rather than direct assignment, so an overriding
        // accessor receives every constructor value too.
        realmSet$id(id);
        realmSet$date(date);
        realmSet$provide(provide);
        realmSet$powerRequirement(powerRequirement);
        realmSet$longitude(longitude);
        realmSet$latitude(latitude);
        realmSet$altitude(altitude);
        realmSet$verticalAccuracy(verticalAccuracy);
        realmSet$horizontalAccuracy(horizontalAccuracy);
        realmSet$course(course);
        realmSet$speed(speed);
        realmSet$timestamp(timestamp);
        realmSet$time(time);
        realmSet$activityState(activityState);
        realmSet$activityStart(activityStart);
        realmSet$activityConfidence(activityConfidence);
    }

    /**
     * Public accessors delegate one-to-one to the realmGet$/realmSet$ methods and add no checks,
     * so any value is accepted and returned as given.
     */
    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    /**
     * date, provide and time are Strings that stay null after the no-argument constructor until
     * set.
     */
    public String getDate() {
        return realmGet$date();
    }

    public void setDate(String date) {
        realmSet$date(date);
    }

    public String getProvide() {
        return realmGet$provide();
    }

    public void setProvide(String provide) {
        realmSet$provide(provide);
    }

    /**
     * powerRequirement is stored as the raw int given; no range is enforced.
     */
    public int getPowerRequirement() {
        return realmGet$powerRequirement();
    }

    public void setPowerRequirement(int powerRequirement) {
        realmSet$powerRequirement(powerRequirement);
    }

    /**
     * Longitude and latitude have no range check, and both read 0.0 on a fresh object that was
     * never set.
     */
    public double getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(double longitude) {
        realmSet$longitude(longitude);
    }

    public double getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(double latitude) {
        realmSet$latitude(latitude);
    }

    public double getAltitude() {
        return realmGet$altitude();
    }

    public void setAltitude(double altitude) {
        realmSet$altitude(altitude);
    }

    /**
     * Accuracy, course and speed are floats, narrower than the double coordinates, so a double
     * value must be cast by the caller.
     */
    public float getVerticalAccuracy() {
        return realmGet$verticalAccuracy();
    }

    public void setVerticalAccuracy(float verticalAccuracy) {
        realmSet$verticalAccuracy(verticalAccuracy);
    }

    public float getHorizontalAccuracy() {
        return realmGet$horizontalAccuracy();
    }

    public void setHorizontalAccuracy(float horizontalAccuracy) {
        realmSet$horizontalAccuracy(horizontalAccuracy);
    }

    public float getCourse() {
        return realmGet$course();
    }

    public void setCourse(float course) {
        realmSet$course(course);
    }

    public float getSpeed() {
        return realmGet$speed();
    }

    public void setSpeed(float speed) {
        realmSet$speed(speed);
    }

    /**
     * timestamp and activityStart are longs that read 0 until set; their unit is whatever callers
     * pass.
     */
    public long getTimestamp() {
        return realmGet$timestamp();
    }

    public void setTimestamp(long timestamp) {
        realmSet$timestamp(timestamp);
    }

    public String getTime() {
        return realmGet$time();
    }

    public void setTime(String time) {
        realmSet$time(time);
    }

    /**
     * activityState and activityConfidence read 0 until set, so a stored 0 cannot be told apart
     * from a value never set.
     */
    public int getActivityState() {
        return realmGet$activityState();
    }

    public void setActivityState(int activityState) {
        realmSet$activityState(activityState);
    }

    public long getActivityStart() {
        return realmGet$activityStart();
    }

    public void setActivityStart(long activityStart) {
        realmSet$activityStart(activityStart);
    }

    public int getActivityConfidence() {
        return realmGet$activityConfidence();
    }

    public void setActivityConfidence(int activityConfidence) {
        realmSet$activityConfidence(activityConfidence);
    }

    /**
     * These pairs are the only members that touch the private fields; everything else in the class
     * goes through them.
     */
    @Override
    public long realmGet$id() {
        return this.id;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    /**
     * String accessors store and return the reference they receive.
     */
    @Override
    public String realmGet$date() {
        return this.date;
    }

    @Override
    public void realmSet$date(String date) {
        this.date = date;
    }

    @Override
    public String realmGet$provide() {
        return this.provide;
    }

    @Override
    public void realmSet$provide(String provide) {
        this.provide = provide;
    }

    @Override
    public int realmGet$powerRequirement() {
        return this.powerRequirement;
    }

    @Override
    public void realmSet$powerRequirement(int powerRequirement) {
        this.powerRequirement = powerRequirement;
    }

    @Override
    public double realmGet$longitude() {
        return this.longitude;
    }

    @Override
    public void realmSet$longitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public double realmGet$latitude() {
        return this.latitude;
    }

    @Override
    public void realmSet$latitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public double realmGet$altitude() {
        return this.altitude;
    }

    @Override
    public void realmSet$altitude(double altitude) {
        this.altitude = altitude;
    }

    @Override
    public float realmGet$verticalAccuracy() {
        return this.verticalAccuracy;
    }

    @Override
    public void realmSet$verticalAccuracy(float verticalAccuracy) {
        this.verticalAccuracy = verticalAccuracy;
    }

    @Override
    public float realmGet$horizontalAccuracy() {
        return this.horizontalAccuracy;
    }

    @Override
    public void realmSet$horizontalAccuracy(float horizontalAccuracy) {
        this.horizontalAccuracy = horizontalAccuracy;
    }

    @Override
    public float realmGet$course() {
        return this.course;
    }

    @Override
    public void realmSet$course(float course) {
        this.course = course;
    }

    @Override
    public float realmGet$speed() {
        return this.speed;
    }

    @Override
    public void realmSet$speed(float speed) {
        this.speed = speed;
    }

    @Override
    public long realmGet$timestamp() {
        return this.timestamp;
    }

    @Override
    public void realmSet$timestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String realmGet$time() {
        return this.time;
    }

    @Override
    public void realmSet$time(String time) {
        this.time = time;
    }

    @Override
    public int realmGet$activityState() {
        return this.activityState;
    }

    /**
     * Each setter overwrites the field unconditionally; nothing in this class tracks changes.
     */
    @Override
    public void realmSet$activityState(int activityState) {
        this.activityState = activityState;
    }

    @Override
    public long realmGet$activityStart() {
        return this.activityStart;
    }

    @Override
    public void realmSet$activityStart(long activityStart) {
        this.activityStart = activityStart;
    }

    @Override
    public int realmGet$activityConfidence() {
        return this.activityConfidence;
    }

    /**
     * Adding a persisted field means a private field, a realmGet$/realmSet$ pair, a public getter
     * and setter and, for the full constructor, a new parameter and realmSet$ call.
     */
    @Override
    public void realmSet$activityConfidence(int activityConfidence) {
        this.activityConfidence = activityConfidence;
    }
}
