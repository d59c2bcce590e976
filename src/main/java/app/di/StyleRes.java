/*
 * Integer identifiers for style and theme resources, one static int per style.
 */
package app.di;

public abstract class StyleRes {

    public static int ZalvoNoThemeApp = 2132082729;

    /**
     * Base_Theme_BgChangerApp and Theme_BgChangerApp are two separate ids.
     */
    public static int Base_Theme_BgChangerApp = 2132082808;

    public static int Color1SwitchStyle = 2132083013;

    public static int CustomBottomSheetDialogTheme = 2132083014;

    public static int CustomBottomSheetStyle = 2132083015;

    public static int Dialog = 2132083017;

    public static int DialogExit = 2132083018;

    public static int DrawerMenuItemStyle = 2132083020;

    public static int GalbeRioModuleTheme = 2132083055;

    /**
     * The three Inter styles hold consecutive values, but each is a separate style.
     */
    public static int Inter400Regular = 2132083064;

    public static int Inter600SemiBold = 2132083065;

    public static int Inter700Bold = 2132083066;

    public static int Theme_BgChangerApp = 2132083382;
}
