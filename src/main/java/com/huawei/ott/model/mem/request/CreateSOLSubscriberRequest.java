/*
 * Holds a customer id, an MSISDN and an optional EULA id for a CreateSOLSubscriberReq XML message.
 * Unlike most requests here, it is not Parcelable and has no no-argument constructor.
 */
package com.huawei.ott.model.mem.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "CreateSOLSubscriberReq", strict = false)
public class CreateSOLSubscriberRequest extends BaseRequest {

	@Element(required = false)
	private String customerId;

	@Element(required = false)
	private String msisdn;
	
	/**
	 * Only this element gets an explicit name, EULAId; the other elements use their field names.
	 */
	@Element(name = "EULAId", required = false)
	private String eulaId;

	/**
	 * Leaves eulaId null, and because that element is optional it is then left out of the XML.
	 */
	public CreateSOLSubscriberRequest(String customerId, String msisdn) {

		this.customerId = customerId;
		this.msisdn = msisdn;
	}
	
	public CreateSOLSubscriberRequest(String customerId, String msisdn, String eulaId) {

		this.customerId = customerId;
		this.msisdn = msisdn;
		this.eulaId = eulaId;
	}

	
	public String getCustomerId() {
	
		return customerId;
	}

	
	/**
	 * @param customerId the customerId to set
	 */
	public void setCustomerId(String customerId) {
	
		this.customerId = customerId;
	}

	
	public String getMsisdn() {
	
		return msisdn;
	}

	
	/**
	 * @param msisdn the msisdn to set
	 */
	public void setMsisdn(String msisdn) {
	
		this.msisdn = msisdn;
	}

	
	public String getEulaId() {
	
		return eulaId;
	}

	
	/**
	 * @param eulaId the eulaId to set
	 */
	public void setEulaId(String eulaId) {
	
		this.eulaId = eulaId;
	}
	

}
