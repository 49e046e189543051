// Stand-in for profileinstaller's ProfileInstaller.DiagnosticsCallback and member
// shapes: a result code with its data, and a diagnostic.
package profiles

interface InstallCallback {
    fun onResult(code: Int, data: Any?)

    /**
     * This takes no code or data, unlike profileinstaller's onDiagnosticReceived(code, data).
     */
    fun onDiagnostic()
}
