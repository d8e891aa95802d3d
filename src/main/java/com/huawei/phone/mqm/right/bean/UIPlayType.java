/*
 * Names the kinds of content a play request can target, from VOD to NPVR.
 */
package com.huawei.phone.mqm.right.bean;

public enum UIPlayType {
	VOD,
	CHANNEL,
	TVOD,
	SERIES,
	TRAILER,
	NPVR
}
