/*
 * Builds an ad placement request as a hand-assembled XML string. Callers fill the user, message,
 * content, ad type and targeting fields through setters, then envelopSelf joins them into one
 * PlacementRequest document. The class has no Simple XML annotations; isSelfParse and envelopSelf
 * both override BaseRequest. The class is not Parcelable, so the values stay in the instance that
 * was filled.
 */
package com.huawei.ott.model.mem.request;

public class QueryVideoADReqData extends BaseRequest {
	private String userId; 
	
	private String messageId; 
	private String coreContent;
	private String coreAdType;
	
	private String clientAreaID;
	private String clientUserGroupID;
	private String clientCountryCode;
	/**
	 * A fixed value written as the OTTContentFotmat target code on every request; no setter
	 * changes it.
	 */
	private static final String clientOTTContentFotmat = "HLS";
	private String terminalType;
	private String gender;
	private String age;
	
	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getMessageId() {
		return messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	@Override
	public boolean isSelfParse() {
		return true;
	}

	public void setCoreContent(String coreContent) {
		this.coreContent = coreContent;
	}

	
	public void setCoreAdType(String coreAdType) {
		this.coreAdType = coreAdType;
	}
	
	public void setClientAreaID(String clientAreaID){
		this.clientAreaID = clientAreaID;
	}
		
	public void setClientUserGroupID(String clientUserGroupID){
		this.clientUserGroupID = clientUserGroupID;
	}
	
	public void setClientCountryCode(String clientCountryCode){
		this.clientCountryCode = clientCountryCode;
	}
	
	public void setTerminalType(String terminalType){
		this.terminalType = terminalType;
	}
	
	public void setGender(String gender){
		this.gender = gender;
	}
	
	public void setAge(String age){
		this.age = age;
	}
	
	/**
	 * Appends the elements in a fixed order, inserting each field as it is, so a field never set
	 * shows up as the text null, since StringBuilder appends a null string that way.
	 */
	@Override
	public String envelopSelf() {
		StringBuilder message = new StringBuilder();
		message.append("<PlacementRequest messageId=\"").append(messageId)
				.append("\" identity=\"ADS\" version=\"1.0\">");
		message.append("<Entertainment>");
		message.append("<core:Content id=\"").append(coreContent).append("\">");
		message.append("<core:AdType>").append(coreAdType).append("</core:AdType>");
		message.append("</core:Content>");
		message.append("</Entertainment>");
		message.append("<Client>");
		message.append("<TerminalAddress  type=\"private:USERID\">")
				.append(userId).append("</TerminalAddress>");
		// Device type and definition are constant text, not taken from any field.
		message.append("<TerminalAddress  type=\"private:DEVICETYPE\">")
				.append("PC").append("</TerminalAddress>");
		message.append("<TerminalAddress  type=\"private:DEFINITION\">")
				.append("2").append("</TerminalAddress>");
		message.append("<TargetCode key=\"AreaID\">").append(clientAreaID).append("</TargetCode>");
		message.append("<TargetCode key=\"UserGroupID\">").append(clientUserGroupID).append("</TargetCode>");
		message.append("<TargetCode key=\"CountryCode\">").append(clientCountryCode).append("</TargetCode>");
		message.append("<TargetCode key=\"OTTContentFotmat\">").append(clientOTTContentFotmat).append("</TargetCode>");
		message.append("<TargetCode key=\"TerminalType\">").append(terminalType).append("</TargetCode>");
		// Gender and age are the only optional targeting codes: each is left out when null or
		// empty, while the other codes are always written.
		if (gender != null && !gender.equals("")){
			message.append("<TargetCode key=\"Gender\">").append(gender).append("</TargetCode>");
		}
		if (age != null && !age.equals("")){
			message.append("<TargetCode key=\"Age\">").append(age).append("</TargetCode>");
		}
		message.append("</Client>");
		// A self-closing element with constant attribute values, added on every request.
		message.append("<PlacementOpportunity id=\"-1\" serviceRegistrationRef=\"\"/>");
		message.append("</PlacementRequest>");					
		return message.toString();
	}
}
