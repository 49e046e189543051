/*
 * Builds on demand either a kotlinx ObjectSerializer for a route object, or a Compose
 * Multiplatform StringResource that points at fixed byte ranges of two generated .cvr string
 * tables, one Spanish and one default. Route classes wrap a factory in a Lazy, so each value is
 * built when first needed. The file-level opt-in and suppressions let this code name
 * ObjectSerializer, ResourceItem and LanguageQualifier directly.
 */
@file:OptIn(InternalResourceApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.screens

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Supplies one value chosen by [id]. Ids 10 to 29 are the string resources that no other supplier
 * builds (DialogStringResources.stringRefY*); their keys and table positions are those of the
 * `.cvr` lines that sit in the gaps the other suppliers' numbers leave, in the generator's sorted
 * order. Ids 0 to 5 are the serializers of the `@Serializable object` routes
 * ExpedicionesRoute, B, D, C, MultiStepRoute and ItemSerializer (in id order), each
 * named by its class's full name as the serialization plugin names an object; the other ids throw.
 */
class SerializerFactory(val id: Int) : () -> Any {
    /**
     * Each call builds a new object; only the callers' Lazy keeps a single instance.
     */
    override fun invoke(): Any = when (id) {
        0 -> ObjectSerializer("app.screens.ExpedicionesRoute", ExpedicionesRoute.INSTANCE)
        1 -> ObjectSerializer("app.screens.SerializerHolderB", SerializerHolderB.INSTANCE)
        2 -> ObjectSerializer("app.screens.AboutRoute", AboutRoute.INSTANCE)
        3 -> ObjectSerializer("app.screens.SerializerHolderC", SerializerHolderC.INSTANCE)
        4 -> ObjectSerializer("app.screens.MultiStepRoute", MultiStepRoute.INSTANCE)
        5 -> ObjectSerializer("app.screens.ItemSerializer", ItemSerializer.INSTANCE)
        // The first pair is the Spanish table's offset and length, and the second pair is the
        // default table's: id 10 reads 93 bytes at 349 in values-es and 85 bytes at 309 in values.
        10 -> resource("dLgLOGON_txt_wel2", 349, 93, 309, 85)
        11 -> resource("dlgAbout_txt_t5", 1149, 91, 1073, 71)
        12 -> resource("dlgAbout_txt_t6", 1241, 63, 1145, 55)
        // Some ids share one range in both tables: id 13 reads 32 bytes at offset 43 in each.
        13 -> resource("app_info", 43, 32, 43, 32)
        14 -> resource("dlgAbout_txt_t7", 1305, 71, 1201, 63)
        15 -> resource("dlgAbout_txt_t8", 1377, 83, 1265, 99)
        16 -> resource("dlgAbout_txt_t9", 1461, 75, 1365, 71)
        17 -> resource("dlgMain_DDWN_txtOP0", 1537, 35, 1437, 31)
        18 -> resource("dlgMain_DDWN_txtOP1", 1573, 51, 1469, 47)
        19 -> resource("dlgMain_DDWN_txtOP2", 1625, 39, 1517, 39)
        20 -> resource("dlgMain_HDR_txt1", 1665, 32, 1557, 32)
        21 -> resource("app_home", 10, 32, 10, 32)
        22 -> resource("dlgMain_HDR_txt2", 1698, 36, 1590, 36)
        23 -> resource("dlgMain_HDR_txt3", 1735, 36, 1627, 36)
        24 -> resource("dlgMain_RDB_txtOP0", 1772, 34, 1664, 34)
        25 -> resource("app_items", 76, 25, 76, 25)
        26 -> resource("dlgMain_RDB_txtOP1", 1807, 38, 1699, 38)
        27 -> resource("dlgMain_RDB_txtOP2", 1846, 38, 1738, 38)
        28 -> resource("dlgMain_alertDlg1_btnNo", 1885, 43, 1777, 39)
        29 -> resource("dlgMain_alertDlg1_btnYes", 1929, 52, 1817, 44)
        else -> throw IllegalArgumentException("SerializerFactory($id): no such value")
    }
}

/**
 * Root of the generated resources; both .cvr paths in resource() hang from it.
 */
private const val MD = "composeResources/expalv15.composeapp.generated.resources/"

/**
 * The resource id is "string:" plus the key. The Spanish item carries the es qualifier and the
 * default item none, so a Spanish locale reads values-es and any other locale reads values.
 */
private fun resource(key: String, esOffset: Long, esSize: Long, offset: Long, size: Long) = StringResource(
    "string:$key", key, setOf(
        ResourceItem(setOf(LanguageQualifier("es")), "${MD}values-es/strings.commonMain.cvr", esOffset, esSize),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", offset, size),
    )
)
