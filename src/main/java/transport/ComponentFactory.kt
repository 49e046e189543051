/*
 * ComponentFactory names the datatransport runtime's time Clock interface.
 */
package transport

typealias ComponentFactory = com.google.android.datatransport.runtime.time.Clock
