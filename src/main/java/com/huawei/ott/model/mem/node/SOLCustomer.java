/*
 * Holds a customer id and a segment type, both optional, decoded from an "offering" XML element,
 * and can be stored through Java serialization.
 */
package com.huawei.ott.model.mem.node;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * strict keeps its default, so the framework rejects XML whose child elements no field maps to.
 */
@Root(name = "offering")
public class SOLCustomer implements Serializable {

	@Element(name = "customerId", required = false)
	private String customerId;
	@Element(name = "segmentType", required = false)
	private String segmentType;

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getSegmentType() {
		return segmentType;
	}

	public void setSegmentType(String segmentType) {
		this.segmentType = segmentType;
	}
}
