package util

/** Another name for [app.builtins.Coercion]. */
typealias Coercion = app.builtins.Coercion
