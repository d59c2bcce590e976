/*
 * Describes one native ad layout by returning fixed ids from IdRes and LayoutRes, while its height
 * comes from the constructor. Ordering is by height, through the interface's default
 * compareByHeight.
 */
package app.di;

import ads.NativeAdLayout;

public final class NativeAdLayoutIds implements NativeAdLayout {

    @Override
    public int getAdContainerId() {
        return IdRes.ad_container;
    }

    @Override
    public int getDownloadButtonId() {
        return IdRes.btn_download;
    }

    @Override
    public Integer getExitTopImageId() {
        return IdRes.img_exit_top;
    }

    @Override
    public Integer getDescriptionTextId() {
        return IdRes.ad_txt_desc;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.native_ad_custom_large;
    }

    @Override
    public Integer getMediaContainerId() {
        return IdRes.media_container;
    }

    /**
     * Uses the interface's default getDefaultId from DefaultImpls.
     */
    @Override
    public Integer getDefaultId() {
        return NativeAdLayout.DefaultImpls.getDefaultId(this);
    }

    @Override
    public int getTitleTextId() {
        return IdRes.ad_txt_title;
    }

    @Override
    public int getImageId() {
        return IdRes.ad_img;
    }

    /**
     * Casts the argument to NativeAdLayout, so an argument of any other type throws
     * ClassCastException before heights are compared.
     */
    @Override
    public int compareTo(Object o) {
        return compareByHeight((NativeAdLayout) o);
    }


    @Override
    public int compareByHeight(NativeAdLayout other) {
        return NativeAdLayout.DefaultImpls.compareByHeight(this, other);
    }

    @Override
    public int getHeight() {
        return height;
    }

    /**
     * Set once in the constructor and never changed, so compareByHeight sees a stable value.
     */
    public final int height;

    public NativeAdLayoutIds(int height) {
        this.height = height;
    }
}
