/*
 * Alias for lifecycle's CreationExtras, the keyed extras handed to view-model factories.
 */
package creation

typealias FactoryExtras = androidx.lifecycle.viewmodel.CreationExtras
