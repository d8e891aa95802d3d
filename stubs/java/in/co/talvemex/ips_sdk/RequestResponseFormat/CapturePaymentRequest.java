// Stand-in for a class of the operator payment gateway's IPS SDK (not served): the capture (pay) request.
package in.co.talvemex.ips_sdk.RequestResponseFormat;

public class CapturePaymentRequest extends GetPaymentModesRequest {
    private String paymentModeId;
    private String languageId;
    private String emailId;
    private String productCode;
    private String productCategory;
    private String orderDetails;
    private String callBackUrl;

    public String getPaymentModeId() { return paymentModeId; }
    public void setPaymentModeId(String v) { paymentModeId = v; }
    public String getLanguageId() { return languageId; }
    public void setLanguageId(String v) { languageId = v; }
    public String getEmailId() { return emailId; }
    public void setEmailId(String v) { emailId = v; }
    public String getProductCode() { return productCode; }
    public void setProductCode(String v) { productCode = v; }
    public String getProductCategory() { return productCategory; }
    public void setProductCategory(String v) { productCategory = v; }
    public String getOrderDetails() { return orderDetails; }
    public void setOrderDetails(String v) { orderDetails = v; }
    public String getCallBackUrl() { return callBackUrl; }
    public void setCallBackUrl(String v) { callBackUrl = v; }
}
