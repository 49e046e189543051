package h7

/** An image asset (its id is `d`). */
typealias t_2 = assets.AssetItem

/** A font asset (family `a`, name `b`, font `i`): the player keeps fonts as assets too. */
typealias d0_2 = assets.AssetItem
