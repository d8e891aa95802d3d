/*
 * Holds fingerprint settings as a mutable bean whose defaults are enable 0, interval 30, duration
 * 5.0 and no user ID. Setters store values as given with no range checks, and toString joins all
 * four values into one space-separated line.
 */
package com.huawei.playerinterface.fingerprint;

public class FingerPrintPara {
    private int FingerPrintEnable = 0;
    
    private int FingerPrintInterval = 30;
    
    private float FingerPrintDuration = 5.0f;
    
    /**
     * Starts as null, so toString prints the text null for it until a user ID is set.
     */
    private String FingerPrintUserID;

    public float getFingerPrintDuration() {
        return FingerPrintDuration;
    }

    public int getFingerPrintEnable() {
        return FingerPrintEnable;
    }

    public int getFingerPrintInterval() {
        return FingerPrintInterval;
    }

    public String getFingerPrintUserID() {
        return FingerPrintUserID; 
    }

    public void setFingerPrintDuration(float fingerPrintDuration) {
        FingerPrintDuration = fingerPrintDuration;
    }

    public void setFingerPrintEnable(int fingerPrintEnable) {
        FingerPrintEnable = fingerPrintEnable;
    }

    public void setFingerPrintInterval(int fingerPrintInterval) {
        FingerPrintInterval = fingerPrintInterval;
    }

    public void setFingerPrintUserID(String fingerPrintUserID) {
        FingerPrintUserID = fingerPrintUserID;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
		// Concatenation renders the float duration with a decimal point, so the defaults print as
		// FingerPrintInterval:30 FingerPrintDuration:5.0.
		return "FingerPrintEnable:" + FingerPrintEnable +
				" FingerPrintInterval:" + FingerPrintInterval +
				" FingerPrintDuration:" + FingerPrintDuration +
				" FingerPrintUserID:" + FingerPrintUserID;
    }
}
