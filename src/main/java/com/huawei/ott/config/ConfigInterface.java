/*
 * Declares the getters through which an implementation supplies server addresses, a spare address,
 * an HTTPS flag and ad server URLs.
 */
package com.huawei.ott.config;

public interface ConfigInterface {

    public String getHttpsIp();

    public String getEdsIp();

    public String getSpareEdsIp();

    public boolean isUseHttps();

    public String getAdServerUrl();

    String getAdServerReportUrl();

}
