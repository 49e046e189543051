// Stand-in for javax.inject.Provider (not served) under another name the shrunk build gives it.
package providers

typealias ObjectProvider = provide.InstanceSource
