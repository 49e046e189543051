// Stand-in for javax.inject.Provider (not served).
package providers

typealias ObjectProvider = provide.InstanceSource
