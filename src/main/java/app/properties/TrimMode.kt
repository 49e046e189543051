package app.properties

/** A trim path's mode ("m"), Lottie's code: 1 trims the shapes together, 2 each on its own. */
typealias TrimMode = Byte
