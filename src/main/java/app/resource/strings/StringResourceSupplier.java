/*
 * Supplies Compose string resources by number: a supplier is built with an index, and each call to
 * invoke switches on that stored index and returns a newly built StringResource whose id is the
 * key prefixed with "string:". Each returned resource carries a set of two items: one qualified
 * for the "es" language that points into the values-es strings file, and one with an empty
 * qualifier set that points into the values file. Each item holds a byte offset and size within
 * its file. The index is the only state and never changes, so repeated invocations of one supplier
 * build new objects with the same key and entries. Indexes 0 to 28 pick specific keys, and every
 * other int falls to the default key.
 */
package app.resource.strings;

import functions.DismissAction;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

import collections.SetsKt;
import collections.EmptySet;

import qualifiers.LanguageQualifier;

/**
 * Implementing DismissAction lets callers run invoke with no arguments, but the result is typed as
 * a plain Object, so code that needs the StringResource itself has to cast it.
 */
public final class StringResourceSupplier implements DismissAction {
    /**
     * Selector that invoke reads on every call; being final, it stays fixed for the supplier's
     * whole lifetime, and nothing in this class checks its range.
     */
    public final int index;

    /**
     * Any int is accepted here; values outside 0 to 28, negatives included, are not rejected and
     * only take effect later, when invoke sends them to the default branch.
     */
    public StringResourceSupplier(int id) {
        this.index = id;
    }

