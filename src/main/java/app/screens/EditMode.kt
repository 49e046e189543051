/*
 * Declares EDITAR (ordinal 0) and BORRAR (ordinal 1), the two row actions.
 */
package app.screens

/** What a swiped reception row asks for (actionClickHandler): edit it or delete it. */
enum class EditMode {
    EDITAR,
    BORRAR,
}
