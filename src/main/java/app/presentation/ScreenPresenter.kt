package app.presentation

import androidx.navigation.NavHostController

/** The controller of an inner navigation host (PaddedContent's `presenter`). */
typealias ScreenPresenter = NavHostController