    // Each index builds one string resource with its Spanish and default entries.
    @Override
    public final Object invoke() {
        // The cases are not in alphabetical key order (case 2 is a logon string among main-dialog
        // strings), so each caller depends on the exact number assigned to its key, and
        // renumbering a case silently changes which text that caller receives.
        switch (this.index) {
            case 0:
                // The Spanish item covers 50 bytes from offset 1982 in the values-es file, while
                // the default item covers 50 bytes from 1862 in the values file; the two files
                // need separate offsets, so every case carries its own pair per language.
                return new StringResource("string:dlgMain_alertDlg1_txt1", "dlgMain_alertDlg1_txt1", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", (long) 1982, (long) 50), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", (long) 1862, (long) 50)}));
            case 1:
                // The Spanish entry starts at 2033, just past case 0's range ending at 1982 + 50 =
                // 2032, and the default starts at 1913 after 1862 + 50 = 1912; sizes also differ
                // per file here (90 against 70), so a size cannot be copied from one language to
                // the other.
                return new StringResource("string:dlgMain_alertDlg1_txt2", "dlgMain_alertDlg1_txt2", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", (long) 2033, (long) 90), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", (long) 1913, (long) 70)}));
            case 2:
                // Offsets 443 and 395 are far lower than those of cases 0 and 1, which shows that
                // offsets follow the position of each string in its file, not the case number.
                return new StringResource("string:dLgLOGON_txt_wel3", "dLgLOGON_txt_wel3", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", (long) 443, (long) 93), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", (long) 395, (long) 89)}));
            case 3:
                return new StringResource("string:dlgMain_alertDlg2_btnCancel", "dlgMain_alertDlg2_btnCancel", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", (long) 2124, (long) 47), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", (long) 1984, (long) 43)}));
            case 4:
                return new StringResource("string:dlgMain_alertDlg2_btnOk", "dlgMain_alertDlg2_btnOk", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", (long) 2172, (long) 43), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", (long) 2028, (long) 39)}));
            case 5:
                return new StringResource("string:dlgMain_alertDlg2_err1", "dlgMain_alertDlg2_err1", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", (long) 2216, (long) 62), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", (long) 2068, (long) 54)}));
            case 6:
                return new StringResource("string:dlgMain_alertDlg2_lblEtxt", "dlgMain_alertDlg2_lblEtxt", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", (long) 2279, (long) 73), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", (long) 2123, (long) 45)}));
            case 7:
                // Both items use the same offset 102 and size 24, so the Spanish and default files
                // hold this key at an identical byte range.
                return new StringResource("string:app_name", "app_name", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", (long) 102, (long) 24), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", (long) 102, (long) 24)}));
            case 8:
                // Spanish 2353 begins just after case 6's Spanish range of 2279 + 73 = 2352, and
                // default 2169 just after 2123 + 45 = 2168, so neighbouring cases can also sit
                // next to each other in both files.
                return new StringResource("string:dlgMain_alertDlg2_msgdelok", "dlgMain_alertDlg2_msgdelok", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", (long) 2353, (long) 78), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", (long) 2169, (long) 74)}));
            case 9:
                return new StringResource("string:dlgMain_alertDlg2_txt1", "dlgMain_alertDlg2_txt1", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", (long) 2432, (long) 70), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", (long) 2244, (long) 66)}));
            case 10:
                return new StringResource("string:dlgMain_alertDlg2_txt2", "dlgMain_alertDlg2_txt2", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", (long) 2503, (long) 94), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", (long) 2311, (long) 82)}));
            case 11:
                return new StringResource("string:dlgMain_dbList_txt1", "dlgMain_dbList_txt1", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", (long) 2598, (long) 51), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", (long) 2394, (long) 43)}));
            case 12:
                // The sizes match at 39 bytes but the offsets differ (2650 against 2438), so equal
                // lengths in the two files do not mean equal positions.
                return new StringResource("string:dlgMain_dbList_txt2", "dlgMain_dbList_txt2", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", (long) 2650, (long) 39), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", (long) 2438, (long) 39)}));
            case 13:
                // This logon key's Spanish entry at 537 follows case 2's range 443 + 93 = 536, and
                // its default at 485 follows 395 + 89 = 484, even though the two cases are eleven
                // numbers apart.
                return new StringResource("string:dLgLOGON_txt_wel4", "dLgLOGON_txt_wel4", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", (long) 537, (long) 57), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", (long) 485, (long) 57)}));
            case 14:
                return new StringResource("string:dlgMain_dbList_txt3", "dlgMain_dbList_txt3", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", (long) 2690, (long) 39), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", (long) 2478, (long) 39)}));
            case 15:
                return new StringResource("string:dlgMain_infErr_01", "dlgMain_infErr_01", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", (long) 2730, (long) 69), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", (long) 2518, (long) 65)}));
            case 16:
                return new StringResource("string:dlgMain_infErr_02", "dlgMain_infErr_02", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", (long) 2800, (long) 65), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", (long) 2584, (long) 57)}));
            case 17:
                return new StringResource("string:dlgMain_lblEtxt_sch", "dlgMain_lblEtxt_sch", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", (long) 2866, (long) 51), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", (long) 2642, (long) 47)}));
            case 18:
                return new StringResource("string:dlgMain_txt1_sch", "dlgMain_txt1_sch", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", (long) 2918, (long) 40), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", (long) 2690, (long) 40)}));
            case 19:
                // Both files place this key at offset 127 with size 27, right after app_name's
                // shared range 102 + 24 = 126, so these two keys keep matching positions in both
                // files.
                return new StringResource("string:app_version", "app_version", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", (long) 127, (long) 27), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", (long) 127, (long) 27)}));
            case 20:
                return new StringResource("string:dlgMain_txt2_chState1", "dlgMain_txt2_chState1", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", (long) 2959, (long) 85), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", (long) 2731, (long) 65)}));
            case 21:
                // At 117 bytes this Spanish entry is the largest in the table, against 77 bytes
                // for the default text, so the two languages' lengths can diverge widely for one
                // key.
                return new StringResource("string:dlgMain_txt2_chState2", "dlgMain_txt2_chState2", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", (long) 3045, (long) 117), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", (long) 2797, (long) 77)}));
            case 22:
                return new StringResource("string:dlgMain_vhlp_ABOUT", "dlgMain_vhlp_ABOUT", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", (long) 3163, (long) 38), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", (long) 2875, (long) 34)}));
            case 23:
                return new StringResource("string:dlgMain_vhlp_ADDREG", "dlgMain_vhlp_ADDREG", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", (long) 3202, (long) 59), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", (long) 2910, (long) 51)}));
            case 24:
                return new StringResource("string:dlgAbout_txt_t1", "dlgAbout_txt_t1", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", (long) 757, (long) 39), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", (long) 689, (long) 31)}));
            case 25:
                // Sizes are equal at 47 bytes, but the Spanish offset 3262 is 300 above the
                // default 2962, a shift that the following cases 26 and 27 keep as well.
                return new StringResource("string:dlgMain_vhlp_CSESES", "dlgMain_vhlp_CSESES", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", (long) 3262, (long) 47), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", (long) 2962, (long) 47)}));
            case 26:
                return new StringResource("string:dlgRegDatails_btn_back", "dlgRegDatails_btn_back", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", (long) 3310, (long) 38), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", (long) 3010, (long) 38)}));
            case 27:
                return new StringResource("string:dlgRegDatails_itm1_txt", "dlgRegDatails_itm1_txt", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", (long) 3349, (long) 58), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", (long) 3049, (long) 50)}));
            case 28:
                return new StringResource("string:dlgRegDatails_itm2_txt", "dlgRegDatails_itm2_txt", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", (long) 3408, (long) 58), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", (long) 3100, (long) 54)}));
            // Reached for index 29 and for every other value not listed, negatives included, so
            // invoke never throws on an unknown index and instead quietly returns this key; a new
            // key therefore needs its own numbered case above, because the default already serves
            // this one.
            default:
                // Spanish offset 3467 follows case 28's range 3408 + 58 = 3466, and default 3155
                // follows 3100 + 54 = 3154, which makes this entry the last in each file of those
                // referenced here.
                return new StringResource("string:dlgRegDatails_itm3_txt", "dlgRegDatails_itm3_txt", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", (long) 3467, (long) 58), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", (long) 3155, (long) 50)}));
        }
    }
}
