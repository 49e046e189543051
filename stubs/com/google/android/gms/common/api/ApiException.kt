// Stand-in for Play services' ApiException: the exception that carries a failed Status.
package com.google.android.gms.common.api

open class ApiException(val status: Status) :
    Exception("${status.statusCode}: ${status.statusMessage ?: ""}") {
    val statusCode: Int get() = status.statusCode
}
