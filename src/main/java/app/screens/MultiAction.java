/*
 * Function0 whose kind decides what first, second and count mean. Kinds 0 and 1 write count into
 * the first MutableState and a static AnticipationChoice field, then set the second state to
 * false, and return Unit. Any other kind reads first as a serial name and second as an enum
 * descriptor. It then returns an array of count object-kind SerialDescriptors, one per enum
 * element.
 */
package app.screens;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class MultiAction implements Function0 {
    public final int kind;
    public final int count;
    public final Object first;
    public final Object second;

    /**
     * Constructor arguments come in the order first, count, kind, second, which differs from the
     * field order.
     */
    public MultiAction(final Object first, final int count, final int kind, final Object second) {
        this.kind = kind;
        this.count = count;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: {
                final MutableState booleanState = (MutableState) this.first;
                final MutableState booleanState2 = (MutableState) this.second;
                final int retryCount = this.count;
                // count is written to the state and to the static AnticipationChoice.add
                // before second is cleared.
                booleanState.setValue(retryCount);
                AnticipationChoice.INSTANCE.setAdd(retryCount);
                booleanState2.setValue(false);
                break;
            }
            case 1: {
                final MutableState booleanState3 = (MutableState) this.first;
                final MutableState booleanState4 = (MutableState) this.second;
                final int i = this.count;
                booleanState3.setValue(i);
                // Same order as kind 0, with AnticipationChoice.edit as the static copy.
                AnticipationChoice.INSTANCE.setEdit(i);
                booleanState4.setValue(false);
                break;
            }
            default: {
                final String serialName = (String) this.first;
                // second must be an EnumDescriptor or this cast throws ClassCastException.
                final PluginGeneratedSerialDescriptor serialDescriptorBuilder = (EnumDescriptor) this.second;
                // A count of 0 yields an empty array. Otherwise each index from 0 to count-1 is
                // looked up with getElementName, so count is expected to equal the number of
                // elements.
                final SerialDescriptor[] array = new SerialDescriptor[this.count];
                for (int i2 = 0; i2 < this.count; ++i2) {
                    // A serial name "Color" with element 0 named "Red" gives a descriptor named
                    // "Color.Red", with no child descriptors and an empty builder.
                    array[i2] = SerialDescriptorsKt.buildSerialDescriptor(serialName + "." + serialDescriptorBuilder.getElementName(i2), StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], builder -> Unit.INSTANCE);
                }
                return array;
            }
        }
        // Only kinds 0 and 1 reach this return; the default branch returns its array earlier.
        return Unit.INSTANCE;
    }
}
