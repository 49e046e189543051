// Stand-in for androidx.emoji2's EmojiCompat static checks (not served).
package emoji

import startup.LoadManager

object EmojiCompat {
    /** EmojiCompat.isConfigured. */
    @JvmStatic
    fun isConfigured(): Boolean = LoadManager.isConfigured()
}
