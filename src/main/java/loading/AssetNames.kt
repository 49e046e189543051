package loading

/** An image asset (its id is `d`). */
typealias ImageAsset = assets.AssetItem

/** A font asset (family `a`, name `b`, font `i`): the player keeps fonts as assets too. */
typealias LottieFont = assets.AssetItem
