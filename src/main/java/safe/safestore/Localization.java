/*
 * Picks one of two fixed string tables and returns display labels by numeric ID. The selected
 * table index is static state. detectLanguage sets it from the device locale, setLanguage sets it
 * directly, and getString reads it. The FieldType constants are the IDs getString expects, so both
 * tables must keep the same length and order as those constants.
 */
package safe.safestore;

public class Localization {

    // index into languageCodes: English
    private static byte defaultLanguage = 1;
    /**
     * Static fields initialise in textual order, so defaultLanguage is already 1 here and English
     * is used until detectLanguage or setLanguage runs.
     */
    private static byte currentLanguage = defaultLanguage;

    private static String[] languageCodes = {"it", "en"};

    public static String getString(int string_ID) {
        // There is no range check: an ID outside 0 to 22 throws ArrayIndexOutOfBoundsException.
        // With English selected, getString(FieldType.PIN) returns "PIN" from englishStrings[5].
        return stringTables[currentLanguage][string_ID];
    }

    public static void setLanguage(byte language) throws IllegalArgumentException {
        // Values are indices into languageCodes and stringTables, where 0 selects Italian and 1
        // English; anything above 1 is refused before the state changes.
        if (language > 1) {
            throw new IllegalArgumentException("currentLanguage");
        }

        currentLanguage = language;
    }

    public static boolean detectLanguage() {
        // The locale must equal a code exactly. "en" selects index 1, while "en-US" or a missing
        // property matches nothing, falls back to the default and returns false.
        String locale = System.getProperty("microedition.locale");

        for (byte i = 0; i < languageCodes.length; i++) {
            if (languageCodes[i].equals(locale)) {
                currentLanguage = i;
                return true;
            }
        }

        currentLanguage = defaultLanguage;

        return false;
    }


    private static String[] italianStrings = {
            "Home Bank PIN2", // 0
            "Home Bank PIN1", // 1
            "HomeBank Pwd", // 2
            "HomeBank User", // 3
            "Codice Swift", // 4
            "PIN", // 5
            "N.Conto", // 6
            "CAB",   // 7
            "Abi",  // 8
            "Nome Banca", // 9
            "Decorrenza",// 10
            "Scadenza", // 11
            "Numero", // 12
            "Nome Circuito", // 13
            "URL",  // 14
            "Note",  // 15
            "Password", // 16
            "Utenza", // 17
            "Sistema", // 18
            "Nota", // 19
            "Carta di Credito", // 20
            "Password", // 21
            "Conto Bancario"     // 22
    };

    /**
     * Both tables sit above stringTables because static initialisers run in order; a table moved
     * below it would be read there as null.
     */
    private static String[] englishStrings = {
            "Home Bank PIN2", // 0
            "Home Bank PIN1", // 1
            "HomeBank Pwd", // 2
            "HomeBank User", // 3
            "Swift Code", // 4
            "PIN", // 5
            "Account Number", // 6
            "CAB",   // 7
            "Abi",  // 8
            "Bank Name", // 9
            "Start Date",// 10
            "Expiration Date", // 11
            "Number", // 12
            "Circuit Name", // 13
            "URL",  // 14
            "Note",  // 15
            "Password", // 16
            "User", // 17
            "System", // 18
            "Note", // 19
            "Credit Cards", // 20
            "Passwords", // 21
            "Bank Accounts"     // 22
    };

    // indexed by language, in the order of languageCodes
    private static String[][] stringTables = {italianStrings, englishStrings};

    /**
     * Each constant is the getString ID of its label; SWIFT_CODE is 4, giving "Codice Swift" or
     * "Swift Code".
     */
    public static final class FieldType {
        public static final short HOME_BANK_PIN2 = 0;
        public static final short HOME_BANK_PIN1 = 1;
        public static final short HOME_BANK_PASSWORD = 2;
        public static final short HOME_BANK_USER = 3;
        public static final short SWIFT_CODE = 4;
        public static final short PIN = 5;
        public static final short ACCOUNT_NUMBER = 6;
        public static final short CAB = 7;
        public static final short ABI = 8;
        public static final short BANK_NAME = 9;
        public static final short START_DATE = 10;
        public static final short EXPIRATION_DATE = 11;
        public static final short NUMBER = 12;
        public static final short CIRCUIT_NAME = 13;
        public static final short URL = 14;
        public static final short NOTES = 15;
        public static final short PASSWORD = 16;
        public static final short USER = 17;
        public static final short SYSTEM = 18;
        public static final short NOTE = 19;
        public static final short CREDIT_CARDS = 20;
        public static final short PASSWORDS = 21;
        public static final short BANK_ACCOUNTS = 22;
    }

    public static final class RecordKind {
        public static final byte RECORD_KIND = 0;
        public static final byte GROUP_KIND = 1;
        protected static final byte PROTECTED_KIND = 1;
    }
}
