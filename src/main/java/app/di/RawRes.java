/*
 * Integer identifiers for raw resources, one static int per file.
 */
package app.di;

public abstract class RawRes {

    public static int aboutlibraries = 2131951616;

    public static int onboarding_loading = 2131951629;

    public static int onboarding_page_1 = 2131951630;

    public static int onboarding_page_2 = 2131951631;

    public static int onboarding_page_3 = 2131951632;

    public static int splash_bottom = 2131951634;

    /**
     * StringRes declares splash_loading too, with a different value; the class names which
     * resource is meant.
     */
    public static int splash_loading = 2131951635;

    public static int splash_loading_lottie = 2131951636;
}
