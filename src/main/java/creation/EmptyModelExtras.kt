/*
 * Alias for lifecycle's empty view-model creation extras, which hold no entries.
 */
package creation

typealias EmptyModelExtras = androidx.lifecycle.viewmodel.CreationExtras.Empty
