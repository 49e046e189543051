// Stand-in for androidx.emoji2's EmojiCompat static checks (not served), under the merged name the
// shrunk build gives them.
package x3

import startup.LoadManager

object i_2 {
    /** EmojiCompat.isConfigured. */
    @JvmStatic
    fun d(): Boolean = LoadManager.isConfigured()
}
