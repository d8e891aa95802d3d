/*
 * Plain holder that pairs a binding type and an effective start time, both kept as unparsed
 * strings, with a list of placements. It has no XML annotations and no Parcelable support, and the
 * list getter returns the stored list itself, so callers share it.
 */
package com.huawei.ott.model.mem.node;

import java.util.List;

public class PlacementDecision {
	
	private String opportunityBindingType;
	private String effectiveStartDateTime;
	private List<Placement> placementList;
	
	public String getOpportunityBindingType() {
		return opportunityBindingType;
	}
	public void setOpportunityBindingType(String opportunityBindingType) {
		this.opportunityBindingType = opportunityBindingType;
	}
	public String getEffectiveStartDateTime() {
		return effectiveStartDateTime;
	}
	public void setEffectiveStartDateTime(String effectiveStartDateTime) {
		this.effectiveStartDateTime = effectiveStartDateTime;
	}
	public List<Placement> getPlacementList() {
		return placementList;
	}
	public void setPlacementList(List<Placement> placementList) {
		this.placementList = placementList;
	}

}
