/*
 * Builds an input form for a record in a group and writes it back to the record store. With no
 * record, the inputs come from the schema fields for group.kind, and each gets a new
 * SafeRecordField whose value object is created from its type's class name. With a record, each
 * stored field is paired by position with a schema field, which supplies its label, type and size.
 * Every input is cast to EditableField, so save or apply copies its text into its record field and
 * then saves a new record or updates an existing one. After that the previous screen is reloaded
 * as a RecordListScreen, and only save returns to it.
 */
package fenratix;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.TextField;

import safe.safestore.SafeField;
import safe.safestore.SafeRecord;
import safe.safestore.SafeRecordField;
import safe.safestore.SafeRecordFieldSet;
import safe.safestore.SafeRecordGroup;
import safe.safestore.SafeRecordStore;
import safe.safestore.SafeSchema;
import safe.safestore.SafeString;
import safe.safestore.SafeType;

public class RecordEditForm extends Form implements CommandListener
{	
	private SafeRecordStore storage = null;
	private SafeSchema schema = null;
	private SafeRecordGroup group = null;
	private SafeRecordField[] fields = null;
	private Displayable previousDisplayable = null;
	private SafeRecord record = null;
	/**
	 * Record name, used as the form title and for the new record built on save.
	 */
	private String name = null;
	
	/**
	 * Inputs in schema order; each is both an Item for display and an EditableField for saving,
	 * hence the Object element type.
	 */
	private Object items[] = null; 
	/**
	 * Fields of an existing record; set only on the edit path.
	 */
	private SafeRecordFieldSet recordFields = null;
	
	private FenraTix midlet;
	
	private Command saveCommand;
	private Command applyCommand;
	
