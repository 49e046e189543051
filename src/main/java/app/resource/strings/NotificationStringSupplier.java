/*
 * Builds the StringResource for notification message 2, 3 or 4 from the index given to the
 * constructor. Each result pairs an "es" entry with an unqualified default entry in the same two
 * strings.commonMain.cvr files that StringResourceSupplier2 reads. Every invoke() call makes a new
 * object, and NotificationStringResources wraps instances for notificationMsg2 to
 * notificationMsg4.
 */
package app.resource.strings;

import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

import collections.SetsKt;
import collections.EmptySet;

import qualifiers.LanguageQualifier;

import functions.DismissAction;

public final class NotificationStringSupplier implements DismissAction {
    public final int index;

    public NotificationStringSupplier(int i) {
        this.index = i;
    }

    @Override // app.functions.DismissAction
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // The es entry starts at 5960 and the default at 5504, each the byte after
                // StringResourceSupplier2's default branch ends: 5890 + 69 + 1 and 5442 + 61 + 1.
                return new StringResource("string:strNotification_msg2", "strNotification_msg2", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 5960L, 44L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 5504L, 48L)}));
            case 1:
                return new StringResource("string:strNotification_msg3", "strNotification_msg3", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 6005L, 60L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 5553L, 52L)}));
            // Reached by index 2 and by any value other than 0 or 1, such as -1 or 5, all giving
            // "strNotification_msg4".
            default:
                return new StringResource("string:strNotification_msg4", "strNotification_msg4", SetsKt.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("es"), "composeResources/expalv15.composeapp.generated.resources/values-es/strings.commonMain.cvr", 6066L, 40L), new ResourceItem(EmptySet.INSTANCE, "composeResources/expalv15.composeapp.generated.resources/values/strings.commonMain.cvr", 5606L, 44L)}));
        }
    }
}
