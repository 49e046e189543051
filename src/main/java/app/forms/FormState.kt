/*
 * Supplies a function object whose call does nothing, so invoking it any number of times has no
 * effect.
 */
package app.forms

/**
 * The details form's reaction once a yes/no choice has been stored; DetailsScreen passes it as
 * EditScreenContent's `onChange`, which app.ui.ConstantValue calls after the write. The form needs
 * nothing more: the radio already shows the choice, and Home's list follows the store by itself.
 */
class FormState : () -> Unit {
    override fun invoke() {
    }
}
