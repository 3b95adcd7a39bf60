package fenratix;

import javax.microedition.lcdui.TextField;

import safe.safestore.SafeRecordField;

/**
 * Text field of one record field; its value text is its text.
 */
public class FieldItem extends TextField implements EditableField
{
	private SafeRecordField recordField;

	public FieldItem(String label, String text, int maxSize, int constraints, SafeRecordField recordField)
	{
		super(label, text, maxSize, constraints);

		this.recordField = recordField;
	}

	public String getValueText()
	{
		// A TextField gives an empty string, not null, when it holds no text, so this matches
		// DateFieldItem's empty value.
		return getString();
	}

	public SafeRecordField getRecordField()
	{
		return recordField;
	}
}
