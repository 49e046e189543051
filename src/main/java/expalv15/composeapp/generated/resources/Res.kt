/*
 * Maps the screens' label names to string resources held in two string tables, the dialog strings
 * (D) and the notification strings (N). Each accessor is an extension getter on ResStrings, so
 * every read goes back to its table's lazy entry, and the first read initialises that entry.
 * Res.string hands back the ResStrings object, which makes `Res.string.<name>` resolve to these
 * getters.
 */
package expalv15.composeapp.generated.resources

import app.resource.strings.NotificationStringResources as N
import app.resource.strings.DialogStringResources as D
import org.jetbrains.compose.resources.StringResource

/**
 * The generated-style accessors (`Res.string.<name>`) that the Kotlin screens use. Each one is the
 * entry that the app's own suppliers build for that label (app/resource/strings), so both ways of
 * naming a label read the same line of the string tables.
 */
object Res {
    /** The string accessors: `Res.string.<name>`. */
    val string: ResStrings get() = ResStrings
}

/**
 * The receiver of the `Res.string.<name>` accessors. It is a plain object reached through a
 * property, not a nested one, so that `Res.string` also works where `Res` is a typealias (app.resources,
 * app.generated.resources).
 */
object ResStrings

/**
 * Casts the lazy's value to StringResource; an entry holding any other type throws
 * ClassCastException here, at the first screen that reads it, not at startup.
 */
private fun Lazy<*>.resource() = value as StringResource

/**
 * The three contact lines do not share one naming run: title and second line read logonWelcome1
 * and logonWelcome4, while the first line reads stringRefA2.
 */
val ResStrings.contact_title: StringResource get() = D.logonWelcome1.resource()
val ResStrings.contact_line_1: StringResource get() = D.stringRefA2.resource()
val ResStrings.contact_line_2: StringResource get() = D.logonWelcome4.resource()
val ResStrings.header_label: StringResource get() = D.stringRefB13.resource()
val ResStrings.body_label: StringResource get() = D.stringRefB25.resource()
/**
 * The four value labels read A27, A28 and A29 and then B0, so the fourth does not continue the A
 * run.
 */
val ResStrings.first_value_label: StringResource get() = D.stringRefA27.resource()
val ResStrings.second_value_label: StringResource get() = D.stringRefA28.resource()
val ResStrings.third_value_label: StringResource get() = D.stringRefA29.resource()
val ResStrings.fourth_value_label: StringResource get() = D.stringRefB0.resource()
/**
 * yes and no read the adjacent entries B2 and B3; cancel, further down, reads Y28 instead.
 */
val ResStrings.yes: StringResource get() = D.stringRefB2.resource()
val ResStrings.no: StringResource get() = D.stringRefB3.resource()
/**
 * The sort options, filters and list headers all read the Y series of the dialog table;
 * header_date is Y20 and header_company is Y22, so Y21 is not used by any label here.
 */
val ResStrings.sort_date: StringResource get() = D.stringRefY24.resource()
val ResStrings.sort_company: StringResource get() = D.stringRefY26.resource()
val ResStrings.sort_product: StringResource get() = D.stringRefY27.resource()
val ResStrings.filter_all: StringResource get() = D.stringRefY17.resource()
val ResStrings.filter_expiring: StringResource get() = D.stringRefY18.resource()
val ResStrings.filter_expired: StringResource get() = D.stringRefY19.resource()
val ResStrings.header_date: StringResource get() = D.stringRefY20.resource()
val ResStrings.header_company: StringResource get() = D.stringRefY22.resource()
val ResStrings.header_product: StringResource get() = D.stringRefY23.resource()
val ResStrings.logout_title: StringResource get() = D.stringRefA0.resource()
val ResStrings.logout_message: StringResource get() = D.stringRefA1.resource()
/**
 * The logout confirm button reads a named entry, not a numbered stringRef like its title and
 * message.
 */
val ResStrings.logout_confirm: StringResource get() = D.highlightedTextButtonLabel.resource()
val ResStrings.cancel: StringResource get() = D.stringRefY28.resource()
val ResStrings.edit_title: StringResource get() = D.stringRefB20.resource()
val ResStrings.edit_saved: StringResource get() = D.stringRefB10.resource()
/**
 * From here on every label reads the notification table. notificationMsg1 feeds the general body,
 * then Msg2 to Msg9 go in order as title/body pairs for expired, expiring, today and summary.
 */
val ResStrings.notification_title: StringResource get() = N.notificationTitle.resource()
val ResStrings.notification_body: StringResource get() = N.notificationMsg1.resource()
val ResStrings.notification_expired_title: StringResource get() = N.notificationMsg2.resource()
val ResStrings.notification_expired_body: StringResource get() = N.notificationMsg3.resource()
val ResStrings.notification_expiring_title: StringResource get() = N.notificationMsg4.resource()
val ResStrings.notification_expiring_body: StringResource get() = N.notificationMsg5.resource()
val ResStrings.notification_today_title: StringResource get() = N.notificationMsg6.resource()
val ResStrings.notification_today_body: StringResource get() = N.notificationMsg7.resource()
val ResStrings.notification_summary_title: StringResource get() = N.notificationMsg8.resource()
val ResStrings.notification_summary_body: StringResource get() = N.notificationMsg9.resource()
