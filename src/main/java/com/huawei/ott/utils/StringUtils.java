package com.huawei.ott.utils;

/**
 * Class to deal with string values
 * 
 */
public final class StringUtils {
	private static final String TAG = StringUtils.class.getSimpleName();

	private StringUtils() {
	}

	/**
	 * Get image of right size.<br>
	 * Image should have a suffix: _wxh
	 * 
	 * @param value
	 *            string that contains images
	 * @param size
	 *            string with image size avaialble
	 * @return the matching image, otherwise the last one; the whole value if
	 *         an entry has no '.' separator
	 */
	public static String getImageOfSize(String value, String size) {
		String result = value;
		
		if (value == null) {
			return result;
		}

		// Entries are comma-separated. For "a_100x100.jpg,a_200x200.jpg" with size "200x200", the
		// second entry is returned.
		String[] multipleValues = value.split(",");

		String key = "_" + size;
		// A single entry is returned as it is, without checking its size.
		if (multipleValues.length == 1) {
			return result;
		}

		for (String multipleValue : multipleValues) {
			String[] downloaded = multipleValue.split("\\.");
			if (downloaded.length < 2) {
				return value;
			}
			// The size suffix is checked on the part just before the last '.'.
			String toCheck = downloaded[downloaded.length - 2];
			if (toCheck.endsWith(key)) {
				result = multipleValue;
				return result;
			}
		}

		int lastIndex = multipleValues.length - 1;
		if (lastIndex > 0) {
			result = multipleValues[lastIndex];
		}

		return result;
	}

	/**
	 * Return the first substring before the coma sign.
	 * 
	 * @param value
	 *            String
	 * @return String
	 */
	public static String getFirstSubString(String value) {
		String result = null;

		if (value != null) {
			int pos2 = value.indexOf(',');
			if (pos2 >= 0) {
				result = value.substring(0, pos2);
			} else {
				result = value;
			}
		}

		return result;
	}

	public static String strToIntWithNoExp(String noExpStr, int defltInt) {
		String rslt = "";
		// Null, empty or non-integer input gives the default as text; valid input is normalised,
		// so "007" becomes "7".
		rslt = defltInt + "";
		if (noExpStr == null || "".equals(noExpStr)) {
			return rslt;
		}
		try {
			rslt = Integer.parseInt(noExpStr) + "";
		} catch (NumberFormatException nfe) {
			DebugLog.printException(TAG, nfe);
		}
		return rslt;
	}

	public static boolean isNotNullOrEmpty(String input) {
		return input != null && !input.isEmpty();
	}

	public static String capitalize(String s) {
		// A null input throws; "hELLO" becomes "Hello".
		if (s.length() == 0) {
			return s;
		}
		return s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
	}
}
