/*
 * Maps an integer index to a Compose StringResource that says where one string lives in the
 * resource files. The constructor stores the index, and each invoke() call switches on it to build
 * a new StringResource whose id is "string:" followed by its key. DialogStringResources and
 * NotificationStringResources together pass indexes 0 to 29, each once, and wrap each instance
 * with Awaiter.lazy. The two numbers in each ResourceItem are the offset and size that the
 * library's ResourceItem takes for an entry in the named file, so every case must match the bytes
 * of those files.
 */
package app.resource.strings;

import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

import collections.SetsKt;
import collections.EmptySet;

import qualifiers.LanguageQualifier;

import functions.DismissAction;

/**
 * Builds the StringResource for one index. Each call pairs a key with two entries: one under the
 * "es" language qualifier and one under EmptySet, each in its own strings.commonMain.cvr
 * file. The two entries carry separate numbers because the two files differ, e.g. case 5 has a
 * second number of 45 for es and 37 for the default.
 */
public final class StringResourceSupplier2 implements DismissAction {
    /**
     * Set once at construction. Only 0 to 28 have their own case, so 29 and any other value,
     * negative or above 29, reach the default branch.
     */
    public final int index;

    public StringResourceSupplier2(int i) {
        this.index = i;
    }

    /**
     * Returns Object because DismissAction's invoke() does, but every branch returns a
     * StringResource. A new one is built per call, so any sharing is up to whatever wraps this
     * supplier.
     */
    @Override // app.functions.DismissAction
    public final Object invoke() {
        // Each branch gives a set of two ResourceItems: the "es"-qualified entry under values-es
        // and the unqualified entry under values. At lookup, the library prefers an entry whose
        // qualifier matches the current language and otherwise uses the unqualified one.
        switch (this.index) {
            case 0:
                // Entries sit one after another with a single byte between. Case 0's es entry
                // spans 34 bytes from 4783, and case 1 starts at 4783 + 34 + 1 = 4818; the default
                // file shows the same step, 4423 + 34 + 1 = 4458.
                return new StringResource("string:dlgaddRed_txt_txt2", "dlgaddRed_txt_txt2", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 4783L, 34L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 4423L, 34L)}));
            case 1:
                return new StringResource("string:dlgaddReg_DDWN_txtOP0", "dlgaddReg_DDWN_txtOP0", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 4818L, 37L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 4458L, 37L)}));
            case 2:
                return new StringResource("string:dlgaddReg_DDWN_txtOP1", "dlgaddReg_DDWN_txtOP1", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 4856L, 41L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 4496L, 41L)}));
            case 3:
                return new StringResource("string:dlgaddReg_DDWN_txtOP2", "dlgaddReg_DDWN_txtOP2", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 4898L, 41L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 4538L, 41L)}));
            case 4:
                return new StringResource("string:dlgaddReg_DDWN_txtOP3", "dlgaddReg_DDWN_txtOP3", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 4940L, 41L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 4580L, 41L)}));
            case 5:
                // One file's offsets cannot be derived from the other's. Here the es and default
                // starts differ by 360 (4982 and 4622), while in case 7 they differ by 36 (307 and
                // 271).
                return new StringResource("string:dlgaddReg_alertDlg1_btnOk", "dlgaddReg_alertDlg1_btnOk", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 4982L, 45L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 4622L, 37L)}));
            case 6:
                return new StringResource("string:dlgaddReg_alertDlg1_txt1", "dlgaddReg_alertDlg1_txt1", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 5028L, 56L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 4660L, 52L)}));
            case 7:
                // Read through logonWelcome1. These are the smallest offsets in the switch, 307 in
                // the es file and 271 in the default one.
                return new StringResource("string:dLgLOGON_txt_wel1", "dLgLOGON_txt_wel1", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 307L, 41L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 271L, 37L)}));
            case 8:
                // Case 19 follows directly in both files: 845 + 111 + 1 = 957 and 769 + 103 + 1 =
                // 873. If this entry's size changed, case 19 would need new offsets.
                return new StringResource("string:dlgAbout_txt_t3", "dlgAbout_txt_t3", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 845L, 111L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 769L, 103L)}));
            case 9:
                // This entry's bytes follow case 6, not case 8: 5028 + 56 + 1 = 5085 and 4660 + 52
                // + 1 = 4713. Case numbers therefore do not follow byte order.
                return new StringResource("string:dlgaddReg_alertDlg1_txt2", "dlgaddReg_alertDlg1_txt2", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 5085L, 180L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 4713L, 156L)}));
            case 10:
                // Read through secondaryButtonText.
                return new StringResource("string:dlgaddReg_btn1_save", "dlgaddReg_btn1_save", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 5266L, 39L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 4870L, 35L)}));
            case 11:
                return new StringResource("string:dlgaddReg_btn2_cancel", "dlgaddReg_btn2_cancel", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 5306L, 41L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 4906L, 37L)}));
            case 12:
                return new StringResource("string:dlgaddReg_chkBtxt_notify", "dlgaddReg_chkBtxt_notify", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 5348L, 60L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 4944L, 52L)}));
            case 13:
                // Read through sectionTitle. The next entry, case 14, starts at 5409 + 61 + 1 =
                // 5471 in the es file, so resizing this entry shifts every later offset.
                return new StringResource("string:dlgaddReg_lblEtxt_expDate", "dlgaddReg_lblEtxt_expDate", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 5409L, 61L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 4997L, 53L)}));
            case 14:
                return new StringResource("string:dlgaddReg_lblEtxt_product", "dlgaddReg_lblEtxt_product", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 5471L, 45L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 5051L, 45L)}));
            case 15:
                // Here the es size, 52, is smaller than the default's, 56, so neither file's
                // entries are uniformly longer.
                return new StringResource("string:dlgaddReg_lblEtxt_weight", "dlgaddReg_lblEtxt_weight", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 5517L, 52L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 5097L, 56L)}));
            case 16:
                // Read through formError.
                return new StringResource("string:dlgaddReg_txt_err1", "dlgaddReg_txt_err1", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 5570L, 86L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 5154L, 78L)}));
            case 17:
                // Read through settingsTitle.
                return new StringResource("string:dlgaddReg_txt_t1", "dlgaddReg_txt_t1", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 5657L, 44L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 5233L, 36L)}));
            case 18:
                // The next bytes belong to case 27 in both files: 5702 + 79 + 1 = 5782 and 5270 +
                // 71 + 1 = 5342.
                return new StringResource("string:dlgaddReg_vhlp_txt1", "dlgaddReg_vhlp_txt1", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 5702L, 79L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 5270L, 71L)}));
            case 19:
                return new StringResource("string:dlgAbout_txt_t4", "dlgAbout_txt_t4", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 957L, 191L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 873L, 199L)}));
            case 20:
                // Its key has no digit; NotificationStringResources exposes it as
                // notificationMsg1. Its bytes lie between case 25 (6295 + 52 + 1 = 6348) and case
                // 26 (6348 + 43 + 1 = 6392).
                return new StringResource("string:strNotification_msg", "strNotification_msg", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 6348L, 43L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 5884L, 43L)}));
            case 21:
                // Starts right after NotificationStringSupplier's default branch: 6066 + 40 + 1 =
                // 6107 and 5606 + 44 + 1 = 5651. A size change in either class therefore moves
                // offsets in the other.
                return new StringResource("string:strNotification_msg5", "strNotification_msg5", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 6107L, 40L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 5651L, 36L)}));
            case 22:
                return new StringResource("string:strNotification_msg6", "strNotification_msg6", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 6148L, 52L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 5688L, 52L)}));
            case 23:
                return new StringResource("string:strNotification_msg7", "strNotification_msg7", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 6201L, 48L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 5741L, 44L)}));
            case 24:
                return new StringResource("string:strNotification_msg8", "strNotification_msg8", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 6250L, 44L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 5786L, 44L)}));
            case 25:
                return new StringResource("string:strNotification_msg9", "strNotification_msg9", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 6295L, 52L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 5831L, 52L)}));
            case 26:
                return new StringResource("string:strNotification_title", "strNotification_title", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 6392L, 45L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 5928L, 45L)}));
            case 27:
                return new StringResource("string:strNotification_msg10", "strNotification_msg10", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 5782L, 61L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 5342L, 53L)}));
            case 28:
                return new StringResource("string:strNotification_msg11", "strNotification_msg11", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 5844L, 45L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 5396L, 45L)}));
            // Index 29 and any out-of-range index land here, so a wrong index yields
            // "strNotification_msg12" and never throws.
            default:
                return new StringResource("string:strNotification_msg12", "strNotification_msg12", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 5890L, 69L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 5442L, 61L)}));
        }
    }
}