	/**
	 * A null record means a new record in group; build errors are printed and leave the form
	 * partly filled.
	 */
	public RecordEditForm(String name, SafeRecordGroup group, SafeRecord record, Displayable previousDisplayable, FenraTix midlet)
	{
		super(name);
		
		this.midlet = midlet;
		
		this.group = group;
		this.previousDisplayable = previousDisplayable;
			
		this.name = name;
		this.record = record;
		
		try {
			buildForm();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void buildForm() throws Exception
	{
		setCommandListener(this);
		
		saveCommand = new Command(midlet.strings.saveLabel[midlet.settings.language], Command.OK, 1);
    addCommand(saveCommand);
  
    // Apply saves like save but keeps the form on screen.
    applyCommand = new Command(midlet.strings.applyLabel[midlet.settings.language], Command.OK, 1);
    addCommand(applyCommand);
  	    
		addCommand(new Command(midlet.strings.exitLabel[midlet.settings.language], Command.EXIT, 1));

		storage = new SafeRecordStore();
		schema = new SafeSchema();
		
		if (record == null) {			
			SafeField[] storageFields = schema.getFields(group.kind);
			
			fields = new SafeRecordField[storageFields.length];
			items = new Object[storageFields.length];
			
			// Build a dynamic form, with different fields
			for (int i = 0; i < storageFields.length; i++)
			{
				fields[i] = new SafeRecordField();
				fields[i].name = storageFields[i].name;
				fields[i].id = storageFields[i].kind;
								
				try {
					// Class.forName needs a fully qualified name; a type that cannot be loaded,
					// instantiated or cast falls back to a SafeString value.
					fields[i].value = (SafeType)Class.forName(storageFields[i].typeName).newInstance();
				}
				catch (Exception e) {
					// Assume SafeString
					fields[i].value = new SafeString();
				}	
				
				// getDefault must return a String or null; any other type throws
				// ClassCastException, which ends buildForm before the remaining fields.
				String defaultValue = (String)fields[i].value.getDefault();
				if (defaultValue == null) 
					defaultValue = "";
				
				// Date field
				if (storageFields[i].typeName.endsWith("Date")) {
					items[i] = new DateFieldItem(storageFields[i].getLabel(), DateField.DATE, fields[i]);
				}
				else {					
						
					int fieldType = TextField.ANY;
					
					if (storageFields[i].typeName.endsWith("String")) {
						fieldType = TextField.ANY;
					}
							
					// Numeric field
					if (storageFields[i].typeName.endsWith("Numeric") || storageFields[i].typeName.endsWith("Int")) {
						fieldType = TextField.NUMERIC;
					}
				
					// URL field
					if (storageFields[i].typeName.endsWith("URL")) {
						fieldType = TextField.URL;
					}
					
					// Phone number field
					if (storageFields[i].typeName.endsWith("Phone")) {
						fieldType = TextField.PHONENUMBER;
					}
						
				  // The schema's size caps the text length of the input.
				  items[i] = new FieldItem(storageFields[i].getLabel(), defaultValue, storageFields[i].size, fieldType, fields[i]);					  	
				}
				
				append((Item)items[i]);
				
			}
		}
		else {
			// Fields are matched to schema entries by index, so recordFields must follow the order
			// of schema.getFields(group.kind) and be no longer than it.
			SafeField[] storageFields = schema.getFields(group.kind);
			
			// Load fields from record
			recordFields = record.getFields();
			
			items = new Object[recordFields.size()];
			
			for (int i = 0; i < recordFields.size(); i++)
			{
				SafeRecordField recordField = recordFields.getField(i);
			
				// Date field
				if (storageFields[i].typeName.endsWith("Date")) {												
					DateField dateItem = new DateFieldItem(storageFields[i].getLabel(), DateField.DATE, recordField);
					
					// The stored value's text is parsed back into a Date for the date picker.
					dateItem.setDate(Helpers.parseDate(recordField.value.toString()));
					
					items[i] = dateItem;
				}			
				else {				
					int fieldType = TextField.ANY;
					
					if (storageFields[i].typeName.endsWith("String")) {
						fieldType = TextField.ANY;
					}
							
					// Numeric field
					if (storageFields[i].typeName.endsWith("Numeric") || storageFields[i].typeName.endsWith("Int")) {
						fieldType = TextField.NUMERIC;
					}
				
					// URL field
					if (storageFields[i].typeName.endsWith("URL")) {
						fieldType = TextField.URL;
					}
					
					// Phone number field
					if (storageFields[i].typeName.endsWith("Phone")) {
						fieldType = TextField.PHONENUMBER;
					}										
					
					// The input keeps the record field it was built from, and save writes into it
					// through getRecordField.
					items[i] =  new FieldItem(storageFields[i].getLabel(), recordField.value.toString(), storageFields[i].size, fieldType, recordField);				
				}				
			
				append((Item)items[i]);
				
			}			
		}				
		
	}
	
	public void commandAction(Command c, Displayable d) 
	{
		if (midlet.checkInactivity(this)) 
			return;

		// The exit command is created inline, so it is matched by type; any EXIT command leaves
		// without saving.
		if (c.getCommandType() == Command.EXIT) {
			Display.getDisplay(midlet).setCurrent(previousDisplayable);
			return;
		}

		if (c == saveCommand || c == applyCommand) {
						
			// Record is being added
			if (record == null) {		
				
				try {
					// Once this save succeeds record stays set, so a later save or apply on the
					// same form goes to the update path instead of adding again.
					record = new SafeRecord(name, group.kind);
	
					// Move new values to SafeRecord
					for (int i = 0; i < items.length; i++) {
	
						// Set fieldObject value
						EditableField field = (EditableField)items[i];
	
						// The group is set on each field, because new fields are created without
						// one.
						field.getRecordField().value.setValue(field.getValueText());
		
		        field.getRecordField().group = group.kind;
		
						// Add to record fields
						this.record.getFields().addField(field.getRecordField());
					}
					
					// Save 
					storage.save(record);
				}
				catch (Exception e) {					
					e.printStackTrace();
					// Nothing is saved: the form stays, and the next save adds the record again
					record = null;
					showError(midlet.strings.notSavedMessage, this);
					return;
				}
			}		
			else {
			
				// Record is being modified
			  
				// Move new values to SafeRecord
				for (int i = 0; i < items.length; i++) {

					// Set fieldObject value
					EditableField field = (EditableField)items[i];
					
					// Values are copied into the record before update, so they remain in the
					// record object even if update throws.
					field.getRecordField().value.setValue(field.getValueText());
					
				}
				
				try {
  				// Update record in storage
  				storage.update(record.kind, record);
				}
				catch (Exception e) {
				  e.printStackTrace();
				  showError(midlet.strings.notSavedMessage, this);
				  return;
				}
			}
			
			// Pop RecordEditForm, on save only
            
      try {
        ((RecordListScreen)previousDisplayable).reload();      
        if (c == saveCommand)
          Display.getDisplay(midlet).setCurrent(previousDisplayable);
      } catch (Exception e) {
        // Previous screen could not be reloaded; the record is saved
        showError(midlet.strings.listNotLoadedMessage, c == saveCommand ? previousDisplayable : this);
      }
    }
	}
	
	/**
	 * Tells the user that the store failed; next is shown once the alert is dismissed.
	 */
	private void showError(String[] message, Displayable next)
	{
		// message is a per-language array indexed like the other string tables.
		Alert alert = new Alert(midlet.strings.errorTitle[midlet.settings.language], message[midlet.settings.language], Helpers.loadImage("/res/error.png"), AlertType.ERROR);
		
		alert.setTimeout(Alert.FOREVER);
		Display.getDisplay(midlet).setCurrent(alert, next);
	}
}
