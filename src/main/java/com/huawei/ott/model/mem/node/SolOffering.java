/*
 * Adapts an offering element, whose fields are all optional, to the Listable interface, which
 * supplies a title, a subtitle and a poster. Title and subtitle come from lists of key/value
 * parameters resolved by getDestValue. The poster is the picture's icon, or null when no picture
 * was sent.
 */
package com.huawei.ott.model.mem.node;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "offering")
public class SolOffering implements Listable, Serializable {

	@Element(name = "offeringId", required = false)
	private String id;

	@ElementList(required = false, type = NamedParameter.class)
	private List<NamedParameter> offeringNames;

	@ElementList(required = false, type = NamedParameter.class)
	private List<NamedParameter> offeringDesps;

	@Element(required = false)
	private	Picture picture;

	public List<NamedParameter> getOfferingNames() {
		return offeringNames;
	}

	public void setOfferingNames(List<NamedParameter> offeringNames) {
		this.offeringNames = offeringNames;
	}

	public List<NamedParameter> getOfferingDesps() {
		return offeringDesps;
	}

	public void setOfferingDesps(List<NamedParameter> offeringDesps) {
		this.offeringDesps = offeringDesps;
	}

	public Picture getPicture() {
		return picture;
	}

	public void setPicture(Picture picture) {
		this.picture = picture;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String getItemSubtitle() {
		return getDestValue(offeringDesps);
	}

	@Override
	public String getItemTitle() {
		return getDestValue(offeringNames);
	}

	@Override
	public String getItemPoster() {
		return picture == null ? null : picture.getIcon();
	}

	// Prefers the "tr" entry; falls back to the last non-empty value.
	private String getDestValue(List<NamedParameter> parameters) {
		String defaultValue = null;
		String destValue = null;

		// A null or empty list skips the loop, so the method returns null.
		if ((parameters != null) && (!parameters.isEmpty())) {
			for (NamedParameter item : parameters) {
				if (!TextUtils.isEmpty(item.getValue())) {
					defaultValue = item.getValue();
				}

				// A later "tr" entry overwrites an earlier one, and its value is kept even when
				// empty; the check below then replaces an empty value. Example: [en=Hello, tr="",
				// de=Hallo] leaves destValue as "" and defaultValue as "Hallo", so the method
				// returns "Hallo".
				if ("tr".equals(item.getKey())) {
					destValue = item.getValue();
				}
			}
		}

		if (TextUtils.isEmpty(destValue)) {
			destValue = defaultValue;
		} 

		return destValue;
	}
}
