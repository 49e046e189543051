package a7

/** The Lottie composition spec over JSON text. */
typealias r_2 = app.animation.JsonString
