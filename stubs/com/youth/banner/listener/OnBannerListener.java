// Stand-in for youth Banner 1.4.x's OnBannerListener (com.youth.banner.listener). Maven Central does
// not serve 1.4.x; Banner 2.x's listener takes (data, position) instead of the position alone.
package com.youth.banner.listener;

public interface OnBannerListener {

    /** position: index of the tapped image in the list given to setImages. */
    void OnBannerClick(int position);
}
