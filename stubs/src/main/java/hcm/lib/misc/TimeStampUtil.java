package hcm.lib.misc;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stand-in for the hcm library's TimeStampUtil (the hcm library can't be had): dates as sortable
 * "yyyyMMddHHmmssSSS" strings in the local time zone, and back.
 */
public class TimeStampUtil {

	private static final String FORM = "yyyyMMddHHmmssSSS";

	public static String getLongTSForm(Date date) {
		return new SimpleDateFormat(FORM).format(date);
	}

	public static Date cvtTSForm2Date(String timeStamp) {
		try {
			SimpleDateFormat format = new SimpleDateFormat(FORM);
			format.setLenient(false);
			return format.parse(timeStamp);
		} catch (ParseException e) {
			throw new IllegalArgumentException("not a time stamp: " + timeStamp, e);
		}
	}
}
