/*
 * Wraps a single image url and is Serializable so it can be written inside a serialized
 * GalleryApiResponse.
 */
package tech.gartaro.medinc.api.apiresponse.gallery

import java.io.Serializable

data class GalleryImageItem(
    val url: String
) : Serializable
