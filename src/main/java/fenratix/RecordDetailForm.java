/*
 * Shows one record read-only. For each field in the record it looks up the field definition by id
 * and appends a "label: value" line followed by a line break. Any command, once the inactivity
 * check has passed, returns to the screen the form was opened from.
 */
package fenratix;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import safe.safestore.SafeField;
import safe.safestore.FieldStore;
import safe.safestore.SafeRecord;
import safe.safestore.SafeRecordField;
import safe.safestore.SafeRecordFieldSet;
import safe.safestore.SafeRecordStore;

public class RecordDetailForm extends Form implements CommandListener
{
	private SafeRecordStore storage = null;
	private SafeRecord record = null;
	private Displayable previousDisplayable = null;
	
	private FenraTix midlet;
	
	private FieldStore fieldMap = null;
	
	public RecordDetailForm(SafeRecord record, Displayable previousDisplayable, FenraTix midlet)
	{
		super(record.name);
		
		this.midlet = midlet;
		
		this.record = record;
		this.previousDisplayable = previousDisplayable;
		
		// If filling fails, the form keeps the lines appended so far and the error is only
		// printed.
		try {
			populateFields();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void populateFields() throws Exception
	{
		setCommandListener(this);
		addCommand(new Command(midlet.strings.exitLabel[midlet.settings.language], Command.EXIT, 1));		
		
		// Field definitions
		fieldMap = new FieldStore();
		
		// Fill in fields
		SafeRecordFieldSet fields = record.getFields();
		
		for (int i = 0; i < fields.size(); i++) {

			SafeRecordField recordField = fields.getField(i);
			
			Object valueObject = recordField.value.getValue();
						
			SafeField f = (SafeField)fieldMap.load(recordField.id);
			
			// A null value shows as the label followed by an empty value, for example "Notes: ".
			append(f.getLabel() + ": " + (valueObject != null ? valueObject.toString() : "" ));
			append("\n");
		}
	}
	
	public void commandAction(Command c, Displayable d)
	{
		// When the screen locks, previousDisplayable is not shown and the login box stays current.
		if (midlet.checkInactivity(this)) 
			return;

		Display.getDisplay(midlet).setCurrent(previousDisplayable);
	}
}
