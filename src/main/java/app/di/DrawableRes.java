/*
 * Integer identifiers for drawable resources, one static int per drawable, so code can name a
 * drawable by field rather than by number. The fields are static but not final, so all readers
 * share one value and an assignment anywhere changes it for every later read. Within the class the
 * values rise in the order listed.
 */
package app.di;

public abstract class DrawableRes {

    public static int bg_chan_btn = 2131231004;

    public static int bg_chan_ic_wifi = 2131231005;

    public static int bg_changer_bg_ad = 2131231018;

    public static int bg_changer_bg_splash = 2131231019;

    public static int bg_changer_img_splash = 2131231022;

    public static int bg_changer_no_wifi_bg = 2131231027;

    public static int bg_changer_notif = 2131231028;

    public static int bg_native_binder = 2131231046;

    public static int bgchanger_bg_splash_purple = 2131231055;

    public static int bgchangerapp_bg_draw_ic = 2131231056;

    public static int bgchangerapp_btn_home = 2131231057;

    public static int bgchangerapp_btn_home_photo_editor = 2131231058;

    public static int bgchangerapp_draw_app_ic = 2131231059;

    public static int bgchangerapp_notif = 2131231060;

    /**
     * Same name as IdRes.btn_settings but a different value; the class of the field decides which
     * resource is meant, so the two cannot be swapped.
     */
    public static int btn_settings = 2131231088;

    public static int divider_drawer = 2131231125;

    /**
     * The face_swap_ entries run through face_swap_popup_bg; only their shared prefix groups them,
     * and nothing in the class ties them together.
     */
    public static int face_swap_bg_btn_ok = 2131231214;

    public static int face_swap_bg_done = 2131231219;

    public static int face_swap_bg_download = 2131231220;

    public static int face_swap_bg_option = 2131231222;

    public static int face_swap_bg_popup = 2131231223;

    public static int face_swap_bg_retry = 2131231224;

    public static int face_swap_bg_share = 2131231225;

    public static int face_swap_btn_ok = 2131231230;

    public static int face_swap_ic_back = 2131231238;

    public static int face_swap_ic_download = 2131231243;

    public static int face_swap_ic_share = 2131231250;

    public static int face_swap_ic_warning = 2131231258;

    public static int face_swap_img_camera = 2131231262;

    public static int face_swap_img_gallery = 2131231264;

    public static int face_swap_img_tick = 2131231265;

    public static int face_swap_popup_bg = 2131231305;

    public static int ic_arrow_left = 2131231384;

    /**
     * ic_drawer is its own entry, apart from the ic_drawer_ fields that follow, each of which
     * carries a suffix.
     */
    public static int ic_drawer = 2131231403;

    public static int ic_drawer_bg_changer = 2131231404;

    public static int ic_drawer_clothes_changer = 2131231405;

    public static int ic_drawer_collage = 2131231406;

    public static int ic_drawer_edge_lighting = 2131231407;

    public static int ic_drawer_emoji_maker = 2131231408;

    public static int ic_drawer_licenses = 2131231409;

    public static int ic_drawer_object_remover = 2131231410;

    public static int ic_drawer_p_editor = 2131231411;

    public static int ic_drawer_rate = 2131231412;

    public static int ic_drawer_settings = 2131231413;

    public static int ic_drawer_share = 2131231414;

    public static int ic_drawer_wallpaper = 2131231415;

    public static int ic_edge_lighting = 2131231417;

    public static int ic_emoji_maker = 2131231418;

    public static int ic_home_settings = 2131231429;

    /**
     * ic_launcher_background and ic_launcher_foreground are two distinct ids, so code that needs
     * both must read both fields.
     */
    public static int ic_launcher_background = 2131231431;

    public static int ic_launcher_foreground = 2131231432;

    public static int ic_object_remover_home = 2131231446;

    public static int ic_paywall_loading_close = 2131231447;

    public static int ic_right = 2131231454;

    public static int ic_settings_licenses = 2131231469;

    public static int ic_settings_notif = 2131231470;

    public static int ic_settings_rate = 2131231471;

    public static int ic_settings_share = 2131231472;

    public static int ic_subs = 2131231477;

    /**
     * image_editing1 to image_editing3 have consecutive values, but nothing in the class
     * guarantees that, so read each field rather than adding an offset to the first.
     */
    public static int image_editing1 = 2131231523;

    public static int image_editing2 = 2131231524;

    public static int image_editing3 = 2131231525;

    public static int img_menu_clothes_changer = 2131231528;

    public static int img_photo_animate_drawer = 2131231532;

    public static int img_photo_animate_home = 2131231533;

    public static int licensesad_download = 2131231537;

    public static int native_ad_custom_large_btn_download_bg = 2131231753;

    public static int onboarding_background = 2131231813;

    public static int onboarding_btn_bg = 2131231814;

    /**
     * onboarding_step_1 to onboarding_step_3 also hold consecutive values; as with image_editing,
     * rely on the fields, not on arithmetic from step 1.
     */
    public static int onboarding_step_1 = 2131231815;

    public static int onboarding_step_2 = 2131231816;

    public static int onboarding_step_3 = 2131231817;

    public static int splash_img_splash = 2131232157;
}
