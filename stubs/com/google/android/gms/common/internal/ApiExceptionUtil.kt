// Stand-in for Play services' ApiExceptionUtil: the ApiException for a Status.
package com.google.android.gms.common.internal

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status

object ApiExceptionUtil {
    /**
     * Always a plain ApiException; Play services gives a ResolvableApiException when the status
     * has a resolution.
     */
    @JvmStatic
    fun fromStatus(status: Status): ApiException = ApiException(status)
}
