/*
 * One shared Retrofit client using Gson, built on first access to the object.
 */
package unnamed

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiServiceProvider {
    // The base address is the system property wallpapers.api, so a run can point at another server.
    @JvmField
    val dispatcher: Dispatcher =
        Dispatcher(System.getProperty("wallpapers.api", "https://wallpapers.example/wallpaper/murugan/"))

    /**
     * Declared after dispatcher because it reads dispatcher.baseUrl while initializing; Retrofit
     * rejects a base URL that does not end in a slash.
     */
    val service: ApiService = Retrofit.Builder()
        .baseUrl(dispatcher.baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)
}
