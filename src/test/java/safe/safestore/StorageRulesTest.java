package safe.safestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import javax.microedition.lcdui.Phone;
import javax.microedition.rms.RecordStoreException;

import org.junit.Test;

/**
 * The rules the record jobs rest on: a record's text form, its encryption in RMS and its update.
 */
public class StorageRulesTest {
    /** A record of group 3 whose name, first and last values are empty. */
    private static SafeRecord recordWith(String name, String[] values) {
        SafeRecord record = new SafeRecord(name, new RecordKey(3));
        for (int i = 0; i < values.length; i++) {
            SafeRecordField field = new SafeRecordField();
            field.id = new RecordKey(10 + i);
            field.name = "FIELD" + i;
            field.value.setValue(values[i]);
            field.group = new RecordKey(3);
            record.getFields().addField(field);
        }
        return record;
    }

    @Test
    public void aRecordWithEmptyFieldsRoundTripsThroughItsText() {
        SafeRecord record = recordWith("", new String[] {"", "4111", ""});
        record.kind.setId(7);

        SafeRecord copy = new SafeRecord();
        copy.fromStringBuffer(record.toStringBuffer());

        assertEquals(7, copy.kind.getId());
        assertEquals(3, copy.getKind().getId());
        assertEquals(3, copy.getFields().size());
        assertEquals("4111", copy.getFields().getField(1).value.toString());
        assertEquals(record.toStringBuffer().toString(), copy.toStringBuffer().toString());

        DelimitedList leadingEmpty = new DelimitedList("\u0001a", '\u0001');
        assertEquals(2, leadingEmpty.size());
        assertEquals("a", leadingEmpty.getField(1));
    }

    @Test
    public void anUpdatedRecordLoadsWithItsNewValues() throws Exception {
        Phone.start("fenratix.FenraTix");
        Crypto.setKey("SSsecret1");
        SafeRecordStore store = new SafeRecordStore();
        RecordKey key = store.save(recordWith("Visa", new String[] {"VISA", "4111", ""}));

        SafeRecord changed = recordWith("Visa", new String[] {"VISA", "5500", ""});
        changed.kind = key;
        store.update(key, changed);
        assertEquals("5500", ((SafeRecord) store.load(key)).getFields().getField(1).value.toString());
    }

    @Test
    public void storedRecordsAreEncryptedAndAWrongKeyCannotReadThem() throws Exception {
        Phone.start("fenratix.FenraTix");
        Crypto.setKey("SSsecret1");
        SafeRecord record = recordWith("Visa", new String[] {"VISA", "4111", ""});
        int id = new SafeRecordStore().save(record).getId();

        RecordStoreWrapper store = RecordStoreWrapper.open("SafeRecs.dat", false);
        String stored = new String(store.getRecordStore().getRecord(id), "ISO-8859-1");
        assertFalse(stored.indexOf("Visa") >= 0 || stored.indexOf("VISA") >= 0 || stored.indexOf("4111") >= 0);
        assertEquals(record.toStringBuffer().toString(), new String(store.getRecord(id)));

        Crypto.setKey("SSsecret2");
        try {
            store.getRecord(id);
            fail("read with a wrong key");
        } catch (RecordStoreException e) {
            // padding does not check out
        }
    }
}
