/*
 * Builds a navigation destination screen from a title, a filter area and a result section stacked
 * in one full-size column. The class only holds state objects passed to its constructor, and
 * invoke reads them during composition, so the field, radio and dropdown writes below recompose
 * the screen. Text edits go to labelState, radio clicks to titleState and menu toggles to
 * enabledState, while descriptionState and options go to the dropdown content. itemsState decides
 * whether a loading indicator, an empty message or a lazy list is shown, and the list's content
 * and filtered state are cached with remember, keyed on their inputs.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import app.compose.lambda.MultiStepLambda
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.flow3.ListHeader
import components.ScrollableList
import kotlin.jvm.internal.Ref
import org.jetbrains.compose.resources.stringResource
import app.resource.strings.DialogStringResources

/**
 * Renders the form: title, a filter row with search field, option radios and dropdown, then a
 * loading, empty or list section chosen by itemsState.
 *
 * Composed as a navigation destination's content: `composable<Route> { ExpedicionesScreen(...)(this, it) }`.
 * It is not itself a `@Composable (AnimatedContentScope, NavBackStackEntry) -> Unit`: a class with
 * a composable function type as its supertype compiles, but lacks the erased `invoke` bridge, so
 * the navigation host's call fails with AbstractMethodError.
 */
class ExpedicionesScreen(
    val sourceState: Ref.ObjectRef<Any?>,
    val itemsState: State<List<Any?>?>,
    val titleState: MutableState<String>,
    val descriptionState: MutableState<String>,
    val labelState: MutableState<String>,
    val entries: List<Pair<String, String>>,
    val enabledState: MutableState<Boolean>,
    val placeholder: String,
    val options: List<Any?>,
    val listState: LazyListState,
    val onChange: ((Any?) -> Unit)?,
    val errorState: MutableState<*>,
    val valueState: MutableState<*>,
    val flagState: MutableState<*>,
) {

    /**
     * The opt-in covers the experimental Material 3 ExposedDropdownMenuBox call in the filter
     * column below.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The alignments are read once and reused below: centerAlignment for the loading and empty
        // boxes, listAlignment for the filter and list columns, rowAlignment for the rows, and
        // columnAlignment for the root and loading columns.
        val centerAlignment = Alignment.Center
        val listAlignment = Alignment.Start
        val rowAlignment = Alignment.CenterVertically
        val columnAlignment = Alignment.CenterHorizontally
        // Sorted copy is recomputed only when itemsState.value changed; null items give an empty
        // list.
        @Suppress("UNUSED_VARIABLE")
        val sortedItems = remember(itemsState.value) {
            val value = itemsState.value
            if (value != null) value.sortedWith(ReceiptDateComparator()) else emptyList<Any?>()
        }
        // These reads sit outside remember, so this scope follows changes to them, and the same
        // values serve as the remember keys on the next line.
        val value = itemsState.value
        val selected = titleState.value
        val description = descriptionState.value
        // filtered is rebuilt from sourceState, itemsState, titleState and descriptionState only
        // when one of the four inputs changed; otherwise the stored object is reused.
        val filteredItems: State<*> = remember(value, sourceState.element, selected, description) {
            // The producer object is passed as derivedStateOf's calculation, so it is invoked when
            // filteredItems is read rather than here.
            derivedStateOf(
                androidx.work.impl.utils.ReceiptListProducer(sourceState, itemsState, titleState, descriptionState, 3)
            )
        }
        val fillMaxSize = Modifier.fillMaxSize()
        val backgroundColor = MaterialTheme.colorScheme.onPrimary
        val rectangleShape = RectangleShape
        // The screen is filled edge to edge with the onPrimary color. The list box below uses the
        // same color and shape, so the result area blends into the background.
        val rootModifier = fillMaxSize.background(backgroundColor, rectangleShape)

        // Root column
        Column(rootModifier, verticalArrangement = Arrangement.Top, horizontalAlignment = columnAlignment) {
            val title = stringResource(DialogStringResources.titleText.value)
            val titleStyle = MaterialTheme.typography.titleMedium
            val emptyModifier = Modifier
            // This one value sets the title's top padding, the filter row's side padding and the
            // spacer height, so changing it moves all three.
            val spacing = 16f
            Text(title, emptyModifier.padding(top = spacing.dp), color = MaterialTheme.colorScheme.primary,
                style = titleStyle)

            // Filter row
            val rowModifier = emptyModifier.fillMaxWidth(1.0f).padding(horizontal = spacing.dp)
            Row(rowModifier, horizontalArrangement = Arrangement.Center, verticalAlignment = rowAlignment) {

                // Filter column
                val filterModifier = emptyModifier.fillMaxWidth(1.0f).padding(10.dp)
                Column(filterModifier, verticalArrangement = Arrangement.spacedBy(5.dp),
                    horizontalAlignment = listAlignment) {
                    val searchText = labelState.value
                    val searchModifier = emptyModifier.fillMaxWidth(1.0f)
                    // The field is controlled. It shows labelState and writes each edit back, so
                    // the new text appears only after that write recomposes the field.
                    OutlinedTextField(searchText, { labelState.value = it }, searchModifier,
                        label = FormContentComposables.searchLabel,
                        placeholder = FormContentComposables.searchPlaceholder)

                    // Option row
                    val optionsModifier = emptyModifier.fillMaxWidth(1.0f)
                    Row(optionsModifier, horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.Top) {
                        // Each pair adds one radio and its label, and a radio is selected when its
                        // key equals titleState. With entries ("a","A") and ("b","B") and
                        // titleState "b", only B is checked, and clicking A sets titleState to
                        // "a". Duplicate keys would check every matching radio.
                        for ((key, label) in entries) {
                            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = rowAlignment) {
                                val isSelected = key == titleState.value
                                RadioButton(isSelected, { titleState.value = key })
                                Text(label, style = MaterialTheme.typography.bodySmall)
                            }
                        }
                    }
                    // The menu's open state lives only in enabledState. The box asks for a change
                    // through the callback, which stores the requested value, and the menu opens
                    // or closes on the next composition.
                    val expanded = enabledState.value
                    ExposedDropdownMenuBox(expanded, { enabledState.value = it },
                        emptyModifier.fillMaxWidth(1.0f)) {
                        // The content object is called with the menu box's scope as its receiver,
                        // so it can use that scope's menu modifiers and children.
                        ExposedDropdownContent(placeholder, enabledState, options, descriptionState, 2)(this)
                    }
                }
            }
            // The spacer keeps a 16 dp gap between the filter area and whichever result branch
            // follows.
            Spacer(emptyModifier.height(spacing.dp))
            // Three states: null items show the loading box, an empty list shows the empty text,
            // otherwise the list. Each branch is its own group, so moving between states swaps the
            // whole subtree.
            if (itemsState.value == null) {
                // Items not loaded yet
                Box(Modifier.fillMaxSize(), contentAlignment = centerAlignment) {
                    // The spinner and the loading text are stacked and centred inside the
                    // full-size box.
                    Column(emptyModifier, verticalArrangement = Arrangement.Top, horizontalAlignment = columnAlignment) {
                        CircularProgressIndicator()
                        Text(stringResource(DialogStringResources.loadingText.value), emptyModifier.padding(top = 8.dp))
                    }
                }
            } else {
                // The non-null assertion relies on the null check of the if just above.
                val loadedItems = itemsState.value!!
                // A loaded but empty list shows only a centred message. No header or scrollbar is
                // composed in this case.
                if (loadedItems.isEmpty()) {
                    Box(Modifier.fillMaxSize(), contentAlignment = centerAlignment) {
                        Text(stringResource(DialogStringResources.emptyText.value), textAlign = TextAlign.Center)
                    }
                } else {
                    val fill = Modifier.fillMaxSize()
                    val boxModifier = fill.background(MaterialTheme.colorScheme.onPrimary, rectangleShape)
                    Box(boxModifier, contentAlignment = Alignment.TopStart) {
                        Column(fill, verticalArrangement = Arrangement.Top, horizontalAlignment = listAlignment) {
                            ListHeader()
                            // The weight gives the lazy list the height left after ListHeader, so
                            // it scrolls inside that space instead of pushing the header away.
                            val weighted = fill.weight(1.0f, true)
                            val callback = onChange
                            // The content is rebuilt only when the filtered state object or
                            // onChange is replaced. A null onChange is passed through as is.
                            val content = remember(filteredItems, callback) {
                                MultiStepLambda(filteredItems, errorState, valueState, flagState, callback, 6)
                            }
                            val state = listState
                            // content runs with the LazyListScope receiver to emit the rows.
                            // listState is shared with the scrollbar, so both follow the same
                            // scroll position.
                            LazyColumn(weighted, state) { content(this) }
                        }
                        // The scrollbar is drawn over the list at the box's top-end corner, 8 dp
                        // wide. Its top and bottom padding set where its track starts and ends.
                        ScrollableList.scrollbar(listState,
                            emptyModifier.align(Alignment.TopEnd).padding(top = 45.dp, end = 2.dp, bottom = 4.dp)
                                .width(8.dp))
                    }
                }
            }
        }
    }
}
