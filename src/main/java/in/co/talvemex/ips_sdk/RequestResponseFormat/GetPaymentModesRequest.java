/*
 * Holds the fields of a request for the available payment modes. Values are set through the
 * setters or the public fields, and Gson turns the object into JSON under the key named in each
 * SerializedName. Each key matches its Java field name exactly, and all thirteen fields carry
 * Expose, so a Gson built to skip unexposed fields still sends every one of them. Nothing is
 * checked or defaulted here. An unset String field is sent as null or left out, depending on the
 * Gson configuration, and an unset amount goes as 0.0.
 */
package in.co.talvemex.ips_sdk.RequestResponseFormat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so the JVM derives one from the class shape,
 * and adding or removing a field changes it.
 */
public class GetPaymentModesRequest implements Serializable{

    public double getAmount() {
        return amount;
    }

    public String getBoltonType() {
        return boltonType;
    }

    public String getChannel() {
        return channel;
    }

    public String getMid() {
        return mid;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getOfferCode() {
        return offerCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public ParametersType getParameters() {
        return parameters;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getRequestTime() {
        return requestTime;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getService() {
        return service;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBoltonType(String boltonType) {
        this.boltonType = boltonType;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setOfferCode(String offerCode) {
        this.offerCode = offerCode;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setParameters(ParametersType parameters) {
        this.parameters = parameters;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setService(String service) {
        this.service = service;
    }

    /**
     * A primitive double can't be null. A request that never sets it sends 0.0 rather than leaving
     * the key out, and parsing JSON that lacks the key also leaves 0.0. As a binary double, a
     * value such as 0.1 is not held exactly.
     */
    @SerializedName("amount")
    @Expose
    public double amount;

    @SerializedName("boltonType")
    @Expose
    public String boltonType;

    @SerializedName("channel")
    @Expose
    public String channel;

    @SerializedName("mid")
    @Expose
    public String mid;

    @SerializedName("mobileNumber")
    @Expose
    public String mobileNumber;

    @SerializedName("offerCode")
    @Expose
    public String offerCode;

    @SerializedName("orderId")
    @Expose
    public String orderId;

    /**
     * Written as a nested JSON object. Under Java serialization, a non-null value must itself be
     * serializable, or writeObject throws NotSerializableException.
     */
    @SerializedName("parameters")
    @Expose
    public ParametersType parameters;

    @SerializedName("referenceId")
    @Expose
    public String referenceId;

    @SerializedName("requestTime")
    @Expose
    public String requestTime;

    @SerializedName("requestType")
    @Expose
    public String requestType;

    @SerializedName("sdkVersion")
    @Expose
    public String sdkVersion;

    @SerializedName("service")
    @Expose
    public String service;

    @Override
    public String toString() {
        // Lists every field except sdkVersion, with String values in single quotes and null shown
        // as null. parameters is rendered by its own toString. The output includes mobileNumber,
        // so logging this object writes that number in full.
        return "GetPaymentModesRequest{" +
                "requestTime='" + requestTime + '\'' +
                ", channel='" + channel + '\'' +
                ", service='" + service + '\'' +
                ", mid='" + mid + '\'' +
                ", orderId='" + orderId + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", amount=" + amount +
                ", offerCode='" + offerCode + '\'' +
                ", requestType='" + requestType + '\'' +
                ", referenceId='" + referenceId + '\'' +
                ", boltonType='" + boltonType + '\'' +
                ", parameters=" + parameters +
                '}';
    }
}
