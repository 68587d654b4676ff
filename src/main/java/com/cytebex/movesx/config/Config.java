/*
 * Holds app-wide string constants: preference keys, a package-scoped device key, a notification
 * channel id, movement-type values for summaries and segments, and a default address name. Nothing
 * here is computed. Changing a value changes what the app stores or matches, so data already
 * written under an old key would no longer be found.
 */
package com.cytebex.movesx.config;

public class Config {

    public static final String CONFIG_SUPPORT_EMAIL = "support@app.example";

    /**
     * Points at a page shipped in the app's assets folder rather than at a remote site.
     */
    public static final String CONFIG_POLICY_HTML_URL = "file:///android_asset/privacy.html";

    /**
     * Preference keys. Values already stored under a key are lost to the app if that key's string
     * is changed.
     */
    public static final String KEY_SHAREDPREF_UPLOAD_LAST_TIME = "sharedpref_upload_last_time";

    public static final String KEY_SHAREDPREF_DEVICE_ID = "sharedpref_device_id";

    public static final String KEY_SHAREDPREF_USER_ID = "sharedpref_user_id";

    public static final String KEY_SHAREDPREF_METRIC_UNIT = "sharedpref_metric_unit";

    public static final String KEY_SHAREDPREF_HAS_DISPLAY_TUTORIAL_PAGE = "sharedpref_has_display_tutorial_page";

    public static final String KEY_SHAREDPREF_TRACKING_LOCATION = "sharedpref_tracking_location";

    public static final String KEY_SHAREDPREF_ACTIVITY_TRANSITION_STATUS = "sharedpref_activity_transition_status";

    public static final String KEY_SHAREDPREF_ACTIVITY_TRANSITION_TIMESTAMP = "sharedpref_activity_transition_timestamp";

    public static final String KEY_SHAREDPREF_CALENDAR_SHOW_DAY = "sharedpref_calendar_show_day";

    public final static String KEY_DEVICE = "com.cytebex.movesx.device";

    /**
     * The system keeps a channel's user settings under its id, so renaming this id creates a new
     * channel.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "com.cytebex.movesx.channel";

    /**
     * Summary move types. The walking, running and cycling strings equal the matching segment
     * values below, so a single string check works for both sets.
     */
    public static final String VALUE_SUMMARY_MOVE_WALKING = "walking";
    public static final String VALUE_SUMMARY_MOVE_RUNNING = "running";
    public static final String VALUE_SUMMARY_MOVE_CYCLING = "cycling";
    public static final String VALUE_SUMMARY_MOVE_TRANSPORT = "transport";

    /**
     * Top-level segment kinds, telling a move segment apart from a place segment.
     */
    public static final String VALUE_SEGMENTS_MOVE = "move";

    public static final String VALUE_SEGMENTS_PLACES = "place";
    //行走
    public static final String VALUE_SEGMENTS_MOVE_WALK = "walking";
    //跑步
    public static final String VALUE_SEGMENTS_MOVE_RUN = "running";
    //骑车
    public static final String VALUE_SEGMENTS_MOVE_RIDE = "cycling";
    //驾车
    public static final String VALUE_SEGMENTS_MOVE_CAR = "car";
    //公交车
    public static final String VALUE_SEGMENTS_MOVE_BUS = "bus";
    //火车
    public static final String VALUE_SEGMENTS_MOVE_TRAIN = "train";
    //高铁
    public static final String VALUE_SEGMENTS_MOVE_HIGHSPEEDRAIL = "rail";
    //地铁
    public static final String VALUE_SEGMENTS_MOVE_METRO = "metro";
    //滑板
    public static final String VALUE_SEGMENTS_MOVE_SKATEBOARD = "skateboard";
    //滑雪
    public static final String VALUE_SEGMENTS_MOVE_SKI = "ski";
    //骑马
    public static final String VALUE_SEGMENTS_MOVE_HORSE = "horse";
    //摩托
    public static final String VALUE_SEGMENTS_MOVE_MOTORCYCLE = "motor";
    //缆车
    public static final String VALUE_SEGMENTS_MOVE_CABLECAR = "cable";
    //轮船
    public static final String VALUE_SEGMENTS_MOVE_SHIP = "ship";
    //飞机
    public static final String VALUE_SEGMENTS_MOVE_PLANE = "flight";
    //划船
    public static final String VALUE_SEGMENTS_MOVE_ROW = "row";

    /**
     * Default address-name value; code that checks for it should compare against this constant
     * rather than against the literal.
     */
    public static final String GEO_LATLOT_ADDRESSNAME_DEFAULT_VALUE = "unknown";
}
