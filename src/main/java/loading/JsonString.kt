package loading

/** The Lottie composition spec over JSON text. */
typealias JsonString = app.animation.JsonString
