/*
 * Exposes string resources as public static fields, each built by passing an index-keyed supplier
 * object (SerializerFactory, StringResourceSupplier, StringResourceFactory or
 * StringResourceSupplier2) to Awaiter.lazy. The supplier's invoke() switches on that index to
 * build a StringResource, so a field's text is fixed by its supplier class and index together,
 * never by the field name. The named fields at the end copy references to earlier fields, giving
 * the same objects descriptive names. Java runs static initializers in textual order, so every
 * alias has to stay below the field it reads.
 */
package app.resource.strings;

import app.flow3.Awaiter;

import app.values.NumberFormatter;

import app.screens.SerializerFactory;

import org.jetbrains.compose.resources.StringResource;

/**
 * Abstract and holding only static members, so it is used through the class name and cannot be
 * created with new; every field is set once, when the class is initialized.
 */
public abstract class DialogStringResources {
    /**
     * Indexes are spread across the fields out of order, but each supplier class uses each of its
     * indexes exactly once here. StringResourceSupplier and StringResourceFactory cover 0 to 29,
     * SerializerFactory covers 10 to 29, and StringResourceSupplier2 covers 0 to 19, with its 20
     * to 29 taken by NotificationStringResources.
     */
    public static final NumberFormatter stringRefY21 = Awaiter.lazy(new SerializerFactory(21));
    public static final NumberFormatter stringRefY13 = Awaiter.lazy(new SerializerFactory(13));
    public static final NumberFormatter stringRefY25 = Awaiter.lazy(new SerializerFactory(25));
    public static final NumberFormatter stringRefA7 = Awaiter.lazy(new StringResourceSupplier(7));
    public static final NumberFormatter stringRefA19 = Awaiter.lazy(new StringResourceSupplier(19));
    public static final NumberFormatter stringRefB1 = Awaiter.lazy(new StringResourceFactory(1));
    public static final NumberFormatter stringRefB13 = Awaiter.lazy(new StringResourceFactory(13));
    public static final NumberFormatter stringRefB25 = Awaiter.lazy(new StringResourceFactory(25));
    /**
     * Index 7 selects StringResourceSupplier2 case 7, key "dLgLOGON_txt_wel1". It has nothing to
     * do with stringRefA7, because an index only has meaning within its own supplier class.
     */
    public static final NumberFormatter logonWelcome1 = Awaiter.lazy(new StringResourceSupplier2(7));
    public static final NumberFormatter stringRefY10 = Awaiter.lazy(new SerializerFactory(10));
    public static final NumberFormatter stringRefA2 = Awaiter.lazy(new StringResourceSupplier(2));
    /**
     * One of the few fields typed NumberFormatter<StringResource>; the raw-typed fields carry no
     * element type to callers. Despite the similar name, this comes from StringResourceSupplier
     * index 13, not from StringResourceSupplier2 as logonWelcome1 does.
     */
    public static final NumberFormatter<StringResource> logonWelcome4 = Awaiter.lazy(new StringResourceSupplier(13));
    public static final NumberFormatter stringRefA24 = Awaiter.lazy(new StringResourceSupplier(24));
    public static final NumberFormatter stringRefB5 = Awaiter.lazy(new StringResourceFactory(5));
    public static final NumberFormatter stringRefB16 = Awaiter.lazy(new StringResourceFactory(16));
    public static final NumberFormatter stringRefB27 = Awaiter.lazy(new StringResourceFactory(27));
    /**
     * StringResourceSupplier2 case 8, key "dlgAbout_txt_t3"; aboutText4 below is case 19, key
     * "dlgAbout_txt_t4".
     */
    public static final NumberFormatter aboutText3 = Awaiter.lazy(new StringResourceSupplier2(8));
    public static final NumberFormatter aboutText4 = Awaiter.lazy(new StringResourceSupplier2(19));
    public static final NumberFormatter stringRefY11 = Awaiter.lazy(new SerializerFactory(11));
    public static final NumberFormatter stringRefY12 = Awaiter.lazy(new SerializerFactory(12));
    public static final NumberFormatter stringRefY14 = Awaiter.lazy(new SerializerFactory(14));
    public static final NumberFormatter stringRefY15 = Awaiter.lazy(new SerializerFactory(15));
    public static final NumberFormatter stringRefY16 = Awaiter.lazy(new SerializerFactory(16));
    public static final NumberFormatter stringRefY17 = Awaiter.lazy(new SerializerFactory(17));
    public static final NumberFormatter stringRefY18 = Awaiter.lazy(new SerializerFactory(18));
    public static final NumberFormatter stringRefY19 = Awaiter.lazy(new SerializerFactory(19));
    public static final NumberFormatter stringRefY20 = Awaiter.lazy(new SerializerFactory(20));
    public static final NumberFormatter stringRefY22 = Awaiter.lazy(new SerializerFactory(22));
    public static final NumberFormatter stringRefY23 = Awaiter.lazy(new SerializerFactory(23));
    public static final NumberFormatter stringRefY24 = Awaiter.lazy(new SerializerFactory(24));
    public static final NumberFormatter stringRefY26 = Awaiter.lazy(new SerializerFactory(26));
    public static final NumberFormatter stringRefY27 = Awaiter.lazy(new SerializerFactory(27));
    public static final NumberFormatter stringRefY28 = Awaiter.lazy(new SerializerFactory(28));
    public static final NumberFormatter stringRefY29 = Awaiter.lazy(new SerializerFactory(29));
    /**
     * The stringRefA run has gaps because some StringResourceSupplier indexes sit under other
     * names: 8 is deletedMessage, 13 is logonWelcome4, 15 is loadError, 16 is connectionError and
     * 22 is aboutLabel.
     */
    public static final NumberFormatter stringRefA0 = Awaiter.lazy(new StringResourceSupplier(0));
    public static final NumberFormatter stringRefA1 = Awaiter.lazy(new StringResourceSupplier(1));
    public static final NumberFormatter stringRefA3 = Awaiter.lazy(new StringResourceSupplier(3));
    public static final NumberFormatter stringRefA4 = Awaiter.lazy(new StringResourceSupplier(4));
    public static final NumberFormatter stringRefA5 = Awaiter.lazy(new StringResourceSupplier(5));
    public static final NumberFormatter stringRefA6 = Awaiter.lazy(new StringResourceSupplier(6));
    public static final NumberFormatter<StringResource> deletedMessage = Awaiter.lazy(new StringResourceSupplier(8));
    public static final NumberFormatter stringRefA9 = Awaiter.lazy(new StringResourceSupplier(9));
    public static final NumberFormatter stringRefA10 = Awaiter.lazy(new StringResourceSupplier(10));
    public static final NumberFormatter stringRefA11 = Awaiter.lazy(new StringResourceSupplier(11));
    public static final NumberFormatter stringRefA12 = Awaiter.lazy(new StringResourceSupplier(12));
    public static final NumberFormatter stringRefA14 = Awaiter.lazy(new StringResourceSupplier(14));
    public static final NumberFormatter<StringResource> loadError = Awaiter.lazy(new StringResourceSupplier(15));
    public static final NumberFormatter<StringResource> connectionError = Awaiter.lazy(new StringResourceSupplier(16));
    public static final NumberFormatter stringRefA17 = Awaiter.lazy(new StringResourceSupplier(17));
    public static final NumberFormatter stringRefA18 = Awaiter.lazy(new StringResourceSupplier(18));
    public static final NumberFormatter stringRefA20 = Awaiter.lazy(new StringResourceSupplier(20));
    public static final NumberFormatter stringRefA21 = Awaiter.lazy(new StringResourceSupplier(21));
    public static final NumberFormatter<StringResource> aboutLabel = Awaiter.lazy(new StringResourceSupplier(22));
    public static final NumberFormatter stringRefA23 = Awaiter.lazy(new StringResourceSupplier(23));
    public static final NumberFormatter stringRefA25 = Awaiter.lazy(new StringResourceSupplier(25));
    public static final NumberFormatter stringRefA26 = Awaiter.lazy(new StringResourceSupplier(26));
    public static final NumberFormatter stringRefA27 = Awaiter.lazy(new StringResourceSupplier(27));
    public static final NumberFormatter stringRefA28 = Awaiter.lazy(new StringResourceSupplier(28));
    public static final NumberFormatter stringRefA29 = Awaiter.lazy(new StringResourceSupplier(29));
    /**
     * StringResourceFactory index 11 appears as secondTextButtonLabel rather than stringRefB11.
     * Its other indexes are split between this run and the fields near the top.
     */
    public static final NumberFormatter stringRefB0 = Awaiter.lazy(new StringResourceFactory(0));
    public static final NumberFormatter stringRefB2 = Awaiter.lazy(new StringResourceFactory(2));
    public static final NumberFormatter stringRefB3 = Awaiter.lazy(new StringResourceFactory(3));
    public static final NumberFormatter stringRefB4 = Awaiter.lazy(new StringResourceFactory(4));
    public static final NumberFormatter stringRefB6 = Awaiter.lazy(new StringResourceFactory(6));
    public static final NumberFormatter stringRefB7 = Awaiter.lazy(new StringResourceFactory(7));
    public static final NumberFormatter stringRefB8 = Awaiter.lazy(new StringResourceFactory(8));
    public static final NumberFormatter stringRefB9 = Awaiter.lazy(new StringResourceFactory(9));
    public static final NumberFormatter stringRefB10 = Awaiter.lazy(new StringResourceFactory(10));
    public static final NumberFormatter<StringResource> secondTextButtonLabel = Awaiter.lazy(new StringResourceFactory(11));
    public static final NumberFormatter stringRefB12 = Awaiter.lazy(new StringResourceFactory(12));
    public static final NumberFormatter stringRefB14 = Awaiter.lazy(new StringResourceFactory(14));
    public static final NumberFormatter stringRefB15 = Awaiter.lazy(new StringResourceFactory(15));
    public static final NumberFormatter stringRefB17 = Awaiter.lazy(new StringResourceFactory(17));
    public static final NumberFormatter stringRefB18 = Awaiter.lazy(new StringResourceFactory(18));
    public static final NumberFormatter stringRefB19 = Awaiter.lazy(new StringResourceFactory(19));
    public static final NumberFormatter stringRefB20 = Awaiter.lazy(new StringResourceFactory(20));
    public static final NumberFormatter stringRefB21 = Awaiter.lazy(new StringResourceFactory(21));
    public static final NumberFormatter stringRefB22 = Awaiter.lazy(new StringResourceFactory(22));
    public static final NumberFormatter stringRefB23 = Awaiter.lazy(new StringResourceFactory(23));
    public static final NumberFormatter stringRefB24 = Awaiter.lazy(new StringResourceFactory(24));
    public static final NumberFormatter stringRefB26 = Awaiter.lazy(new StringResourceFactory(26));
    public static final NumberFormatter stringRefB28 = Awaiter.lazy(new StringResourceFactory(28));
    public static final NumberFormatter stringRefB29 = Awaiter.lazy(new StringResourceFactory(29));
    /**
     * The stringRefC run skips StringResourceSupplier2 indexes 7, 8, 16 and 19, which are
     * logonWelcome1, aboutText3, formError and aboutText4. For example, stringRefC5 resolves to
     * key "dlgaddReg_alertDlg1_btnOk".
     */
    public static final NumberFormatter stringRefC0 = Awaiter.lazy(new StringResourceSupplier2(0));
    public static final NumberFormatter stringRefC1 = Awaiter.lazy(new StringResourceSupplier2(1));
    public static final NumberFormatter stringRefC2 = Awaiter.lazy(new StringResourceSupplier2(2));
    public static final NumberFormatter stringRefC3 = Awaiter.lazy(new StringResourceSupplier2(3));
    public static final NumberFormatter stringRefC4 = Awaiter.lazy(new StringResourceSupplier2(4));
    public static final NumberFormatter stringRefC5 = Awaiter.lazy(new StringResourceSupplier2(5));
    public static final NumberFormatter stringRefC6 = Awaiter.lazy(new StringResourceSupplier2(6));
    public static final NumberFormatter stringRefC9 = Awaiter.lazy(new StringResourceSupplier2(9));
    public static final NumberFormatter stringRefC10 = Awaiter.lazy(new StringResourceSupplier2(10));
    public static final NumberFormatter stringRefC11 = Awaiter.lazy(new StringResourceSupplier2(11));
    public static final NumberFormatter stringRefC12 = Awaiter.lazy(new StringResourceSupplier2(12));
    public static final NumberFormatter stringRefC13 = Awaiter.lazy(new StringResourceSupplier2(13));
    public static final NumberFormatter stringRefC14 = Awaiter.lazy(new StringResourceSupplier2(14));
    public static final NumberFormatter stringRefC15 = Awaiter.lazy(new StringResourceSupplier2(15));
    /**
     * StringResourceSupplier2 case 16, key "dlgaddReg_txt_err1".
     */
    public static final NumberFormatter<StringResource> formError = Awaiter.lazy(new StringResourceSupplier2(16));
    public static final NumberFormatter stringRefC17 = Awaiter.lazy(new StringResourceSupplier2(17));
    public static final NumberFormatter stringRefC18 = Awaiter.lazy(new StringResourceSupplier2(18));
    /**
     * The key-confirm dialog: its heading, its field's label and its wrong-key line.
     */
    public static final NumberFormatter<StringResource> fieldHeader = stringRefA9;
    /**
     * Each alias copies the reference, so textFieldLabel and stringRefA6 are one object, and
     * changing stringRefA6's initializer changes this label too. Naming a source by simple name
     * before it is declared is an illegal forward reference, which Java rejects.
     */
    public static final NumberFormatter<StringResource> textFieldLabel = stringRefA6;
    public static final NumberFormatter<StringResource> fieldError = stringRefA5;
    /**
     * The add-reception form: title, expiry-date section, reminder switch.
     */
    public static final NumberFormatter<StringResource> settingsTitle = stringRefC17;
    /**
     * Through stringRefC17, the title above is StringResourceSupplier2 case 17, key
     * "dlgaddReg_txt_t1"; this section title is case 13, key "dlgaddReg_lblEtxt_expDate".
     */
    public static final NumberFormatter<StringResource> sectionTitle = stringRefC13;
    /**
     * StringResourceSupplier2 case 12, key "dlgaddReg_chkBtxt_notify".
     */
    public static final NumberFormatter<StringResource> switchLabel = stringRefC12;
    /**
     * The reception list: title, loading and empty lines.
     */
    public static final NumberFormatter<StringResource> titleText = stringRefA11;
    /**
     * titleText, loadingText and emptyText take StringResourceSupplier indexes 11, 12 and 14;
     * index 13, between them, belongs to logonWelcome4.
     */
    public static final NumberFormatter<StringResource> loadingText = stringRefA12;
    public static final NumberFormatter<StringResource> emptyText = stringRefA14;
    /**
     * Buttons with a progress state (sign in, the edit form's save) and the update card's text
     * around the version.
     */
    public static final NumberFormatter<StringResource> signInButtonText = stringRefB1;
    /**
     * Shares stringRefB10 with firstTextButtonLabel, so both names give the same object and one
     * change to stringRefB10 moves both.
     */
    public static final NumberFormatter<StringResource> primaryButtonText = stringRefB10;
    /**
     * Same number as primaryButtonText but a different supplier. This is StringResourceSupplier2
     * case 10, key "dlgaddReg_btn1_save", while primaryButtonText is StringResourceFactory index
     * 10.
     */
    public static final NumberFormatter<StringResource> secondaryButtonText = stringRefC10;
    /**
     * The start and end pieces come from adjacent StringResourceFactory indexes, 22 and 23.
     */
    public static final NumberFormatter<StringResource> updateTextStart = stringRefB22;
    public static final NumberFormatter<StringResource> updateTextEnd = stringRefB23;
    /**
     * Top-bar help and menu labels, and the details screen's reminder switch.
     */
    public static final NumberFormatter<StringResource> homeMessage = stringRefA23;
    /**
     * homeMessage and settingsLabel are StringResourceSupplier indexes 23 and 25, while toggleText
     * below is StringResourceFactory index 14.
     */
    public static final NumberFormatter<StringResource> settingsLabel = stringRefA25;
    public static final NumberFormatter<StringResource> toggleText = stringRefB14;
    /**
     * Dialog button labels by ButtonLabelContent kind; secondTextButtonLabel is above. The highlighted
     * (red) one confirms signing out.
     */
    public static final NumberFormatter<StringResource> firstButtonLabel = stringRefA4;
    public static final NumberFormatter<StringResource> secondButtonLabel = stringRefA3;
    public static final NumberFormatter<StringResource> firstTextButtonLabel = stringRefB10;
    public static final NumberFormatter<StringResource> thirdButtonLabel = stringRefB12;
    /**
     * The only alias taken from a SerializerFactory field.
     */
    public static final NumberFormatter<StringResource> highlightedTextButtonLabel = stringRefY29;
    public static final NumberFormatter<StringResource> thirdTextButtonLabel = stringRefA26;
    /**
     * StringResourceSupplier2 case 5, key "dlgaddReg_alertDlg1_btnOk".
     */
    public static final NumberFormatter<StringResource> fourthButtonLabel = stringRefC5;
}
