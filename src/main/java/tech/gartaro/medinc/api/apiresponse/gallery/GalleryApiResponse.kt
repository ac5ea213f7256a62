/*
 * Holds a titled gallery with a cover and its list of image items; it is Serializable, and
 * GalleryImageItem is too, which java.io serialization of the items requires.
 */
package tech.gartaro.medinc.api.apiresponse.gallery

import java.io.Serializable

data class GalleryApiResponse(
    val cover: String,
    val created_at: String,
    val id: Int,
    val items: List<GalleryImageItem>,
    val title: String,
    val updated_at: String
) : Serializable
