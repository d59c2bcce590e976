/*
 * Holds the integer resource id of the bottom_slide_in animation.
 */
package app.di;

public abstract class AnimRes {

    public static int bottom_slide_in = 2130771985;
}
