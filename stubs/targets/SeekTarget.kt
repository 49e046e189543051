package targets

/** The back stack entry a NavHost transition seeks to. */
typealias SeekTarget = androidx.navigation.NavBackStackEntry
