// Stand-in for the ads SDK's ad view.
package unnamed

class AdSlot
