/*
 * Lets code in b4 name registry.RegistryBuilder as b_2.
 */
package b4

typealias b_2 = registry.RegistryBuilder
