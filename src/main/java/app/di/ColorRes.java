/*
 * Integer identifiers for color resources, one static int per color. The fields are static but not
 * final, so every reader shares one value and any assignment changes it for all later reads.
 */
package app.di;

public abstract class ColorRes {

    public static int background = 2131099721;

    public static int bg_changer_font_color = 2131099748;

    public static int bg_toolbar = 2131099749;

    public static int black = 2131099750;

    public static int color_brown = 2131099780;

    public static int color_onboarding_primary = 2131099781;

    public static int common_text = 2131099793;

    public static int divider = 2131099840;

    public static int exit_native_color = 2131099844;

    public static int light = 2131099917;

    public static int white = 2131100752;
}
