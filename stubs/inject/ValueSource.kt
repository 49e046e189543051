// Stand-in for javax.inject.Provider (not served).
package inject

typealias ValueSource = provide.InstanceSource
