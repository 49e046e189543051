/*
 * Implements the add form's Save as a plain function object over the refs and states the form
 * hands in, so it reads the field values when it runs rather than when it was built. It validates
 * first. It then either flags the failure, or marks loading and launches the store in the given
 * scope. SaveReservationContinuation does the store and receives a setter to turn loading off.
 */
package app.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.firebase.AuthManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.jvm.internal.Ref
import kotlin.time.Clock

/**
 * The add form's Save (SettingsFormScreen). The four field refs hold the form's field states:
 * company, product and weight (String) and the expiry date (TextFieldValue); [errorRef] holds the
 * notify checkbox's state. Company, product and weight are required, and so is the expiry date, as
 * yyyy-MM-dd, while notify is checked. A check that fails sets [focusRef] and opens the message
 * ([visibleState]) with nothing stored. Otherwise loading ([enabledState]) is set and the record is
 * saved under a new key, today's date and the time ("dd-MM-yyyy - HH-mm-ss", as r_Fecha and
 * r_Time), with the lead time of the form's dropdown; once stored, [onCancel] returns to Home.
 * [screenTitle] is the message the form shows for a failed check.
 */
class DateValidationAction(
    private val focusRef: Ref.BooleanRef,
    private val companyRef: Ref.ObjectRef<*>,
    private val productRef: Ref.ObjectRef<*>,
    private val weightRef: Ref.ObjectRef<*>,
    private val expiryRef: Ref.ObjectRef<*>,
    private val authManager: AuthManager,
    private val scope: CoroutineScope,
    private val onCancel: () -> Unit,
    private val errorRef: Ref.ObjectRef<*>,
    private val screenTitle: String,
    private val enabledState: MutableState<*>,
    private val visibleState: MutableState<*>,
) : () -> Unit {
    /**
     * Runs on every tap and reads each ref's current element, so nothing is cached between taps.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Every value is trimmed, so a field holding only spaces counts as empty.
        val company = (companyRef.element as MutableState<String>).value.trim()
        val product = (productRef.element as MutableState<String>).value.trim()
        val weight = (weightRef.element as MutableState<String>).value.trim()
        val expiry = (expiryRef.element as MutableState<TextFieldValue>).value.text.trim()
        val notify = (errorRef.element as MutableState<Boolean>).value
        // LocalDate.parse takes only the ISO yyyy-MM-dd form. Any other layout, or a day that does
        // not exist, fails and is caught here.
        val expiryValid = runCatching { LocalDate.parse(expiry) }.isSuccess
        // With notify off, the expiry is not checked. For example, three filled fields, notify
        // false and expiry "x" give false, and the save goes ahead.
        focusRef.element = company.isEmpty() || product.isEmpty() || weight.isEmpty() || (notify && !expiryValid)
        // Returns before loading is set, so on a failed check no coroutine starts and the form
        // stays editable.
        if (focusRef.element) {
            (visibleState as MutableState<Boolean>).value = true
            return
        }
        (enabledState as MutableState<Boolean>).value = true
        val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        // month.ordinal counts from zero, hence the +1: day 5 of the third month gives "05-03-"
        // followed by the four-digit year.
        val date = "%02d-%02d-%04d".format(now.day, now.month.ordinal + 1, now.year)
        // Hyphens, not colons, separate the parts: 9 h 7 min 3 s becomes "09-07-03".
        val time = "%02d-%02d-%02d".format(now.hour, now.minute, now.second)
        // AnticipationChoice.add is read at this moment, so the lead time stored is the one last
        // picked in the add dropdown.
        scope.launch(
            block = SaveReservationContinuation(
                "$date - $time", date, time, notify, company, product, expiry, weight, AnticipationChoice.add,
                authManager, onCancel
            ) { (enabledState as MutableState<Boolean>).value = it }
        )
    }
}
