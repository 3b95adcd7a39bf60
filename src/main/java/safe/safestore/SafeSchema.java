package safe.safestore;

import javax.microedition.rms.RecordStoreException;

public class SafeSchema {
    /**
     * The group's fields in the order RecordStoreOpener wrote them, which is their record ID
     * order; RMS enumerates records in no set order.
     */
    public SafeField[] getFields(RecordKey groupKey)
            throws RecordStoreException, InstantiationException, IllegalAccessException {
        // Only the fields whose group is groupKey.
        SafeRecordBase[] records = new FieldStore().loadFiltered(new RecordGroupFilter(groupKey));
        SafeField[] fields = new SafeField[records.length];

        for (int i = 0; i < records.length; i++) {
            int j = i;
            // Insertion sort by kind ID: IDs 7, 5, 6 come out 5, 6, 7, and equal IDs keep their
            // load order.
            for (; j > 0 && fields[j - 1].kind.getId() > records[i].kind.getId(); j--) {
                fields[j] = fields[j - 1];
            }
            fields[j] = (SafeField) records[i];
        }
        return fields;
    }
}
