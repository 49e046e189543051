/*
 * Exposes two loaders as Java static fields; both are the same AssetLoader.Empty instance, so
 * every load through either returns null.
 */
package loading

import loading.AssetLoader

/**
 * The player's default asset managers: [a] finds images, [b] fonts. The app packages neither, so
 * both find nothing and the composition draws without them.
 */
object DefaultManagers {
    @JvmField
    val a: AssetLoader = AssetLoader.Empty

    @JvmField
    val b: AssetLoader = AssetLoader.Empty
}
