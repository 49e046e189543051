package app.data

/** The main graph's session holder ([models.SharedModel]): sign-in, sign-out, saving receptions. */
typealias ExpedicionesRepository = models.SharedModel

/** The main graph's reception store ([models.EditorModel]), handed to Home. */
typealias RecepcionFilterDropdownComposable = models.EditorModel

/** The main graph's update check and user-key lookups ([models.ListModel]), handed to Home. */
typealias Session = models.ListModel
