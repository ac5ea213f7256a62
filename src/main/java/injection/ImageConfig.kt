package injection

import be.SharedPrefHelper
import javax.inject.Inject

/**
 * Built by the injector, which must be able to supply a plain String for imageBaseUrl.
 */
class ImageConfig @Inject constructor(
    var sharedPrefHelper: SharedPrefHelper,
    var imageBaseUrl: String,
)
