package unnamed

/**
 * The remote settings: ad unit ids and the links the settings screen opens.
 */
data class Settings(val admobs: Admobs?, val moreApps: String?, val privacyPolicy: String?)
