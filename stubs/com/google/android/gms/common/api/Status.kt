// Stand-in for Play services' Status: a status code and an optional message.
package com.google.android.gms.common.api

class Status @JvmOverloads constructor(val statusCode: Int, val statusMessage: String? = null)
