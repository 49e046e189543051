/*
 * Gives Compose foundation's MutatePriority the name ScrollPriority.
 */
package priority

typealias ScrollPriority = androidx.compose.foundation.MutatePriority
