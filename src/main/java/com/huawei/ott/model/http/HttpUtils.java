/*
 * Static helpers for the HTTP layer. They cover lookups of known error status codes and of request
 * paths listed for HTTPS, a persisted device id, query-string and stream utilities, local IP
 * lookup, and TLS setup. The static block fills both lookup tables when the class loads. TLS state
 * lives in three static fields that initKeyManagerFactory fills together on the first call of
 * getHttpsURLConnection or getSslSocketFactory. Both entry points synchronize on the class, so
 * lazy setup runs once and the trust managers and hostname verifier are set before any SSLContext
 * uses them.
 */
package com.huawei.ott.model.http;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.SparseArray;

import com.huawei.dmpbase.DmpBase;
import com.huawei.ott.model.exception.HuaweiClientException;
import com.huawei.ott.model.exception.NetworkException;
import com.huawei.ott.model.exception.UnhandleException;
import com.huawei.ott.utils.DebugLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import org.apache.http.NameValuePair;
import org.apache.http.conn.util.InetAddressUtils;

public final class HttpUtils {
    /**
     * Asset file names read by initKeyManagerFactory: a BKS keystore and a single X.509
     * certificate that is added into it.
     */
    private static final String CACERTSPATH = "cacerts.bks";
    private static final String CERTIFICATPATH = "iptv_ca.cer";
    /**
     * The Settings.System key under which getOttDeviceId stores its id, so the id persists across
     * app restarts.
     */
    private static final String OTT_NOVEL_DEVICE_ID = "ott_novel_device_id";
    /**
     * Built lazily and null until initKeyManagerFactory returns normally, so a failed setup is
     * retried on the next call.
     */
    private static KeyManagerFactory kmf = null;
    /**
     * Set only as a side effect of initKeyManagerFactory; reading these before kmf is non-null
     * gives null.
     */
    private static TrustManager[] trustAllCerts = null;
    private static HostnameVerifier hostnameVerifier = null;

    /**
     * The shown code reads only the keys; the integer values are never used.
     */
    private static Map<String, Integer> httpsMap = new HashMap<String, Integer>();

    /**
     * Keyed by status code; a missing key returns null, which isHttpError treats as not an error.
     */
    private static SparseArray<String> httpErrMap = new SparseArray<String>();

    static {
        setHttpsInterface();
        setHttpErrMap();
    }

    private HttpUtils() {
        // Empty constructor
    }

    /**
     * Registers 400 to 417 and 500 to 505; any other code, such as 418 or 507, is absent.
     */
    private static void setHttpErrMap() {
        httpErrMap.put(400, "Bad Request");
        httpErrMap.put(401, "Unauthorized");
        httpErrMap.put(402, "Payment Required");
        httpErrMap.put(403, "Forbidden");
        httpErrMap.put(404, "Not Found");
        httpErrMap.put(405, "Method Not Allowed");
        httpErrMap.put(406, "Not Acceptable");
        httpErrMap.put(407, "Proxy Authentication Required");
        httpErrMap.put(408, "Request Timeout");
        httpErrMap.put(409, "Conflict");
        httpErrMap.put(410, "Gone");
        httpErrMap.put(411, "Length Required");
        httpErrMap.put(412, "Precondition Failed");
        httpErrMap.put(413, "Request Entity Too Large");
        httpErrMap.put(414, "Request-URI Too Long");
        httpErrMap.put(415, "Unsupported Media Type");
        httpErrMap.put(416, "Requested Range Not Satisfiable");
        httpErrMap.put(417, "Expectation Failed");
        httpErrMap.put(500, "Internal Server Error");
        httpErrMap.put(501, "Not Implemented");
        httpErrMap.put(502, "Bad Gateway");
        httpErrMap.put(503, "Service Unavailable");
        httpErrMap.put(504, "Gateway Timeout");
        httpErrMap.put(505, "HTTP Version Not Supported");
    }

