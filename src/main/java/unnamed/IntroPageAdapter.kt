/*
 * Binds each IntroPage's picture, title and text into a view; ClickHandler and
 * IntroPageChangeCallback read its itemCount to find the last page.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.R

/**
 * Pages of the intro pager, one item_intro_page each.
 */
class IntroPageAdapter(private val pages: List<IntroPage>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_intro_page, parent, false)
        // A bare ViewHolder; the child views are looked up again on every bind.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // position always falls within pages because getItemCount reports pages.size.
        val page = pages[position]
        val view: View = holder.itemView
        view.findViewById<ImageView>(R.id.ivIntroImage).setImageResource(page.drawable)
        view.findViewById<TextView>(R.id.tvIntroTitle).text = page.title
        view.findViewById<TextView>(R.id.tvIntroDescription).text = page.description
    }

    /**
     * This page count decides where Next turns into Get Started.
     */
    override fun getItemCount(): Int = pages.size
}
