/*
 * Holds the remote settings for the whole process in one lazily created instance; load() fetches
 * them through ApiServiceProvider and reports progress and failure through loading and error, and
 * refresh() runs load() on the IO dispatcher.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The one store of the remote settings. Values are posted, so load() may run on any thread.
 */
class SettingsRepository private constructor() {
    @JvmField
    val settings = MutableLiveData<Settings?>()

    @JvmField
    val loading = MutableLiveData<Boolean>()

    @JvmField
    val error = MutableLiveData<String?>()

    suspend fun load() {
        loading.postValue(true)
        try {
            val response = ApiServiceProvider.service.fetchSettings()
            // A false status keeps the previous settings value and only sets an error.
            if (response.status) {
                settings.postValue(response.data)
                error.postValue(null)
            } else {
                error.postValue("Failed to load settings")
            }
        } catch (exception: Exception) {
            error.postValue(exception.message ?: "An error occurred")
        } finally {
            // loading returns to false on every path, including a thrown exception.
            loading.postValue(false)
        }
    }

    fun refresh() {
        CoroutineScope(Dispatchers.IO).launch { load() }
    }

    companion object {
        @Volatile
        private var instance: SettingsRepository? = null

        @JvmStatic
        fun getInstance(context: Context): SettingsRepository =
            instance ?: synchronized(this) { instance ?: SettingsRepository().also { instance = it } }
    }
}
