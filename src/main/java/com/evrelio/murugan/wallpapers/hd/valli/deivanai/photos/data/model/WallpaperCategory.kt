/*
 * A category as fetchCategories returns it: a numeric id plus a display title.
 */
package com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.data.model

data class WallpaperCategory(val id: Int, val title: String)
