// Stands in for Play Core's in-app review: the exception a failed review request carries.
package unnamed

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status

class StatusException(status: Status) : ApiException(status)
