package app.screens

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import app.compose.lambda.u_2
import app.compose.lambda.z1_2
import components.ListHeader
import components.ScrollableList
import kotlin.jvm.internal.Ref
import r0.a4_2
import r0.r3_2
import r0.s5_2
import r0.x1_2
import r0.x3_2
import r0.x5_2
import r0.y5_2
import resources.StringResources
import u0.o2_2
import u0.x0_2

/**
 * Renders the form: title, a filter row with search field, option radios and dropdown, then a
 * loading, empty or list section chosen by itemsState.
 */
class FormContent(
    val sourceState: Ref.ObjectRef<Any?>,
    val itemsState: o2_2<List<Any?>?>,
    val titleState: x0_2<String>,
    val descriptionState: x0_2<String>,
    val labelState: x0_2<String>,
    val entries: List<Pair<String, String>>,
    val enabledState: x0_2<Boolean>,
    val placeholder: String,
    val options: List<Any?>,
    val listState: x.q_2,
    val onChange: ((Any?) -> Unit)?,
    val errorState: x0_2<*>,
    val valueState: x0_2<*>,
    val flagState: x0_2<*>,
) : Function4<m.j_2, i4.i_2, u0.r_2, Int, Unit> {

    override fun invoke(scope: m.j_2, entry: i4.i_2, composer: u0.r_2, changed: Int) {
        val centerAlignment = g1.c_2.e
        val listAlignment = g1.c_2.q
        val rowAlignment = g1.c_2.o
        val columnAlignment = g1.c_2.r
        // Sorted copy is recomputed only when itemsState.value changed or the slot is still
        // emptyValue; null items give an empty list.
        val itemsChanged = composer.f(itemsState.value)
        var sortedItems = composer.K()
        val emptyValue = u0.n_2.a
        if (itemsChanged || sortedItems == emptyValue) {
            val value = itemsState.value
            sortedItems = if (value != null) value.sortedWith(ItemComparator()) else emptyList<Any?>()
            composer.f0(sortedItems)
        }
        val value = itemsState.value
        val selected = titleState.value
        val description = descriptionState.value
        // Uses non-short-circuit `or` so every composer.f check runs on every call; with `||` a
        // true result would skip the later checks and shift what each later call compares against.
        val filterChanged = composer.f(value) or composer.f(sourceState.element) or composer.f(selected) or
            composer.f(description)
        var filtered = composer.K()
        // filtered is rebuilt from sourceState, itemsState, titleState and descriptionState only
        // when one of the four inputs changed or the slot still holds emptyValue; otherwise the
        // stored object is reused.
        if (filterChanged || filtered == emptyValue) {
            filtered = u0.b_2.p(
                androidx.work.impl.utils.f_2(sourceState, itemsState, titleState, descriptionState, 3)
            )
            composer.f0(filtered)
        }
        // Relies on the filter slot always holding the o2_2 produced above; anything else there
        // fails this cast.
        val filteredItems = filtered as o2_2<*>
        val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
        val colorSchemeLocal = r0.n0_2.a
        val backgroundColor = (composer.j(colorSchemeLocal) as r0.m0_2).b
        val rectangleShape = n1.k0_2.a
        val rootModifier = androidx.compose.foundation.a_2.a(fillMaxSize, backgroundColor, rectangleShape)

        // Root column
        val rootPolicy = v.q_2.a(v.i_2.c, columnAlignment, composer, 48)
        // Key for this node; written below only when the node is new or the stored key differs.
        val rootKey = composer.T.hashCode()
        val rootLocals = composer.l()
        val rootMaterialized = g1.a_2.c(rootModifier, composer)
        val nodeFactory = f2.h_2.b
        composer.Y()
        // composer.S true means the node is created with nodeFactory; otherwise the existing node
        // is reused.
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.i0()
        }
        val setPolicy = f2.h_2.e
        // Policy, locals, key and modifier are applied in this same order for every container
        // below.
        u0.b_2.w(rootPolicy, setPolicy, composer)
        val setLocals = f2.h_2.d
        u0.b_2.w(rootLocals, setLocals, composer)
        val setKey = f2.h_2.f
        if (composer.S || composer.K() != rootKey) {
            a7.f_2.x(rootKey, composer, rootKey, setKey)
        }
        val setModifier = f2.h_2.c
        u0.b_2.w(rootMaterialized, setModifier, composer)
        val title = q9.b_2.M(StringResources.titleText.value, composer)
        val titleStyle = (composer.j(y5_2.a) as x5_2).h
        val emptyModifier = g1.o_2.a
        val spacing = 16f
        s5_2.b(title, androidx.compose.foundation.layout.b_2.i(emptyModifier, 0.0f, spacing, 0.0f, 0.0f, 13),
            (composer.j(colorSchemeLocal) as r0.m0_2).a, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
            48, 131064)

        // Filter row
        val rowModifier = androidx.compose.foundation.layout.b_2.h(
            androidx.compose.foundation.layout.c_2.d(emptyModifier, 1.0f), spacing, 0.0f, 2
        )
        val rowPolicy = v.p0.a(v.i_2.e, rowAlignment, composer, 54)
        val rowKey = composer.T.hashCode()
        val rowLocals = composer.l()
        val rowMaterialized = g1.a_2.c(rowModifier, composer)
        composer.Y()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.i0()
        }
        u0.b_2.w(rowPolicy, setPolicy, composer)
        u0.b_2.w(rowLocals, setLocals, composer)
        if (composer.S || composer.K() != rowKey) {
            a7.f_2.x(rowKey, composer, rowKey, setKey)
        }
        u0.b_2.w(rowMaterialized, setModifier, composer)

        // Filter column
        val filterModifier = androidx.compose.foundation.layout.b_2.g(
            androidx.compose.foundation.layout.c_2.d(emptyModifier, 1.0f), 10f
        )
        val filterPolicy = v.q_2.a(v.g_2(5f, q2.z_2(13)), listAlignment, composer, 6)
        val filterKey = composer.T.hashCode()
        val filterLocals = composer.l()
        val filterMaterialized = g1.a_2.c(filterModifier, composer)
        composer.Y()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.i0()
        }
        u0.b_2.w(filterPolicy, setPolicy, composer)
        u0.b_2.w(filterLocals, setLocals, composer)
        if (composer.S || composer.K() != filterKey) {
            a7.f_2.x(filterKey, composer, filterKey, setKey)
        }
        u0.b_2.w(filterMaterialized, setModifier, composer)
        val searchText = labelState.value
        val searchModifier = androidx.compose.foundation.layout.c_2.d(emptyModifier, 1.0f)
        var onSearchChange = composer.K()
        // Created once and never rebuilt, since the lambda captures only labelState, which is
        // fixed for this instance.
        if (onSearchChange == emptyValue) {
            onSearchChange = u_2(labelState, 21)
            composer.f0(onSearchChange)
        }
        @Suppress("UNCHECKED_CAST")
        r3_2.a(searchText, onSearchChange as (String) -> Unit, searchModifier, false, false, null,
            FormContentComposables.searchLabel, FormContentComposables.searchPlaceholder, null, false, null, null, null,
            false, 0, 0, null, null, composer, 102236592, 0, 8388280)

        // Option row
        val optionsModifier = androidx.compose.foundation.layout.c_2.d(emptyModifier, 1.0f)
        val optionsPolicy = v.p0.a(v.i_2.f, g1.c_2.n, composer, 6)
        val optionsKey = composer.T.hashCode()
        val optionsLocals = composer.l()
        val optionsMaterialized = g1.a_2.c(optionsModifier, composer)
        composer.Y()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.i0()
        }
        u0.b_2.w(optionsPolicy, setPolicy, composer)
        u0.b_2.w(optionsLocals, setLocals, composer)
        if (composer.S || composer.K() != optionsKey) {
            a7.f_2.x(optionsKey, composer, optionsKey, setKey)
        }
        u0.b_2.w(optionsMaterialized, setModifier, composer)
        // Wraps the option loop in its own group so a change in the number of entries is confined
        // to it; closed by composer.p(false) after the loop.
        composer.V(1881773365)
        for ((key, label) in entries) {
            val optionPolicy = v.p0.a(v.i_2.a, rowAlignment, composer, 48)
            val optionKey = composer.T.hashCode()
            val optionLocals = composer.l()
            val optionMaterialized = g1.a_2.c(emptyModifier, composer)
            val optionFactory = f2.h_2.b
            composer.Y()
            if (composer.S) {
                composer.k(optionFactory)
            } else {
                composer.i0()
            }
            u0.b_2.w(optionPolicy, f2.h_2.e, composer)
            u0.b_2.w(optionLocals, f2.h_2.d, composer)
            val optionSetKey = f2.h_2.f
            if (composer.S || composer.K() != optionKey) {
                a7.f_2.x(optionKey, composer, optionKey, optionSetKey)
            }
            u0.b_2.w(optionMaterialized, f2.h_2.c, composer)
            // Selection is decided by comparing the entry key with titleState, so at most one
            // radio is on when keys are unique.
            val isSelected = key == titleState.value
            val keyChanged = composer.f(key)
            var onSelect = composer.K()
            // Rebuilt when the key changes because the lambda captures the key; reusing the old
            // one would select the wrong entry.
            if (keyChanged || onSelect == emptyValue) {
                onSelect = r0.u1_2(key, titleState, 1)
                composer.f0(onSelect)
            }
            @Suppress("UNCHECKED_CAST")
            a4_2.a(isSelected, onSelect as () -> Unit, null, false, null, composer, 0)
            s5_2.b(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.j(y5_2.a) as x5_2).l, composer,
                0, 131070)
            // Closes this entry's row; one per loop pass.
            composer.p(true)
        }
        composer.p(false)
        // Closes the option row opened above the loop.
        composer.p(true)
        val expanded = enabledState.value
        var onExpandedChange = composer.K()
        // Built once for the same reason: it captures only enabledState.
        if (onExpandedChange == emptyValue) {
            onExpandedChange = u_2(enabledState, 22)
            composer.f0(onExpandedChange)
        }
        @Suppress("UNCHECKED_CAST")
        x1_2.a(expanded, onExpandedChange as (Boolean) -> Unit,
            androidx.compose.foundation.layout.c_2.d(emptyModifier, 1.0f),
            c1.l_2.d(-481164800, DropdownMenuContent(placeholder, enabledState, options, descriptionState, 2), composer),
            composer, 3504)
        // Closes the filter column.
        composer.p(true)
        // Closes the filter row.
        composer.p(true)
        v.c_2.b(androidx.compose.foundation.layout.c_2.e(emptyModifier, spacing), composer)
        // Three states: null items show the loading box, an empty list shows the empty text,
        // otherwise the list. Each branch opens its own group with a distinct key, so moving
        // between states swaps the whole subtree.
        if (itemsState.value == null) {
            // Items not loaded yet
            composer.V(46516804)
            val boxModifier = androidx.compose.foundation.layout.c_2.c
            val boxPolicy = v.l_2.d(centerAlignment, false)
            val boxKey = composer.T.hashCode()
            val boxLocals = composer.l()
            val boxMaterialized = g1.a_2.c(boxModifier, composer)
            val boxFactory = f2.h_2.b
            composer.Y()
            if (composer.S) {
                composer.k(boxFactory)
            } else {
                composer.i0()
            }
            val boxSetPolicy = f2.h_2.e
            u0.b_2.w(boxPolicy, boxSetPolicy, composer)
            val boxSetLocals = f2.h_2.d
            u0.b_2.w(boxLocals, boxSetLocals, composer)
            val boxSetKey = f2.h_2.f
            if (composer.S || composer.K() != boxKey) {
                a7.f_2.x(boxKey, composer, boxKey, boxSetKey)
            }
            val boxSetModifier = f2.h_2.c
            u0.b_2.w(boxMaterialized, boxSetModifier, composer)
            val loadingPolicy = v.q_2.a(v.i_2.c, columnAlignment, composer, 48)
            val loadingKey = composer.T.hashCode()
            val loadingLocals = composer.l()
            val loadingMaterialized = g1.a_2.c(emptyModifier, composer)
            composer.Y()
            if (composer.S) {
                composer.k(boxFactory)
            } else {
                composer.i0()
            }
            u0.b_2.w(loadingPolicy, boxSetPolicy, composer)
            u0.b_2.w(loadingLocals, boxSetLocals, composer)
            if (composer.S || composer.K() != loadingKey) {
                a7.f_2.x(loadingKey, composer, loadingKey, boxSetKey)
            }
            u0.b_2.w(loadingMaterialized, boxSetModifier, composer)
            x3_2.a(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63)
            s5_2.b(q9.b_2.M(StringResources.loadingText.value, composer),
                androidx.compose.foundation.layout.b_2.i(emptyModifier, 0.0f, 8f, 0.0f, 0.0f, 13), 0L, 0L, null, 0L,
                null, 0L, 0, false, 0, 0, null, composer, 48, 262140)
            composer.p(true)
            composer.p(true)
            composer.p(false)
        } else {
            // Reached only when the null check above saw a value; a second read of
            // itemsState.value happens here.
            val loadedItems = itemsState.value!!
            if (loadedItems.isEmpty()) {
                composer.V(47179615)
                val boxModifier = androidx.compose.foundation.layout.c_2.c
                val boxPolicy = v.l_2.d(centerAlignment, false)
                val boxKey = composer.T.hashCode()
                val boxLocals = composer.l()
                val boxMaterialized = g1.a_2.c(boxModifier, composer)
                val boxFactory = f2.h_2.b
                composer.Y()
                if (composer.S) {
                    composer.k(boxFactory)
                } else {
                    composer.i0()
                }
                u0.b_2.w(boxPolicy, f2.h_2.e, composer)
                u0.b_2.w(boxLocals, f2.h_2.d, composer)
                val boxSetKey = f2.h_2.f
                if (composer.S || composer.K() != boxKey) {
                    a7.f_2.x(boxKey, composer, boxKey, boxSetKey)
                }
                u0.b_2.w(boxMaterialized, f2.h_2.c, composer)
                s5_2.b(q9.b_2.M(StringResources.emptyText.value, composer), null, 0L, 0L, null, 0L, b3.k_2(3), 0L,
                    0, false, 0, 0, null, composer, 0, 261118)
                composer.p(true)
                composer.p(false)
            } else {
                composer.V(47772552)
                val fill: g1.r_2 = androidx.compose.foundation.layout.c_2.c
                val boxModifier = androidx.compose.foundation.a_2.a(fill,
                    (composer.j(r0.n0_2.a) as r0.m0_2).b, rectangleShape)
                val boxPolicy = v.l_2.d(g1.c_2.a, false)
                val boxKey = composer.T.hashCode()
                val boxLocals = composer.l()
                val boxMaterialized = g1.a_2.c(boxModifier, composer)
                val boxFactory = f2.h_2.b
                composer.Y()
                if (composer.S) {
                    composer.k(boxFactory)
                } else {
                    composer.i0()
                }
                val boxSetPolicy = f2.h_2.e
                u0.b_2.w(boxPolicy, boxSetPolicy, composer)
                val boxSetLocals = f2.h_2.d
                u0.b_2.w(boxLocals, boxSetLocals, composer)
                val boxSetKey = f2.h_2.f
                if (composer.S || composer.K() != boxKey) {
                    a7.f_2.x(boxKey, composer, boxKey, boxSetKey)
                }
                val boxSetModifier = f2.h_2.c
                u0.b_2.w(boxMaterialized, boxSetModifier, composer)
                val listPolicy = v.q_2.a(v.i_2.c, listAlignment, composer, 0)
                val listKey = composer.T.hashCode()
                val listLocals = composer.l()
                val listMaterialized = g1.a_2.c(fill, composer)
                composer.Y()
                if (composer.S) {
                    composer.k(boxFactory)
                } else {
                    composer.i0()
                }
                u0.b_2.w(listPolicy, boxSetPolicy, composer)
                u0.b_2.w(listLocals, boxSetLocals, composer)
                if (composer.S || composer.K() != listKey) {
                    a7.f_2.x(listKey, composer, listKey, boxSetKey)
                }
                u0.b_2.w(listMaterialized, boxSetModifier, composer)
                ListHeader.content(0, composer)
                // A weight must be above zero; the constant 1.0f always passes.
                if (!(1.0f > 0.0)) {
                    w.a_2.a("invalid weight; must be greater than zero")
                }
                // Weight 1.0f with the fill flag true lets the list take all height left after the
                // header.
                val weighted = fill.f(LayoutWeightElement(1.0f, true))
                val filteredChanged = composer.f(filteredItems)
                val callback = onChange
                val contentChanged = filteredChanged or composer.f(callback)
                var listContent = composer.K()
                // The list content is rebuilt only when filteredItems or onChange change;
                // errorState, valueState and flagState are captured but not checked, so a new
                // holder alone does not rebuild it.
                if (contentChanged || listContent == emptyValue) {
                    val created = z1_2(filteredItems, errorState, valueState, flagState, callback, 6)
                    composer.f0(created)
                    listContent = created
                }
                @Suppress("UNCHECKED_CAST")
                val content = listContent as (Any?) -> Unit
                val state = listState
                ScrollableList.list(weighted, state, null, null, null, null, false, null, content, composer, 0)
                composer.p(true)
                // Placed after the list inside the same box, so it is laid out over the list and
                // shares its state for position.
                ScrollableList.scrollbar(state,
                    androidx.compose.foundation.layout.c_2.m(
                        androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.layout.a_2.a.a(),
                            0.0f, 45f, 2f, 4f, 1), 8f), composer, 0)
                composer.p(true)
                composer.p(false)
            }
        }
        // Closes the root column. Every container opened with composer.Y must be matched by one
        // composer.p(true), and every composer.V group by composer.p(false), or later calls see
        // the wrong nesting.
        composer.p(true)
    }
}
