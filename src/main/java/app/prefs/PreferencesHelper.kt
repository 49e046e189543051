/*
 * Reads the last signed-in uid from shared preferences; the session and user key accessors both
 * return that same uid.
 */
package app.prefs

import android.content.SharedPreferences

/**
 * The app's stored session: the uid of the last signed-in user under "last_uid". An empty string
 * means no session.
 */
class PreferencesHelper(val prefs: SharedPreferences) {

    /**
     * Both a missing key and a stored null come back as an empty string.
     */
    fun lastUid(): String = prefs.getString("last_uid", "") ?: ""

    fun getSessionKey(): String = lastUid()

    fun getUserKey(): String = lastUid()
}
