package ir.syvotra.app;

import android.telephony.TelephonyManager;

import java.util.List;

/**
 * Implement this interface to parse the SIM info from telephony manager.
 */
public interface SimInfoReader {
	/**
	 * Calls one or more methods on the telephony manager to extract useful information
	 * for the SIM info.
	 * @param telephonyManager the telephony manager.
	 * @return a list of extracted values from the telephony manager.
	 */
	public List readSimInfo(final TelephonyManager telephonyManager);
}
