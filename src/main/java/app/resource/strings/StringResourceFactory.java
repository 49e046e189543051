/*
 * Turns a fixed integer index into one localized string resource descriptor, choosing a key and
 * the byte ranges of its text in two generated resource files. The index is stored when the object
 * is built. The single invoke method switches on it and returns a newly built StringResource on
 * each call. Indexes 0 through 28 each select their own key, and every other value, including
 * negatives, falls through to one shared default key. Instances share only constant paths and hold
 * no other state, so each one can be created for its key and called any number of times.
 */
package app.resource.strings;

import functions.DismissAction;
import qualifiers.LanguageQualifier;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

import collections.SetsKt;
import collections.EmptySet;

// Builds the string resource selected by index, with its Spanish and default entries.
public final class StringResourceFactory implements DismissAction {
  /**
   * Selects which key invoke returns. It is final, so it is set once in the constructor and a
   * given instance returns the same key on every call. Values 0 to 28 have their own branch, and
   * anything else maps to the default key.
   */
  public final int index;

  /**
   * Accepts any int without checking its range, because invoke's default branch handles
   * out-of-range values rather than rejecting them here.
   */
  public StringResourceFactory(int i) {
    this.index = i;
  }

  /**
   * Builds the result from index alone and creates new StringResource, ResourceItem and set
   * objects on every call. Nothing is kept in a field, so two calls on one instance return
   * separate objects built from the same arguments.
   */
  @Override
  public final Object invoke() {
    // Each branch pairs the same key with two entries. The "es" entry reads from the values-es
    // file and the EmptySet entry reads from the values file, so a key needs a line in both
    // files.
    switch (this.index) {
      // Each case passes the id as "string:" followed by the key, then the bare key, and every
      // branch keeps this pairing. The two long arguments of each ResourceItem are the byte offset
      // and byte length of the entry inside its .cvr file, so they must match that file's current
      // layout.
      case 0:
        // Worked example of the layout: the Spanish text for this key starts at byte 3526 and
        // spans 50 bytes, ending at 3575, and case 2's Spanish entry starts at 3577, leaving one
        // byte between them. The default entry likewise covers 3206 to 3259, and case 2's default
        // starts at 3261. The two files have different offsets because their texts differ in
        // length, so an offset from one file cannot be reused for the other.
        return new StringResource("string:dlgRegDatails_itm4_txt", "dlgRegDatails_itm4_txt", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 3526L, 50L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 3206L, 54L)}));
      case 1:
        // This key starts at byte 155 in both files, but its lengths differ, 46 Spanish bytes
        // against 34 default bytes. Later offsets therefore drift apart: case 13 starts at 202 in
        // Spanish (155 + 46 + 1) and at 190 in the default file (155 + 34 + 1).
        return new StringResource("string:dLgLOGON_btn_login", "dLgLOGON_btn_login", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 155L, 46L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 155L, 34L)}));
      case 2:
        // The offsets continue the chain from case 0: 3526 + 50 + 1 = 3577 in Spanish and 3206 +
        // 54 + 1 = 3261 in the default file. This entry's own ranges lead on to case 3 at 3636 and
        // 3336.
        return new StringResource("string:dlgRegDatails_rdb1_txt", "dlgRegDatails_rdb1_txt", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 3577L, 58L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 3261L, 74L)}));
      case 3:
        return new StringResource("string:dlgRegDatails_rdb2_txt", "dlgRegDatails_rdb2_txt", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 3636L, 74L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 3336L, 78L)}));
      case 4:
        return new StringResource("string:dlgRegDetails_txtTitle", "dlgRegDetails_txtTitle", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 3711L, 58L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 3415L, 50L)}));
      case 5:
        return new StringResource("string:dlgAbout_txt_t10", "dlgAbout_txt_t10", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 595L, 56L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 543L, 56L)}));
      case 6:
        // Cases 6 to 10 form a contiguous run in both files. In Spanish, 3770 + 38 + 1 gives 3809,
        // then 3852 and 3895, and case 10 follows at 3938. The default file steps the same way
        // from 3466 through 3505, 3548 and 3591 to 3634.
        return new StringResource("string:dlgRegEdit_DDWN_txtOP0", "dlgRegEdit_DDWN_txtOP0", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 3770L, 38L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 3466L, 38L)}));
      case 7:
        return new StringResource("string:dlgRegEdit_DDWN_txtOP1", "dlgRegEdit_DDWN_txtOP1", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 3809L, 42L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 3505L, 42L)}));
      case 8:
        return new StringResource("string:dlgRegEdit_DDWN_txtOP2", "dlgRegEdit_DDWN_txtOP2", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 3852L, 42L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 3548L, 42L)}));
      case 9:
        return new StringResource("string:dlgRegEdit_DDWN_txtOP3", "dlgRegEdit_DDWN_txtOP3", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 3895L, 42L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 3591L, 42L)}));
      case 10:
        return new StringResource("string:dlgRegEdit_btn1_save", "dlgRegEdit_btn1_save", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 3938L, 48L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 3634L, 44L)}));
      case 11:
        return new StringResource("string:dlgRegEdit_btn2_cancel", "dlgRegEdit_btn2_cancel", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 3987L, 42L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 3679L, 38L)}));
      case 12:
        return new StringResource("string:dlgRegEdit_btn3_back", "dlgRegEdit_btn3_back", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 4030L, 36L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 3718L, 36L)}));
      case 13:
        return new StringResource("string:dLgLOGON_lblEtxt_email", "dLgLOGON_lblEtxt_email", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 202L, 58L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 190L, 38L)}));
      case 14:
        return new StringResource("string:dlgRegEdit_chkBtxt_notificar", "dlgRegEdit_chkBtxt_notificar", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 4067L, 64L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 3755L, 56L)}));
      case 15:
        return new StringResource("string:dlgRegEdit_lblEtxt_eNombre", "dlgRegEdit_lblEtxt_eNombre", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 4132L, 62L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 3812L, 50L)}));
      case 16:
        // The same key can have very different lengths in the two languages, here 104 Spanish
        // bytes against 88 default bytes. Each length has to come from its own file rather than be
        // copied from the other entry.
        return new StringResource("string:dlgAbout_txt_t11", "dlgAbout_txt_t11", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 652L, 104L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 600L, 88L)}));
      case 17:
        return new StringResource("string:dlgRegEdit_lblEtxt_pCantidad", "dlgRegEdit_lblEtxt_pCantidad", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 4195L, 56L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 3863L, 60L)}));
      case 18:
        return new StringResource("string:dlgRegEdit_lblEtxt_pNombre", "dlgRegEdit_lblEtxt_pNombre", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 4252L, 46L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 3924L, 46L)}));
      case 19:
        return new StringResource("string:dlgRegEdit_lblEtxt_rFecha", "dlgRegEdit_lblEtxt_rFecha", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 4299L, 61L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 3971L, 53L)}));
      case 20:
        return new StringResource("string:dlgRegEdit_txtTitle", "dlgRegEdit_txtTitle", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 4361L, 47L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 4025L, 47L)}));
      case 21:
        // Cases 21 to 24, 26 and 28 form a contiguous run in both files. 4409 + 49 + 1 gives case
        // 22's 4459, and in the default file 4073 + 49 + 1 gives 4123. The offsets continue in
        // steps of length plus one up to case 28 at 4675 and 4319.
        return new StringResource("string:dlgUpdates_txt_t1", "dlgUpdates_txt_t1", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 4409L, 49L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 4073L, 49L)}));
      case 22:
        return new StringResource("string:dlgUpdates_txt_t2", "dlgUpdates_txt_t2", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 4459L, 49L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 4123L, 41L)}));
      case 23:
        return new StringResource("string:dlgUpdates_txt_t3", "dlgUpdates_txt_t3", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 4509L, 41L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 4165L, 37L)}));
      case 24:
        return new StringResource("string:dlgUpdates_txt_t4", "dlgUpdates_txt_t4", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 4551L, 57L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 4203L, 45L)}));
      case 25:
        // The offsets belong to the key, not to the case number. This entry at Spanish byte 261
        // lies right after case 13 (202 + 58 + 1), although the case numbers in between point much
        // further into the file. Moving a key to another case therefore changes which index
        // selects it but needs no offset change.
        return new StringResource("string:dLgLOGON_lblEtxt_pass", "dLgLOGON_lblEtxt_pass", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 261L, 45L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 229L, 41L)}));
      case 26:
        return new StringResource("string:dlgUpdates_txt_t5", "dlgUpdates_txt_t5", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 4609L, 65L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 4249L, 69L)}));
      case 27:
        return new StringResource("string:dlgAbout_txt_t2", "dlgAbout_txt_t2", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 797L, 47L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 721L, 47L)}));
      case 28:
        return new StringResource("string:dlgUpdates_txt_t6", "dlgUpdates_txt_t6", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 4675L, 61L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 4319L, 57L)}));
      // Catches every index outside 0 to 28, including negative ones, so invoke does not throw for
      // such a value. A caller passing any other number gets this key back instead of an
      // exception.
      default:
        // Its Spanish range begins at 4737, one byte after case 28's 4675 + 61, and its default
        // range begins at 4377, after 4319 + 57. With 45 bytes in each file, it is the furthest
        // entry that any branch reads in either file.
        return new StringResource("string:dlgaddRed_lblEtxt_company", "dlgaddRed_lblEtxt_company", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.forLanguage("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 4737L, 45L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 4377L, 45L)}));
    }
  }
}
