// Stand-in for Compose UI's Android PlatformTypefaces (not served: Android-only), the typeface
// loader that PlatformFontFamilyTypefaceAdapter picks by API level.
package compat

/** Kind 10 is the API 28 loader, kind 11 the one for older APIs. */
class VersionedImpl(@JvmField val kind: Int)
