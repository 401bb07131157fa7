// Stand-in for the ads SDK's ad request, built from its builder.
package unnamed

class InterstitialCallback(builder: DestinationConfig) {
    @JvmField
    val requestData: Any = builder
}
