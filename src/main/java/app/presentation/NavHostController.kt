package app.presentation

/** The controller of an inner navigation host (InnerContent's `navController`). */
typealias NavHostController = androidx.navigation.NavHostController
