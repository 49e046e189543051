// Stand-in for javax.inject.Provider (not served).
package inject

typealias ValueSource = provide.InstanceSource
typealias InstanceProvider = provide.InstanceSource
