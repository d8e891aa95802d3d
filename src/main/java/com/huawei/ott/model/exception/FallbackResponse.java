/*
 * Parses an XML error Response with Simple XML, adding optional errorCode and desc elements to the
 * fields inherited from BaseErrorResponse. With strict = true, parsing fails on any element that
 * has no mapped field.
 */
package com.huawei.ott.model.exception;

import com.huawei.ott.model.mem.response.BaseErrorResponse;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Response", strict = true)
public class FallbackResponse extends BaseErrorResponse implements Serializable {
	private static final long serialVersionUID = -4988252214068552317L;

	@Element(name = "errorCode", required = false)
	private int errorCode;
	@Element(name = "desc", required = false)
	private String description;

	private static final int SESSION_TIMEOUT = -2;
	private static final int SESSION_TERMINATED = -3;

	/**
	 * Tests the inherited return code, not errorCode: -2 or -3 give true, and every other value,
	 * including 0, gives false.
	 */
	public boolean isExpired() {
		return getRetCode() == SESSION_TIMEOUT || getRetCode() == SESSION_TERMINATED;
	}

	public String getDescription() {
		return this.description;
	}

	public int getErrorCode() {
		return this.errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}
}
