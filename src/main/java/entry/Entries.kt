/*
 * Declares marker interfaces, each with a few empty @Serializable subclasses that carry no fields.
 * Once they are registered polymorphically, kotlinx.serialization can tell the cases apart only by
 * their class.
 */
package entry

import kotlinx.serialization.Serializable

/** A polymorphic base of the Lottie model that DispatchLambda case 21 registers; its subclasses follow. */
interface GCMAsyncTask

/**
 * Has no properties, so apart from any discriminator the format adds, its encoded form is empty
 * and every decoded instance is alike.
 */
@Serializable
class L2EConstants : GCMAsyncTask

@Serializable
class TaskStart : GCMAsyncTask

@Serializable
class TaskEnd : GCMAsyncTask

/** A polymorphic base of the Lottie model that DispatchLambda case 21 registers; its subclasses follow. */
interface VisitorInfo

@Serializable
class CurrencyCode : VisitorInfo

@Serializable
class SecondarySegment : VisitorInfo

@Serializable
class OShippingRate : VisitorInfo

/** A polymorphic base of the Lottie model that DispatchLambda case 21 registers; its subclasses follow. */
interface RomanizationTable

@Serializable
class SourceFormatOptions : RomanizationTable

@Serializable
class RequiredAndPermitted : RomanizationTable

@Serializable
class OsHandler : RomanizationTable

/** A polymorphic base of the Lottie model that DispatchLambda case 21 registers; its subclasses follow. */
interface Bus

@Serializable
class TransformedFollowTransformAction : Bus

@Serializable
class TransformAction : Bus

@Serializable
class FollowAction : Bus

/** A polymorphic base of the Lottie model that DispatchLambda case 21 registers; its subclasses follow. */
interface ValuesGroup

@Serializable
class EventProvider : ValuesGroup

@Serializable
class TeamDecoration : ValuesGroup

@Serializable
class EventSource : ValuesGroup

/**
 * ValuesGroup is the only base here with four subclasses; EventNames has just two.
 */
@Serializable
class EventSink : ValuesGroup

/** A polymorphic base of the Lottie model that DispatchLambda case 21 registers; its subclasses follow. */
interface EventNames

@Serializable
class StatsReportEntity : EventNames

@Serializable
class RequestSpec : EventNames
