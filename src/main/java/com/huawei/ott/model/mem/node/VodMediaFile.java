/*
 * Holds one media-file entry of a VOD item, filled by Simple XML from a media element and passed
 * between Android components as a Parcelable or through Java serialization. XML reading sets the
 * annotated fields directly. The Parcel constructor and writeToParcel copy the same fields in one
 * fixed order, so those two must stay in step. Getters and setters only store and return values;
 * nothing is checked or derived.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * strict = false lets a media element carry child elements that have no matching field; reading
 * skips them instead of failing.
 */
@Root(name = "media", strict = false)
public class VodMediaFile implements Serializable,Parcelable {

	/**
	 * A fixed value keeps java.io-serialized instances readable after recompiling, as long as the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = -670624149559796263L;

	/**
	 * Android finds this static field by the name CREATOR to rebuild instances. createFromParcel
	 * hands off to the Parcel constructor, and newArray only allocates an empty array of the
	 * requested size.
	 */
	public static final Parcelable.Creator<VodMediaFile> CREATOR = new Parcelable.Creator<VodMediaFile>() {  
		  
		
        public VodMediaFile[] newArray(int size) {  
            return new VodMediaFile[size];  
        }  
      
        public VodMediaFile createFromParcel(Parcel source) {  
            return new VodMediaFile(source);  
        }  
    };  
	/**
	 * Every element is optional. A missing string stays null and a missing number stays 0, so
	 * callers cannot tell an absent value from an explicit 0.
	 */
	@Element(required = false)
	private String id;
	@Element(required = false)
	private String supportTerminal;
	@Element(required = false)
	private int elapsetime;
	@Element(required = false)
	private int bitrate;
	@Element(required = false)
	private int isdownload;
	@Element(required = false)
	private int definition;
	/**
	 * The XML element name comes from the field name, hdcpEnable, not from the
	 * getHDCPEnable/setHDCPEnable spelling; the same holds for cgmsa.
	 */
	@Element(required = false)
	private int hdcpEnable;
	@Element(required = false)
	private int macrovision;
	@Element(required = false)
	private int dimension;
	@Element(required = false)
	private int formatOf3D;
	@Element(required = false)
	private int encrypt;
	@Element(required = false)
	private int fileFormat;
	@Element(required = false)
	private int cgmsa;
	@Element(required = false)
	private int analogOutputEnable;



	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public int getElapsetime() {
		return elapsetime;
	}
	public void setElapsetime(int elapsetime) {
		this.elapsetime = elapsetime;
	}
	public int getBitrate() {
		return bitrate;
	}
	public void setBitrate(int bitrate) {
		this.bitrate = bitrate;
	}
	public int getIsdownload() {
		return isdownload;
	}
	public void setIsdownload(int isdownload) {
		this.isdownload = isdownload;
	}
	public int getDefinition() {
		return definition;
	}
	public void setDefinition(int definition) {
		this.definition = definition;
	}
	public int getHDCPEnable() {
		return hdcpEnable;
	}
	public void setHDCPEnable(int hDCPEnable) {
		hdcpEnable = hDCPEnable;
	}
	public int getMacrovision() {
		return macrovision;
	}
	public void setMacrovision(int macrovision) {
		this.macrovision = macrovision;
	}
	public int getDimension() {
		return dimension;
	}
	public void setDimension(int dimension) {
		this.dimension = dimension;
	}
	public int getFormatOf3D() {
		return formatOf3D;
	}
	public void setFormatOf3D(int formatOf3D) {
		this.formatOf3D = formatOf3D;
	}
	public String getSupportTerminal() {
		return supportTerminal;
	}
	public void setSupportTerminal(String supportTerminal) {
		this.supportTerminal = supportTerminal;
	}

	public int getEncrypt() {
		return encrypt;
	}
	public void setEncrypt(int encrypt) {
		this.encrypt = encrypt;
	}
	public int getFileFormat() {
		return fileFormat;
	}
	public void setFileFormat(int fileFormat) {
		this.fileFormat = fileFormat;
	}
	public int getCGMSA() {
		return cgmsa;
	}
	public void setCGMSA(int cGMSA) {
		cgmsa = cGMSA;
	}
	public int getAnalogOutputEnable() {
		return analogOutputEnable;
	}
	public void setAnalogOutputEnable(int analogOutputEnable) {
		this.analogOutputEnable = analogOutputEnable;
	}
	@Override
	public int describeContents() {
		// Returns 0 because the flattened form holds only strings and ints and no file
		// descriptors.
		return 0;
	}
	public VodMediaFile(){
		
	}
	/**
	 * Reads the two strings and then the twelve ints in exactly the order writeToParcel writes
	 * them. Parcel values carry no names, so reordering either side shifts every later field onto
	 * the wrong member.
	 */
	public VodMediaFile(Parcel source ){
		
		this.id = source.readString();
		this.supportTerminal = source.readString();
		this.elapsetime = source.readInt();
		this.bitrate = source.readInt();
		this.isdownload = source.readInt();
		this.definition = source.readInt();
		this.hdcpEnable = source.readInt();
		this.macrovision = source.readInt();
		this.dimension = source.readInt();
		this.formatOf3D = source.readInt();
		this.encrypt = source.readInt();
		this.fileFormat = source.readInt();
		this.cgmsa = source.readInt();
		this.analogOutputEnable = source.readInt();
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.supportTerminal);
		dest.writeInt(this.elapsetime);
		dest.writeInt(this.bitrate);
		dest.writeInt(this.isdownload);
		dest.writeInt(this.definition);
		dest.writeInt(this.hdcpEnable);
		dest.writeInt(this.macrovision);
		dest.writeInt(this.dimension);
		dest.writeInt(this.formatOf3D);
		dest.writeInt(this.encrypt);
		dest.writeInt(this.fileFormat);
		dest.writeInt(this.cgmsa);
		dest.writeInt(this.analogOutputEnable);
	}
		
}
