// Declared so that AppHelpers.kt compiles; the screens issue gives it its behaviour.
package app.forms

/** The details form's reaction to a change of its yes/no choice; it does nothing yet. */
class FormState : () -> Unit {
    override fun invoke() {
    }
}
