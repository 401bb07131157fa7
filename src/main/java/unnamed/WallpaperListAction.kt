/*
 * A closed set of list events; LoadCategories is its only, stateless case.
 */
package unnamed

sealed class WallpaperListAction {
    object LoadCategories : WallpaperListAction()
}
