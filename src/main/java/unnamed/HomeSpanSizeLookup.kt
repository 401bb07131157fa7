/*
 * Span size is 1 for every position, so the grid's column count alone sets the layout.
 */
package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.ui.home.HomeFragment

/** Every cell, wallpaper or placeholder, takes one column. */
class HomeSpanSizeLookup(fragment: HomeFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int) = 1
}
