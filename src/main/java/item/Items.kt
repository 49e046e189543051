/*
 * Declares two marker interfaces and their serializable implementations, none with properties.
 * Each subclass therefore encodes as an empty object plus the type discriminator that polymorphic
 * encoding adds. Because the bases are plain interfaces, kotlinx-serialization only decodes a
 * subclass polymorphically once it is registered as a subclass of its base in a serializers
 * module.
 */
package item

import kotlinx.serialization.Serializable

/** A polymorphic base of the Lottie model that DispatchLambda case 21 registers; its subclasses follow. */
interface ComboboxHandler

@Serializable
class OptionItem : ComboboxHandler

@Serializable
class GroupItem : ComboboxHandler

@Serializable
class LabelItem : ComboboxHandler

@Serializable
class DividerItem : ComboboxHandler

@Serializable
class Defaults : ComboboxHandler

/** A polymorphic base of the Lottie model that DispatchLambda case 21 registers; its subclasses follow. */
interface IntermediateUniqueGroups

@Serializable
class Printer : IntermediateUniqueGroups

@Serializable
class OwnerInstance : IntermediateUniqueGroups

@Serializable
class HeaderGroup : IntermediateUniqueGroups

@Serializable
class FooterGroup : IntermediateUniqueGroups

@Serializable
class InlineGroup : IntermediateUniqueGroups

@Serializable
class NestedGroup : IntermediateUniqueGroups

@Serializable
class EmptyGroup : IntermediateUniqueGroups

@Serializable
class EntryList : IntermediateUniqueGroups
