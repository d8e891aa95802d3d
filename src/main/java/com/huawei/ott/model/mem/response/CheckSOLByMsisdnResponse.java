/*
 * Binds the CheckSOLByMsisdnResp XML root to an action response that carries an optional customer
 * list and subnetId, skipping unknown elements; it has no Parcel support.
 */
package com.huawei.ott.model.mem.response;

import com.huawei.ott.model.mem.node.SOLCustomer;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "CheckSOLByMsisdnResp", strict = false)
public class CheckSOLByMsisdnResponse extends BaseActionResponse {

	@ElementList(required = false)
	private List<SOLCustomer> customers;
	
	@Element(required = false)
	private String subnetId;
	

	public List<SOLCustomer> getCustomers()
	{
		return customers;
	}

	public void setCustomers(List<SOLCustomer> customers)
	{
		this.customers = customers;
	}

	public int getCustomerCount()
	{
		// Returns -1 when no customers element was parsed, so callers can tell an absent list from
		// an empty one, which gives 0.
		return customers == null ? -1 : customers.size();
	}

	public String getSubnetId()
	{
		return subnetId;
	}

	public void setSubnetId(String subnetId)
	{
		this.subnetId = subnetId;
	}
	
	
	

}
