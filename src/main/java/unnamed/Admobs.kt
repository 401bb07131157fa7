/*
 * Ad unit ids for interstitial and rewarded ads; either may be null.
 */
package unnamed

data class Admobs(val intersialId: String?, val rewardedId: String?)
