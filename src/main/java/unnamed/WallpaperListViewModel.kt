/*
 * Holds the wallpaper list screen's state as LiveData plus paging counters; load() marks the kind
 * of load and starts loadWallpapersCoroutine in viewModelScope, which is cancelled along with the
 * ViewModel.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.data.model.Wallpaper
import kotlinx.coroutines.launch

class WallpaperListViewModel : ViewModel() {
    val wallpapers = MutableLiveData<List<Wallpaper>>()
    val error = MutableLiveData<String?>()
    val loading = MutableLiveData<Boolean>()
    val refreshing = MutableLiveData<Boolean>()
    val empty = MutableLiveData<Boolean>()
    val events = MutableLiveData<WallpaperListAction>()
    var categoryId: Int? = null
    var page = 0
    val pageSize = 20
    var hasMore = true
    var loadingMore = false

    /** A refresh starts again from the first page. A first page replaces the list; a later page is appended. */
    fun load(refresh: Boolean) {
        if (refresh) {
            page = 0
            hasMore = true
            refreshing.value = true
        } else {
            loadingMore = true
        }
        loading.value = true
        // page == 0 selects the replace case: a refresh resets page to 0, and a non-refresh load
        // while still on page 0 also replaces the list.
        viewModelScope.launch { loadWallpapersCoroutine(this@WallpaperListViewModel, page == 0) }
    }
}
