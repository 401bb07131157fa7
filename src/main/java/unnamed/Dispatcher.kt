/*
 * Joins baseUrl, public/storage/ and a file name, e.g. "a.jpg".
 */
package unnamed

/**
 * The server's base address; stored images live under its public/storage/.
 */
class Dispatcher(@JvmField val baseUrl: String) {
    fun imageUrl(image: String): String = baseUrl + "public/storage/" + image
}
