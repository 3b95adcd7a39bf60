/*
 * Builds a RecordGroupStore, a FieldStore and a SafeRecordStore, then writes the schema only while
 * the group store is empty. Each group is saved first so that its returned key can be stored in
 * every field that follows it. SafeSchema sorts a group's fields by record ID, so the order of the
 * addField calls here is the order in which fields appear.
 */
package safe.safestore;

import javax.microedition.rms.RecordStoreException;

import safe.safestore.Localization.FieldType;

/**
 * Opens the record stores and, on the first run, writes the schema: the three groups and their
 * fields, in the order the edit form shows them.
 */
public class RecordStoreOpener {
    /**
     * Full class names, kept as text in each SafeField's typeName.
     */
    private static final String TEXT = "safe.safestore.SafeString";
    private static final String NUMERIC = "safe.safestore.SafeNumeric";
    private static final String DATE = "safe.safestore.SafeDate";
    private static final String URL = "safe.safestore.SafeURL";

    public static void open() throws RecordStoreException {
        RecordGroupStore groups = new RecordGroupStore();
        FieldStore fields = new FieldStore();
        // The object is dropped; only its constructor's work is wanted.
        new SafeRecordStore();

        // A single saved group is enough to skip seeding, so later runs leave the stored groups
        // and fields as they are.
        if (groups.size() == 0) {
            // save returns the new group's record key, which each following addField stores as the
            // field's group.
            RecordKey group = groups.save(new SafeRecordGroup(FieldType.CREDIT_CARDS));
            addField(fields, group, "CIRCUIT_NAME", TEXT, 30, FieldType.CIRCUIT_NAME);
            addField(fields, group, "NUMBER", NUMERIC, 20, FieldType.NUMBER);
            addField(fields, group, "EXPIRATION_DATE", DATE, 10, FieldType.EXPIRATION_DATE);
            addField(fields, group, "START_DATE", DATE, 10, FieldType.START_DATE);
            addField(fields, group, "NOTE", TEXT, 200, FieldType.NOTE);

            // Groups are saved as Credit Cards, Passwords, Bank Accounts, yet the tests see
            // StoreScreen list them in reverse: Bank Accounts|Passwords|Credit Cards.
            group = groups.save(new SafeRecordGroup(FieldType.PASSWORDS));
            addField(fields, group, "SYSTEM", TEXT, 50, FieldType.SYSTEM);
            addField(fields, group, "USER", TEXT, 50, FieldType.USER);
            addField(fields, group, "PASSWORD", TEXT, 50, FieldType.PASSWORD);
            addField(fields, group, "NOTES", TEXT, 200, FieldType.NOTES);
            addField(fields, group, "URL", URL, 100, FieldType.URL);

            group = groups.save(new SafeRecordGroup(FieldType.BANK_ACCOUNTS));
            addField(fields, group, "BANK_NAME", TEXT, 50, FieldType.BANK_NAME);
            addField(fields, group, "ABI", NUMERIC, 5, FieldType.ABI);
            addField(fields, group, "CAB", NUMERIC, 5, FieldType.CAB);
            addField(fields, group, "ACCOUNT_NUMBER", TEXT, 30, FieldType.ACCOUNT_NUMBER);
            addField(fields, group, "PIN", NUMERIC, 10, FieldType.PIN);
            addField(fields, group, "SWIFT_CODE", TEXT, 11, FieldType.SWIFT_CODE);
            addField(fields, group, "HOME_BANK_USER", TEXT, 50, FieldType.HOME_BANK_USER);
            addField(fields, group, "HOME_BANK_PASSWORD", TEXT, 50, FieldType.HOME_BANK_PASSWORD);
            addField(fields, group, "HOME_BANK_PIN1", NUMERIC, 10, FieldType.HOME_BANK_PIN1);
            addField(fields, group, "HOME_BANK_PIN2", NUMERIC, 10, FieldType.HOME_BANK_PIN2);
        }
    }

    /**
     * The label is a Localization string ID; each call passes the FieldType constant that matches
     * the field's name.
     */
    private static void addField(FieldStore fields, RecordKey group, String name, String typeName, int size, short label)
            throws RecordStoreException {
        fields.save(new SafeField(name, typeName, size, label, group));
    }
}
