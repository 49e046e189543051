package app.screens;

import app.firebase.ReceptionRepository;

import com.pelrenor.expalv15.Models.clsResepcion;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

/**
 * Resumable frame for ReminderNotifier.emit. It keeps the loop's iterator,
 * counters, text pieces and current reception.
 */
public final class ReceiptContinuation extends ContinuationImpl {
    public ReceptionRepository repository;
    public Object result;
    public int label;
    public String reminderPrefix;
    public String dateText;
    public String timeText;
    public String messagePrefix;
    public clsResepcion reception;
    public String tag;
    public String dueDatePrefix;
    public String reminderSuffix;
    public String header;
    public String footer;
    public String separator;
    public Iterator iterator;
    public int total;
    public int index;
    public int step;
    public Function2 callback;

    public final ReminderNotifier owner;

    public ReceiptContinuation(final ReminderNotifier owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit of label is set before emit is re-entered with a null first
        // argument and this frame.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
