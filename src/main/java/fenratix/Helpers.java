package fenratix;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

import javax.microedition.lcdui.Image;

/**
 * Shared helpers of the screens.
 */
public class Helpers
{
	/**
	 * Returns null when the resource is missing, and ImageItem accepts a null image.
	 */
	public static Image loadImage(String name) {

		Image image = null;
		
		try {
			image = Image.createImage(name);
		}
		catch (IOException e) {
			// Missing image: null is returned
		}

		return image;
	}

	/**
	 * Reads back the dd/mm/yyyy text of DateFieldItem, as midnight of that day; null for an empty
	 * text.
	 */
	public static Date parseDate(String text)
	{
		// An empty text is the no-date value of DateFieldItem.
		if (text.length() == 0)
			return null;

		int first = text.indexOf('/');
		// The text must hold two slashes: 31/01/2027 splits into day 31, month 01 and year 2027.
		int second = text.indexOf('/', first + 1);

		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, Integer.parseInt(text.substring(second + 1)));
		// Calendar months count from 0, so 01 becomes 0.
		calendar.set(Calendar.MONTH, Integer.parseInt(text.substring(first + 1, second)) - 1);
		calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(text.substring(0, first)));
		// Clearing the time fields makes two parses of one text give equal Dates, whatever the
		// current time.
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);

		return calendar.getTime();
	}
}
