// Stand-in for Compose foundation's text-input feature flags: stylus handwriting, off on this
// host.
package app.features

object InputFeatures {
    var enabled = false
}
