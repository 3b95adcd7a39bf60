/*
 * Lets the edit form read each input's text and the record field it fills.
 */
package fenratix;

import safe.safestore.SafeRecordField;

public interface EditableField {

	String getValueText();
	SafeRecordField getRecordField();	
}
