/*
 * Enumerates five recording states; ordinal() follows the declared order from RECORD to UNKOWN.
 */
package com.huawei.ott.controller.npvr;

public enum RecoedStatus {
	RECORD,
	STOP, CANCEL, DELETE, UNKOWN,
}
