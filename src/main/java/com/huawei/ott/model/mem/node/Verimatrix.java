/*
 * Holds connection settings read by Simple XML from one XML element: a company string, a server
 * address and port as strings, a vksaddr string, a csmip string and an int csmport. Each field has
 * a getter and a setter. writeToParcel writes the six fields in declaration order, and the Parcel
 * constructor reads them back in that same sequence.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="verimatrix", strict = false)
public class Verimatrix implements Parcelable {

	/**
	 * No element names are given, so Simple XML uses each field name as the element name: company,
	 * serveraddr, serverport, vksaddr, csmip and csmport.
	 */
	@Element(required=false)
	public String company;

	@Element(required=false)
	public String serveraddr;

	/**
	 * The server port is kept as a String while csmport is an int; an absent csmport element
	 * leaves it at 0.
	 */
	@Element(required=false)
	public String serverport;
	
	@Element(required=false)
	private String vksaddr;
	
	@Element(required=false)
	public String csmip;
	
	@Element(required=false)
	public int csmport;
	
	
	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getServeraddr() {
		return serveraddr;
	}

	public void setServeraddr(String serveraddr) {
		this.serveraddr = serveraddr;
	}

	public String getServerport() {
		return serverport;
	}

	public void setServerport(String serverport) {
		this.serverport = serverport;
	}
	public String getVksaddr() {
		return vksaddr;
	}

	public void setVksaddr(String vksaddr) {
		this.vksaddr = vksaddr;
	}

	public String getCsmip() {
		return csmip;
	}

	public void setCsmip(String csmip) {
		this.csmip = csmip;
	}

	public int getCsmport() {
		return csmport;
	}

	public void setCsmport(int csmport) {
		this.csmport = csmport;
	}
	
	/********************** Parcelable Implementation **********************/

	public Verimatrix()
	{
		//No-arg constructor
	}
	
	//Parcel
	public Verimatrix(Parcel in)
	{
		company = in.readString();
		serveraddr = in.readString();
		serverport = in.readString();
		vksaddr = in.readString();		
		csmip=in.readString();
		// csmport is the only int and comes last, matching the final writeInt in writeToParcel.
		csmport=in.readInt();
		
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(company);
		dest.writeString(serveraddr);
		dest.writeString(serverport);
		dest.writeString(vksaddr);
		dest.writeString(csmip);
		dest.writeInt(csmport);
	}
	
	//CREATOR
	public static final Parcelable.Creator<Verimatrix> CREATOR = new Parcelable.Creator<Verimatrix>()
	{
		@Override
		public Verimatrix[] newArray(int size)
		{
			return new Verimatrix[size];
		}
		
		@Override
		public Verimatrix createFromParcel(Parcel source)
		{
			return (new Verimatrix(source));
		}
	};
}
