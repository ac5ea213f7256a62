/*
 * Forwards a banner tap to its owning HomeFragment, passing the banner's type and data to
 * handleSliderAction.
 */
package app.home

import android.view.View
import tech.gartaro.medinc.api.apiresponse.home.HomeApiBanner

class BannerClickListener(val owner: HomeFragment, val banner: HomeApiBanner) :
    View.OnClickListener {

    override fun onClick(view: View) {
        owner.handleSliderAction(banner.type, banner.data)
    }
}
