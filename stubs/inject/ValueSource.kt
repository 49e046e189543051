// Stand-in for javax.inject.Provider (not served) under the other names the shrunk build gives it.
package inject

typealias ValueSource = provide.InstanceSource
typealias InstanceProvider = provide.InstanceSource
