package app.flow3

/** The script value helpers ([interp.ValueHelpers]), under the engine's package. */
typealias ValueHelpers = interp.ValueHelpers
