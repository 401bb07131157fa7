// Stands in for Play Core's in-app review: the ReviewManager handed to the app.
package unnamed

class ReviewManager(@JvmField val impl: ReviewManagerImpl)
