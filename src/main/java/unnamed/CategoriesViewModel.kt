/*
 * LiveData for the categories screen: the loaded list, a loading flag and an error message that
 * may be null.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.data.model.WallpaperCategory

class CategoriesViewModel : ViewModel() {
    val categories = MutableLiveData<List<WallpaperCategory>>()
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<String?>()
}
