/*
 * Declares a marker interface and fifteen serializable classes with no fields that implement it.
 * Each one therefore encodes as an empty object. When it is encoded through the interface, its
 * serial name is the only thing that tells it apart; by default that name is the fully qualified
 * class name.
 */
package node

import kotlinx.serialization.Serializable

/** A polymorphic base of the Lottie model that DispatchLambda case 21 registers; its subclasses follow. */
interface LineRun

@Serializable
class Request : LineRun

@Serializable
class Property : LineRun

@Serializable
class TypedValue : LineRun

@Serializable
class JobContext : LineRun

@Serializable
class PrivateGlyph : LineRun

@Serializable
class NameSource : LineRun

@Serializable
class BuiltWorks : LineRun

@Serializable
class BuiltSeparatorRun : LineRun

@Serializable
class ValidCacheRepeatSpecialTags : LineRun

@Serializable
class InnermostIgnoreXisTaken : LineRun

@Serializable
class LineBreakProta : LineRun

@Serializable
class SpacerRun : LineRun

@Serializable
class GlyphRun : LineRun

@Serializable
class BreakRun : LineRun

@Serializable
class QuadVector : LineRun
