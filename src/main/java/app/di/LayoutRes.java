/*
 * Integer identifiers for layout resources, one static int per layout, shared by every reader
 * because the fields are static.
 */
package app.di;

public abstract class LayoutRes {

    public static int activity_main = 2131558430;

    public static int activity_splash_motion = 2131558433;

    public static int bg_changer_drawer_header = 2131558488;

    /**
     * IdRes also has a drawer_body with a different value, so this one stands only for the layout.
     */
    public static int drawer_body = 2131558514;

    public static int fragment_bg_changer_no_internet = 2131558541;

    public static int fragment_bg_remover_exit_dialog = 2131558542;

    public static int fragment_main = 2131558554;

    public static int fragment_settings = 2131558560;

    public static int layout_onboarding_background = 2131558583;

    public static int layout_onboarding_foreground = 2131558584;

    public static int layout_onboarding_page = 2131558585;

    /**
     * Returned by NativeAdLayoutIds.getLayoutId as the layout for its native ad.
     */
    public static int native_ad_custom_large = 2131558709;

    public static int open_screen_fragment = 2131558735;
}