    /**
     * Paths must match exactly, including case and the /EPG/XML prefix, because isMemHttps uses
     * containsKey.
     */
    private static void setHttpsInterface() {
        httpsMap.put("/EPG/XML/Authenticate", 1);
        httpsMap.put("/EPG/XML/CheckPassword", 2);
        httpsMap.put("/EPG/XML/UpdatePassword", 3);
        httpsMap.put("/EPG/XML/ResetPassword", 4);
        httpsMap.put("/EPG/XML/SendResetPasswordEmail", 5);
        httpsMap.put("/EPG/XML/QueryCDR", 6);
        httpsMap.put("/EPG/XML/QueryBill", 7);
        httpsMap.put("/EPG/XML/QueryOrder", 8);
        httpsMap.put("/EPG/XML/QueryMyContent", 9);
        httpsMap.put("/EPG/XML/QueryUnSubContent", 10);
        httpsMap.put("/EPG/XML/QueryPPV", 11);
        httpsMap.put("/EPG/XML/FavoriteManagement", 12);
        httpsMap.put("/EPG/XML/GetFavorite", 13);
        httpsMap.put("/EPG/XML/LockManagement", 14);
        httpsMap.put("/EPG/XML/GetLock", 15);
        httpsMap.put("/EPG/XML/BookmarkManagement", 16);
        httpsMap.put("/EPG/XML/GetBookmark", 17);
        httpsMap.put("/EPG/XML/ReminderManagement", 18);
        httpsMap.put("/EPG/XML/ReminderQuery", 19);
        httpsMap.put("/EPG/XML/PlayListManagement", 20);
        httpsMap.put("/EPG/XML/PlayListQuery", 21);
        httpsMap.put("/EPG/XML/PlayListContentManagement", 22);
        httpsMap.put("/EPG/XML/PlayListContentQuery", 23);
        httpsMap.put("/EPG/XML/QueryCustomer", 24);
        httpsMap.put("/EPG/XML/UpdateCustomer", 25);
        httpsMap.put("/EPG/XML/UpdateCustomerAddr", 26);
        httpsMap.put("/EPG/XML/SetMobilePayment", 27);
        httpsMap.put("/EPG/XML/SetCreditCardPayment", 28);
        httpsMap.put("/EPG/XML/QueryPaymentMethod", 29);
        httpsMap.put("/EPG/XML/Authorization", 30);
        httpsMap.put("/EPG/XML/Subscribe", 31);
        httpsMap.put("/EPG/XML/Play", 32);
        httpsMap.put("/EPG/XML/AllChannel", 33);
        httpsMap.put("/EPG/XML/ChannelList", 34);
        httpsMap.put("/EPG/XML/QueryProfile", 35);
        httpsMap.put("/EPG/XML/ModifyProfile", 36);
        httpsMap.put("/EPG/XML/SwitchProfile", 37);
        httpsMap.put("/EPG/XML/QueryPVR", 38);
        httpsMap.put("/EPG/XML/QueryPeriodPVR", 39);
        httpsMap.put("/EPG/XML/QuerySubPVR", 40);
        httpsMap.put("/EPG/XML/GetCustomizeConfig", 41);
        httpsMap.put("/EPG/XML/VivacomSSOAuth", 42);
        httpsMap.put("/EPG/XML/GetPluginInfo", 43);
        httpsMap.put("/EPG/XML/AddProfile", 44);
        httpsMap.put("/EPG/XML/QueryBookmark", 45);
    }

    /**
     * True only for registered codes: 404 gives true, while 200, 302 and 429 give false because
     * they are not in the table.
     */
    public static boolean isHttpError(int errCode) {
        if (httpErrMap.get(errCode) != null) {
            return true;
        }
        return false;
    }

    /**
     * Expects a bare path: "/EPG/XML/Play" matches, but the same path with a query string or a
     * trailing slash does not.
     */
    public static boolean isMemHttps(String interFaceName) {
        return httpsMap.containsKey(interFaceName);
    }

    /**
     * Reads the saved id first. Only when it is null or empty does it take getDevUid() and write
     * that back, so later calls return the same value.
     */
    public static String getOttDeviceId(Context context) {

        String strDeviceId = Settings.System.getString(context.getContentResolver(), OTT_NOVEL_DEVICE_ID);

        if (TextUtils.isEmpty(strDeviceId)) {

            strDeviceId = DmpBase.getDevUid();

            // Writing to Settings.System needs the app to hold permission to modify system
            // settings; if getDevUid gives an empty value, the next call generates again.
            Settings.System.putString(context.getContentResolver(), OTT_NOVEL_DEVICE_ID, strDeviceId);
        }

        return strDeviceId;
    }

