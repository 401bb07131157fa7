package unnamed

object ListBuilder {

    @JvmStatic
    fun <T> listOf(array: Array<T>): List<T> = array.asList()
}
