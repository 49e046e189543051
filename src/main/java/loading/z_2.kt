package loading

/** A composition's asset (image or precomposition), known by its id. */
typealias z_2 = assets.AssetItem
