package unnamed

object StringFormat {

    @JvmStatic
    fun concat(text: String, value: Int): String = text + value
}
