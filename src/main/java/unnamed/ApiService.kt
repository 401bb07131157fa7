/*
 * Retrofit interface for the wallpaper server; each suspend call resolves its path against the
 * base URL and wraps the payload in ApiResponse.
 */
package unnamed

import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.data.model.Wallpaper
import com.evrelio.murugan.wallpapers.hd.valli.deivanai.photos.data.model.WallpaperCategory
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiService {
    @GET("api/categories")
    suspend fun fetchCategories(): ApiResponse<List<WallpaperCategory>>

    /**
     * Pages by offset and limit as query parameters, e.g. category_id=3&offset=50&limit=50.
     */
    @GET("api/wallpapers")
    suspend fun fetchWallpapers(
        @Query("category_id") categoryId: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): ApiResponse<List<Wallpaper>>

    @GET("api/wallpapers/all")
    suspend fun fetchAllWallpapers(@Query("offset") offset: Int, @Query("limit") limit: Int): ApiResponse<List<Wallpaper>>

    @GET("api/settings")
    suspend fun fetchSettings(): ApiResponse<Settings>
}
