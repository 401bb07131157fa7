/*
 * Reports a fixed number of items and inflates the shimmer cell layout for each; binding does
 * nothing because the cells carry no data.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.R

/** Placeholder cells shown while the first wallpapers load. */
class ShimmerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The placeholder grid always shows eight cells, however many wallpapers follow.
     */
    override fun getItemCount() = 8

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_wallpaper_shimmer, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}
