// Stand-in for dev.gitlive:firebase-database's NativeDatabaseReference and ServerValueSerializer default lambdas.
package dev.gitlive.firebase.database

import dev.gitlive.firebase.EncodeDecodeSettingsBuilder

object NativeDatabaseReference {
    /** The default encode settings lambda: sets nothing. */
    fun a(builder: EncodeDecodeSettingsBuilder) = Unit
}

object ServerValueSerializer {
    /** The default settings lambda of the server-value serializer: sets nothing. */
    fun a(builder: Any?) = Unit
}
