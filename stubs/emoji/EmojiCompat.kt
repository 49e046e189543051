// Stand-in for androidx.emoji2's EmojiCompat static checks (not served), under the merged name the
// shrunk build gives them.
package emoji

import startup.LoadManager

object EmojiCompat {
    /** EmojiCompat.isConfigured. */
    @JvmStatic
    fun isConfigured(): Boolean = LoadManager.isConfigured()
}
