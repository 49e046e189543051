/*
 * Supplies the padded body of a screen as a composable function of PaddingValues. When invoked,
 * InnerContent emits a Box layout node that fills the space and is inset by that padding. Inside
 * that node it calls ByteArrayHelper.show with the navigation controller, DefaultHostContent, an
 * unpadded fill modifier and a NavigationHost that captures every value the class holds.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.components.LazyListState
import app.firebase.AuthManager
import app.helpers.ByteArrayHelper
import app.presentation.NavHostController
import kotlin.jvm.internal.Ref

class InnerContent(
    val navController: NavHostController,
    val scrollState: Ref.ObjectRef<Any?>,
    val drawerState: State<List<Any?>?>,
    val sort: MutableState<String>,
    val filter: MutableState<String>,
    val search: MutableState<String>,
    val items: List<Pair<String, String>>,
    val selection: MutableState<Boolean>,
    val filterLabel: String,
    val actions: List<Any?>,
    val listState: LazyListState,
    val onDismiss: (Any?) -> Unit,
    val enabled: MutableState<*>,
    val loading: MutableState<*>,
    val visible: MutableState<Boolean>,
    val onAction: (Any?, Any?) -> Unit,
    val repository: AuthManager,
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        if ((dirty and 6) == 0) {
            // When the caller passed no change bits for paddingValues (bits 2 and 4 both clear),
            // the composer compares it with its last value: 4 marks it changed, 2 marks it
            // unchanged.
            dirty = dirty or (if (composer.changed(paddingValues)) 4 else 2)
        }
        // The body is skipped only when dirty masked with 0x13 is exactly 18. With changed 0 and
        // an unchanged padding, dirty is 2, and 2 and 0x13 is 2, so the body still runs.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            // Only fillModifier is passed to show, while boxModifier adds the padding for the
            // enclosing Box.
            val fillModifier = Modifier.fillMaxSize()
            val boxModifier = fillModifier.padding(paddingValues)

            // Box layout node: created or reused, then measure policy, locals, key hash and modifier are applied.
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materialize(boxModifier)
            val nodeFactory = ComposeUiNode.Constructor
            // Begins the node that endNode closes. On first composition a new ComposeUiNode is
            // created, and later passes reuse the existing one.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is kept in the slot table and is applied to the node only on insertion
            // or when it differs from the stored value.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)

            // navController goes both to show and into NavigationHost, along with every captured
            // state.
            ByteArrayHelper.show(
                navController, DefaultHostContent, fillModifier, null, null, null, null, null, null,
                NavigationHost(
                    scrollState,
                    drawerState,
                    sort,
                    filter,
                    search,
                    items,
                    selection,
                    filterLabel,
                    actions,
                    listState,
                    onDismiss,
                    enabled,
                    loading,
                    visible,
                    onAction,
                    repository,
                    navController,
                ),
                composer, 432, 2040
            )
            composer.endNode()
        } else {
            // Skipping leaves the previously emitted Box and its content in place.
            composer.skipToGroupEnd()
        }
    }
}
