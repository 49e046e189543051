/*
 * A single-method suspend interface for looking up an asset; its Empty instance returns null for
 * every request.
 */
package loading

import assets.AssetItem

/** Loads one asset of a composition (an image file); null when it can't be found. */
fun interface AssetLoader {
    suspend fun load(asset: AssetItem): Any?

    companion object {
        /** The default: the app packages no image assets, so every lookup finds nothing. */
        val Empty = AssetLoader { null }
    }
}
