/*
 * Integer identifiers for string resources, one static int per entry; only the id is held here,
 * not the text.
 */
package app.di;

public abstract class StringRes {

    public static int ad_consent = 2132017245;

    /**
     * app_name, app_name_multi_line and app_name_nav_header are three separate ids, not variants
     * of one.
     */
    public static int app_name = 2132017270;

    public static int app_name_multi_line = 2132017272;

    public static int app_name_nav_header = 2132017273;

    public static int background_changer = 2132017302;

    public static int change_your_background_now = 2132017361;

    public static int clothes_changer = 2132017371;

    public static int collage_maker = 2132017372;

    /**
     * This entry and the fb_, gcm_ and google_ fields below hold only resource ids, so the values
     * they name never appear in this class.
     */
    public static int com_google_firebase_crashlytics_mapping_file_id = 2132017380;

    public static int edge_lighting = 2132017438;

    public static int emoji_maker = 2132017440;

    public static int empty_temp = 2132017449;

    public static int fb_client_token = 2132017570;

    public static int fb_id = 2132017571;

    public static int gcm_defaultSenderId = 2132017576;

    public static int google_api_key = 2132017578;

    public static int google_app_id = 2132017579;

    public static int google_crash_reporting_api_key = 2132017580;

    public static int google_storage_bucket = 2132017581;

    public static int internet_connection_required = 2132017640;

    public static int licences = 2132017675;

    public static int new_visuals = 2132017897;

    public static int notification = 2132017902;

    public static int object_remover = 2132017906;

    /**
     * onboarding_next and onboarding_start are separate strings; the three onboarding_page_ title
     * and description pairs sit between them.
     */
    public static int onboarding_next = 2132017959;

    /**
     * Each onboarding page has a _desc and a _title entry, and on every page the _desc id is one
     * less than the _title id.
     */
    public static int onboarding_page_1_desc = 2132017960;

    public static int onboarding_page_1_title = 2132017961;

    public static int onboarding_page_2_desc = 2132017962;

    public static int onboarding_page_2_title = 2132017963;

    public static int onboarding_page_3_desc = 2132017964;

    public static int onboarding_page_3_title = 2132017965;

    public static int onboarding_start = 2132017966;

    public static int photo_animate = 2132017975;

    public static int photo_editor = 2132018056;

    public static int project_id = 2132018077;

    public static int rate = 2132018083;

    public static int settings = 2132018102;

    public static int share = 2132018103;

    public static int share_new = 2132018105;

    /**
     * RawRes declares splash_loading with a different value, so the class decides which resource
     * is meant.
     */
    public static int splash_loading = 2132018109;

    public static int subscription_management = 2132018155;

    public static int tap_to_exit = 2132018160;

    public static int try_now = 2132018173;

    public static int wallpaper = 2132018303;

    public static int you_are_not_connected_to_the_internet_please_check_your_internet_connection = 2132018308;
}