    /**
     * Builds a key value pair query string
     *
     * @param params list of NameValuePairs
     * @return The query string
     */
    public static String getQuery(List<NameValuePair> params) {

        // A null list yields the empty string, and so does an empty list, via the empty builder.
        String query = "";

        if (params == null) {
            return query;
        }

        StringBuilder result = new StringBuilder();
        boolean first = true;
        // Pairs with a null name or value are skipped. The first flag adds '&' only between
        // written pairs, so (a,1), (null,x), (b c,2) gives a=1&b+c=2 with no stray separator.
        for (NameValuePair pair : params) {
            try {
                String name = pair.getName();
                String value = pair.getValue();

                if ((name != null) && (value != null)) {
                    // URLEncoder form-encodes, turning a space into + and & into %26, so names and
                    // values cannot break the separators.
                    String tempName = URLEncoder.encode(name, "UTF-8");
                    String tempValue = URLEncoder.encode(value, "UTF-8");
                    if (first) {
                        first = false;
                    } else {
                        result.append("&");
                    }

                    result.append(tempName);
                    result.append("=");
                    result.append(tempValue);
                }

            } catch (UnsupportedEncodingException e) {
                // Java always supports UTF-8, so this branch is not expected to run; if it did,
                // only the current pair would be dropped.
                DebugLog.printException("IPTV Error", e);
            }
        }

        query = result.toString();

        return query;
    }

    /**
     * Reads line by line, so line terminators are dropped: a, newline, b becomes ab. Decodes with
     * the platform default charset and does not close the stream, which stays the caller's to
     * close.
     */
    public static String streamToString(InputStream is) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader rd = new BufferedReader(new InputStreamReader(is));

        String line = rd.readLine();
        while (line != null) {
            sb.append(line);
            line = rd.readLine();
        }
        String result = sb.toString();

