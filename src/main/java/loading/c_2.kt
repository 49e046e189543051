package loading

/** A loaded font: whatever the font loader gives. */
typealias c_2 = Any
