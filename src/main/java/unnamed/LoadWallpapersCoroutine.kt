/*
 * Requests one page of wallpapers, filtered by category when one is set, and either replaces the
 * observed list or appends to it; the page counter advances only after a successful response.
 */
package unnamed

suspend fun loadWallpapersCoroutine(viewModel: WallpaperListViewModel, replace: Boolean) {
    try {
        val categoryId = viewModel.categoryId
        val pageSize = viewModel.pageSize
        val response = if (categoryId != null) {
            // The offset is page times pageSize, so page 2 with pageSize 20 skips the first 40
            // items.
            ApiServiceProvider.service.fetchWallpapers(categoryId, viewModel.page * pageSize, pageSize)
        } else {
            ApiServiceProvider.service.fetchAllWallpapers(viewModel.page * pageSize, pageSize)
        }
        if (!response.status) {
            viewModel.error.value = "Failed to load wallpapers"
            return
        }
        val wallpapers = response.data
        // An empty page marks the end of the data and stops further paging.
        viewModel.hasMore = wallpapers.isNotEmpty()
        if (replace) {
            viewModel.wallpapers.value = wallpapers
        } else {
            val current = viewModel.wallpapers.value?.toMutableList() ?: mutableListOf()
            current.addAll(wallpapers)
            viewModel.wallpapers.postValue(current)
        }
        viewModel.page += 1
        viewModel.error.value = null
    } catch (exception: Exception) {
        viewModel.error.value = exception.message ?: "An error occurred"
    } finally {
        // These flags reset even when a failed status returns early, so a later load is not
        // blocked.
        viewModel.loadingMore = false
        viewModel.loading.value = false
        viewModel.refreshing.value = false
    }
}
