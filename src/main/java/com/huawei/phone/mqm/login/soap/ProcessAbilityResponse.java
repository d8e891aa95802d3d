package com.huawei.phone.mqm.login.soap;

/**
 * Result of the ProcessAbility SOAP call: the result code and, on success, the subscriber's
 * service status and contract type read from the returned XML data.
 */
public class ProcessAbilityResponse extends BaseResponse {

    private int resultCode;
    private String serviceStatus;
    private String contractType;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(String serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    @Override
    public String toString() {
        return "ProcessAbilityResponse{resultCode=" + resultCode + ", serviceStatus=" + serviceStatus
                + ", contractType=" + contractType + "}";
    }
}
