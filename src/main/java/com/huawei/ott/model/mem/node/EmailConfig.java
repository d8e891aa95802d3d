/*
 * Carries mail server settings parsed from an emailConfig element. These are an outgoing SMTP
 * host, port and SSL switch; an incoming type, host, port and SSL switch; and an account with its
 * password. The root is left strict, so Simple XML rejects unknown child elements here, unlike the
 * other node classes. The same nine values cross Android parcels in a fixed order and go through
 * Java serialization by the default mechanism.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 类说明：邮箱配置信息
 */ 
@Root(name = "emailConfig")
public class EmailConfig implements Serializable, Parcelable
{
    private static final long serialVersionUID = -4711847029440113046L;
    /**
     * No name is given, so each element is matched by the field's own name, such as smtpAddr.
     * Every element is optional, so a missing number parses as 0 and a missing switch as false.
     */
    @Element(required = false)
    private String smtpAddr;
    
    @Element(required = false)
    private int smtpPort;
    
    @Element(required = false)
    private boolean sslEnableForSendEmail;
    
    /**
     * Held as a plain int with no constants or checks in this class, so callers decide what each
     * value means.
     */
    @Element(required = false)
    private int receiveEmailType;
    
    @Element(required = false)
    private String receiveEmailAddr;
    
    @Element(required = false)
    private int receiveEmailPort;
    
    @Element(required = false)
    private boolean sslEnableForReceiveEmail;
    
    @Element(required = false)
    private String account;
    
    @Element(required = false)
    private String password;
    
    public String getSmtpAddr()
    {
        return smtpAddr;
    }

    public void setSmtpAddr(String smtpAddr)
    {
        this.smtpAddr = smtpAddr;
    }

    public int getSmtpPort()
    {
        return smtpPort;
    }

    public void setSmtpPort(int smtpPort)
    {
        this.smtpPort = smtpPort;
    }

    public boolean isSslEnableForSendEmail()
    {
        return sslEnableForSendEmail;
    }

    public void setSslEnableForSendEmail(boolean sslEnableForSendEmail)
    {
        this.sslEnableForSendEmail = sslEnableForSendEmail;
    }

    public int getReceiveEmailType()
    {
        return receiveEmailType;
    }

    public void setReceiveEmailType(int receiveEmailType)
    {
        this.receiveEmailType = receiveEmailType;
    }

    public String getReceiveEmailAddr()
    {
        return receiveEmailAddr;
    }

    public void setReceiveEmailAddr(String receiveEmailAddr)
    {
        this.receiveEmailAddr = receiveEmailAddr;
    }

    public int getReceiveEmailPort()
    {
        return receiveEmailPort;
    }

    public void setReceiveEmailPort(int receiveEmailPort)
    {
        this.receiveEmailPort = receiveEmailPort;
    }

    public boolean isSslEnableForReceiveEmail()
    {
        return sslEnableForReceiveEmail;
    }

    public void setSslEnableForReceiveEmail(boolean sslEnableForReceiveEmail)
    {
        this.sslEnableForReceiveEmail = sslEnableForReceiveEmail;
    }

    public String getAccount()
    {
        return account;
    }

    public void setAccount(String account)
    {
        this.account = account;
    }

    public String getPassword()
    {
        return password;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    // parcel =======================================
    
    public EmailConfig()
    {
        super();
    }
    
    /**
     * Must read in writeToParcel's order: address, port, send SSL, type, receive address, port,
     * receive SSL, account, password. The ints and strings carry no markers, so one shifted step
     * misreads everything after it.
     */
    public EmailConfig(Parcel in)
    {
        this.smtpAddr = in.readString();
        this.smtpPort = in.readInt();
        // readValue returns the Boolean boxed by writeValue at the matching write step, and the
        // cast then unboxes it into the primitive field.
        this.sslEnableForSendEmail = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.receiveEmailType = in.readInt();
        this.receiveEmailAddr = in.readString();
        this.receiveEmailPort = in.readInt();
        this.sslEnableForReceiveEmail = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.account = in.readString();
        this.password = in.readString();
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(smtpAddr);
        dest.writeInt(smtpPort);
        // The primitive is autoboxed, so writeValue tags it as a Boolean and the constructor can
        // read it back with readValue.
        dest.writeValue(sslEnableForSendEmail);
        dest.writeInt(receiveEmailType);
        dest.writeString(receiveEmailAddr);
        dest.writeInt(receiveEmailPort);
        dest.writeValue(sslEnableForReceiveEmail);
        dest.writeString(account);
        dest.writeString(password);
    }

    
    /**
     * Parcelable的辅助变量
     */
    public static final Parcelable.Creator<EmailConfig> CREATOR = new Parcelable.Creator<EmailConfig>()
    {
        public EmailConfig[] newArray(int size)
        {
            return new EmailConfig[size];
        }
        
        public EmailConfig createFromParcel(Parcel in)
        {
            return new EmailConfig(in);
        }
    };
}
