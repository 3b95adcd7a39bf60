package fenratix;

import java.util.Calendar;
import java.util.Date;

import javax.microedition.lcdui.DateField;

import safe.safestore.SafeRecordField;

/**
 * Date field of one record field; its value text is the date as dd/mm/yyyy, which
 * Helpers.parseDate reads back, and empty with no date.
 */
public class DateFieldItem extends DateField implements EditableField
{
	private SafeRecordField recordField;

	public DateFieldItem(String label, int mode, SafeRecordField recordField)
	{
		super(label, mode);

		this.recordField = recordField;
	}

	public String getValueText()
	{
		Date date = getDate();

		if (date == null)
			return "";

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);

		int day = calendar.get(Calendar.DAY_OF_MONTH);
		// Calendar months count from 0, so January becomes 1.
		int month = calendar.get(Calendar.MONTH) + 1;

		// Day and month are padded to two digits but the year is not: 31 January 2027 gives
		// 31/01/2027.
		return (day < 10 ? "0" : "") + day + "/" + (month < 10 ? "0" : "") + month + "/" + calendar.get(Calendar.YEAR);
	}

	public SafeRecordField getRecordField()
	{
		return recordField;
	}
}
