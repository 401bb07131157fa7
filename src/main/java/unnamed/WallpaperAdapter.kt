/*
 * Binds a snapshot list of wallpapers to grid cells and keeps a separate set of favorite image
 * names, so marking a favorite redraws only the cells showing that image. Clicks and long clicks
 * pass the bound wallpaper to the constructor callbacks.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.R
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.data.model.Wallpaper

/** Wallpaper cells of Home and Favorites: thumbnail, premium badge on "Locked" ones, favorite mark. */
class WallpaperAdapter(
    private val onClick: (Wallpaper) -> Unit,
    private val onLongClick: (Wallpaper) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<Wallpaper> = emptyList()
        private set
    /**
     * Keyed by Wallpaper.image; starts empty and changes only through setFavorite.
     */
    private val favorites = HashSet<String>()

    fun submitList(list: List<Wallpaper>?) {
        // Copied with toList, so later changes to the caller's list do not reach the adapter; null
        // becomes an empty list.
        items = list.orEmpty().toList()
        notifyDataSetChanged()
    }

    fun setFavorite(image: String, favorite: Boolean) {
        // add and remove report whether the set changed, so repeating the same call redraws
        // nothing; every item with that image is redrawn, duplicates included.
        val changed = if (favorite) favorites.add(image) else favorites.remove(image)
        if (changed) items.forEachIndexed { index, wallpaper -> if (wallpaper.image == image) notifyItemChanged(index) }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_wallpaper, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val wallpaper = items[position]
        val thumbnail = holder.itemView.findViewById<ImageView>(R.id.ivThumbnail)
        Glide.with(thumbnail).load(ApiServiceProvider.dispatcher.imageUrl(wallpaper.image)).centerCrop().into(thumbnail)
        holder.itemView.findViewById<ImageView>(R.id.ivLockedBadge).isVisible = wallpaper.type == "Locked"
        holder.itemView.findViewById<ImageView>(R.id.ivFavoriteMark).isVisible = wallpaper.image in favorites
        holder.itemView.setOnClickListener { onClick(wallpaper) }
        holder.itemView.setOnLongClickListener { onLongClick(wallpaper); true }
    }
}
