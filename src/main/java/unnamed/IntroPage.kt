package unnamed

/**
 * One intro page: its picture, title and text.
 */
class IntroPage(val drawable: Int, val title: String, val description: String)
