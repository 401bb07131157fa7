/*
 * Shows categories as item_category rows and reports taps through onClick.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.R
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.data.model.WallpaperCategory

class CategoryAdapter(private val onClick: (WallpaperCategory) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<WallpaperCategory> = emptyList()

    /**
     * A null list shows as empty; the whole list is replaced and every row is redrawn, with no
     * diffing.
     */
    fun submitList(list: List<WallpaperCategory>?) {
        items = list.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_category, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val category = items[position]
        holder.itemView.findViewById<TextView>(R.id.tvCategoryTitle).text = category.title
        // The listener is set on every bind, so a recycled row reports the category it now shows;
        // a row reused from position 0 at position 7 reports item 7.
        holder.itemView.setOnClickListener { onClick(category) }
    }
}
