package c4

/** lifecycle-viewmodel's CreationExtras. */
typealias b_2 = androidx.lifecycle.viewmodel.CreationExtras
