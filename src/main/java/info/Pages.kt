/*
 * Declares a marker interface and three serializable implementations with no properties, so each
 * encodes as an empty object.
 */
package info

import kotlinx.serialization.Serializable

/** A polymorphic base of the Lottie model that DispatchLambda case 21 registers; its subclasses follow. */
interface FlexPage

@Serializable
class ButtonDefaults : FlexPage

@Serializable
class EntryContent : FlexPage

@Serializable
class SerialUnits : FlexPage