        return result;
    }

    /**
     * Get IP address from first non-localhost interface
     *
     * @param useIPv4 true=return ipv4, false=return ipv6
     * @return address or empty string
     */
    public static String getIPAddress(boolean useIPv4) {
        // Returns the first match in the order NetworkInterface lists interfaces and their
        // addresses, so with several active interfaces the result depends on that order.
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();

            // getNetworkInterfaces can return null; that case gives the empty string, like any
            // other miss.
            if (interfaces == null) {
                return "";
            }

            while (interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addrs = interfaces.nextElement().getInetAddresses();
                while (addrs.hasMoreElements()) {
                    InetAddress addr = addrs.nextElement();
                    if (!addr.isLoopbackAddress()) {
                        // Upper-cased before the IPv4 test and before returning, so IPv6 hex
                        // digits come back in capitals.
                        String sAddr = addr.getHostAddress().toUpperCase(Locale.ENGLISH);
                        boolean isIPv4 = InetAddressUtils.isIPv4Address(sAddr);
                        if (useIPv4) {
                            if (isIPv4) {
                                return sAddr;
                            }
                        } else {
                            if (!isIPv4) {
                                // A link-local address such as FE80::1%WLAN0 is cut at % to
                                // FE80::1; addresses without a zone are returned unchanged.
                                int delim = sAddr.indexOf('%'); // drop ip6 zone
                                // suffix
                                return delim < 0 ? sAddr : sAddr.substring(0, delim);
                            }
                        }
                    }
                }
            }
        } catch (SocketException ex) {
            // The exception is only logged, so callers see the same empty string as when no
            // address matches.
            DebugLog.printException(ex);
        }
        return "";
    }

    /**
     * Gets the HTTPS connection.
     *
     * @param httpsUrl the https url
     * @return the https connection
     */
    public static synchronized HttpsURLConnection getHttpsURLConnection(URL httpsUrl) {

        // The first call builds kmf and, as a side effect, trustAllCerts and hostnameVerifier; the
        // synchronized lock keeps two threads from building them at once.
        if (kmf == null) {
            kmf = initKeyManagerFactory();
        }

        HttpsURLConnection httpsURLConnection = null;
        try {
            // The cast requires an https URL; an http URL yields a plain HttpURLConnection, and
            // the cast then throws ClassCastException.
            httpsURLConnection = (HttpsURLConnection) httpsUrl.openConnection();

            if (httpsURLConnection == null) {
                throw new UnhandleException("httpsURLConnection is null in getHttpsURLConnection");
            }

            // A new SSLContext is made on each call, combining the shared key managers and trust
            // managers with a fresh SecureRandom.
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(kmf.getKeyManagers(), trustAllCerts, new SecureRandom());
            SSLSocketFactory ssf = sslContext.getSocketFactory();

            // Must come after the kmf check above, because only initKeyManagerFactory sets
            // hostnameVerifier.
            httpsURLConnection.setHostnameVerifier(hostnameVerifier);

            // Set the ssf to the https connection.
            httpsURLConnection.setSSLSocketFactory(ssf);

        } catch (NoSuchAlgorithmException e) {
            // Algorithm and key setup failures become UnhandleException, while I/O failures from
            // opening the connection become HuaweiClientException, so callers can tell setup
            // faults from connection faults.
            throw new UnhandleException(e);
        } catch (KeyManagementException e) {
            throw new UnhandleException(e);
        } catch (IOException e) {
            throw new HuaweiClientException(e);
        }

        return httpsURLConnection;
    }


    /**
     * Builds the same TLS context as getHttpsURLConnection but returns only the socket factory;
     * hostnameVerifier is not attached here.
     */
    public static synchronized SSLSocketFactory getSslSocketFactory() {
        SSLSocketFactory ssf = null;
        if (kmf == null) {
            kmf = initKeyManagerFactory();
        }

        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(kmf.getKeyManagers(), trustAllCerts, new SecureRandom());
            ssf = sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            throw new UnhandleException(e);
        } catch (KeyManagementException e) {
            throw new UnhandleException(e);
        }

        return ssf;
    }

    /**
     * Loads the certificate asset as X.509 and the BKS keystore asset through the BC provider. It
     * then adds the certificate under alias iptvapi and builds a KeyManagerFactory from that
     * keystore. It also sets hostnameVerifier and trustAllCerts, so those fields are ready only
     * after it returns normally. SessionService.getAppContext() must return a context, since it is
     * dereferenced.
     */
    private synchronized static KeyManagerFactory initKeyManagerFactory() {

        InputStream caCertFis = null, ksFis = null;

        try {
            // 加载导入的证书
            caCertFis = SessionService.getAppContext().getAssets().open(HttpUtils.CERTIFICATPATH);
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            X509Certificate clientCert = (X509Certificate) cf.generateCertificate(caCertFis);

            // 加载导入证书的keystore
            ksFis = SessionService.getAppContext().getAssets().open(HttpUtils.CACERTSPATH);
            KeyStore ks = KeyStore.getInstance("BKS", "BC");
            ks.load(ksFis, null);

            // 把证书加入keyStore
            ks.setCertificateEntry("iptvapi", clientCert);

            // 获得keyStore的KeyManagerFactory
            KeyManagerFactory theKey = KeyManagerFactory.getInstance("X509");
            theKey.init(ks, null);

            // Set only after every loading step has succeeded, so a failure in an earlier step
            // leaves both this field and trustAllCerts as they were.
            hostnameVerifier = getHostVerifier();

            // 使用自定义的证书管理器
            trustAllCerts = new TrustManager[] { new TurcellTrustManager(ks) };

            // The caller stores this in kmf; the finally block still closes both streams.
            return theKey;
        } catch (UnrecoverableKeyException e) {
            // Each checked failure is wrapped in UnhandleException, so callers see one unchecked
            // type, and kmf stays null so the next caller retries.
            throw new UnhandleException(e);
        } catch (CertificateException e) {
            throw new UnhandleException(e);
        } catch (IOException e) {
            throw new UnhandleException(e);
        } catch (NoSuchProviderException e) {
            throw new UnhandleException(e);
        } catch (KeyStoreException e) {
            throw new UnhandleException(e);
        } catch (NoSuchAlgorithmException e) {
            throw new UnhandleException(e);
        } finally {
            // closeStream ignores null, so this cleanup works even when the second asset was never
            // opened.
            closeStream(caCertFis);
            closeStream(ksFis);
        }
    }

    /**
     * The returned verifier consults the custom trust manager's static isContinue() flag on every
     * handshake before deciding whether to run the default check.
     */
    private static HostnameVerifier getHostVerifier() {

        return new HostnameVerifier() {

            public boolean verify(String hostname, SSLSession sslSession) {

                // When isContinue() is true, the default check is skipped and the host is
                // accepted.
                boolean isContinue = TurcellTrustManager.isContinue();

                if (!isContinue) {
                    HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();

                    // On a mismatch the verifier throws NetworkException instead of returning
                    // false, so the shown code never returns false.
                    boolean isTrue = hv.verify(hostname, sslSession);

                    if (!isTrue) {
                        // 认证失败异常
                        throw new NetworkException("H902");
                    }
                }

                return true;
            }
        };
    }

    /**
     * Logs and swallows close errors, so cleanup in a finally block does not replace an exception
     * already being thrown.
     */
    private static void closeStream(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (Exception e) {
                DebugLog.printException("IPTV Error", e);
            }
        }
    }

	public static String getValidUrl(String url) {
		return url == null || !(!url.startsWith("http://") && !url.startsWith("https://")) ? url : "http://" + url;
	}
}
