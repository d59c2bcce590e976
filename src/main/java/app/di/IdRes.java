/*
 * Integer identifiers for views and other id resources, one static int per entry.
 * NativeAdLayoutIds returns several of them, so renaming or removing an ad_ field, btn_download,
 * img_exit_top or media_container breaks that class. The fields are static and not final, so every
 * reader shares the same value.
 */
package app.di;

public abstract class IdRes {

    /**
     * Returned by NativeAdLayoutIds.getAdContainerId.
     */
    public static int ad_container = 2131361912;

    /**
     * Returned by NativeAdLayoutIds.getImageId.
     */
    public static int ad_img = 2131361920;

    public static int ad_layout = 2131361921;

    /**
     * ad_txt_desc backs getDescriptionTextId and ad_txt_title backs getTitleTextId in
     * NativeAdLayoutIds.
     */
    public static int ad_txt_desc = 2131361932;

    public static int ad_txt_title = 2131361933;

    public static int app_name_text = 2131361989;

    public static int btn_bg_changer = 2131362101;

    public static int btn_clothes_changer = 2131362105;

    public static int btn_collage_maker = 2131362106;

    /**
     * Returned by NativeAdLayoutIds.getDownloadButtonId; it is the only btn_ entry that class
     * reads.
     */
    public static int btn_download = 2131362114;

    public static int btn_edge_lighting = 2131362116;

    public static int btn_emoji_maker = 2131362117;

    public static int btn_exit = 2131362119;

    public static int btn_licences = 2131362123;

    public static int btn_next = 2131362125;

    public static int btn_object_remover = 2131362126;

    public static int btn_photo_animate = 2131362129;

    public static int btn_photo_editor = 2131362130;

    public static int btn_rate = 2131362131;

    /**
     * Shares its name with DrawableRes.btn_settings but holds a different value.
     */
    public static int btn_settings = 2131362138;

    public static int btn_share = 2131362139;

    public static int btn_subs = 2131362142;

    public static int btn_wallpaper = 2131362145;

    public static int card = 2131362164;

    /**
     * LayoutRes also declares drawer_body with another value; use IdRes for id lookups and
     * LayoutRes for layout lookups.
     */
    public static int drawer_body = 2131362288;

    public static int drawer_layout = 2131362289;

    public static int gline = 2131362450;

    public static int img_back = 2131362567;

    public static int img_bg = 2131362572;

    public static int img_bg_changer = 2131362573;

    public static int img_clothes_changer = 2131362577;

    public static int img_collage_maker = 2131362579;

    public static int img_edge_lighting = 2131362586;

    public static int img_emoji_maker = 2131362587;

    /**
     * Returned, boxed as an Integer, by NativeAdLayoutIds.getExitTopImageId.
     */
    public static int img_exit_top = 2131362590;

    public static int img_object_remover = 2131362600;

    public static int img_photo_animate = 2131362603;

    public static int img_photo_editor = 2131362604;

    public static int img_splash_logo = 2131362611;

    public static int img_step = 2131362612;

    public static int img_wallpaper = 2131362617;

    public static int layout_loading = 2131362658;

    public static int loading_text_splash = 2131362737;

    public static int lottie_bottom = 2131362741;

    public static int mainFragment = 2131362747;

    public static int materialCardView = 2131362752;

    /**
     * Returned, boxed as an Integer, by NativeAdLayoutIds.getMediaContainerId.
     */
    public static int media_container = 2131362962;

    public static int nav_host_fragment = 2131363016;

    public static int nav_view = 2131363019;

    public static int navigation = 2131363020;

    public static int onboarding_lottie = 2131363073;

    public static int onboarding_lottie_start = 2131363074;

    public static int publisher_name = 2131363158;

    public static int scroll = 2131363210;

    public static int settingsFragment2 = 2131363247;

    public static int settings_ad_consent_btn = 2131363248;

    public static int settings_subs_management = 2131363249;

    public static int splash_image = 2131363296;

    public static int switch_notification = 2131363327;

    public static int switcher_next_button = 2131363329;

    public static int toolbar = 2131363380;

    /**
     * The four transition_ entries are separate ids; transition_end and transition_end_to_start
     * hold different values and are not aliases.
     */
    public static int transition_end = 2131363393;

    public static int transition_end_to_start = 2131363394;

    public static int transition_start = 2131363400;

    public static int transition_start_to_end = 2131363401;

    /**
     * txt_ad is apart from the ad_txt_ pair that NativeAdLayoutIds reads, and that class does not
     * use it.
     */
    public static int txt_ad = 2131363416;

    public static int txt_bg_changer = 2131363419;

    public static int txt_clothes_changer = 2131363422;

    public static int txt_collage_maker = 2131363423;

    public static int txt_edge_lighting = 2131363427;

    public static int txt_emoji_maker = 2131363428;

    public static int txt_object_remover = 2131363435;

    public static int txt_onboarding_title = 2131363436;

    public static int txt_percent = 2131363438;

    public static int txt_photo_animate = 2131363439;

    public static int txt_photo_editor = 2131363440;

    public static int txt_rate = 2131363443;

    public static int txt_share = 2131363451;

    public static int txt_splash_app_name = 2131363452;

    public static int txt_splash_app_name_desc = 2131363453;

    public static int txt_wallpaper = 2131363457;
}
