/*
 * Sends XML requests over HttpURLConnection and returns deserialized responses. Public entry
 * points (loginXml, postEpgXml, send) build a Wraper; send opens the connection, adds headers, and
 * follows 301/302 redirects by hand. It then stores cookies and the EPG address in the shared
 * session, checks the status, parses the body, verifies any configured checksum and caches the
 * result. Subclasses supply the plain and HTTPS base URLs that non-login paths are prefixed with.
 * A static failure counter is shared by all instances and drives a broadcast after repeated socket
 * errors.
 */
package com.huawei.ott.model.http;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import com.huawei.ott.model.exception.FallbackResponse;
import com.huawei.ott.model.exception.HuaweiClientException;
import com.huawei.ott.model.exception.NetworkException;
import com.huawei.ott.model.exception.SessionExpiredException;
import com.huawei.ott.model.exception.UnhandleException;
import com.huawei.ott.model.mem.node.NamedParameter;
import com.huawei.ott.model.mem.request.BaseRequest;
import com.huawei.ott.model.mem.request.CacheType;
import com.huawei.ott.model.mem.request.LogoutRequest;
import com.huawei.ott.model.mem.response.BaseResponse;
import com.huawei.ott.model.mem.response.NullResponse;
import com.huawei.ott.model.store.MemStore;
import com.huawei.ott.model.xml.SerializerService;
import com.huawei.ott.utils.DESUtil;
import com.huawei.ott.utils.DebugLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.crypto.NoSuchPaddingException;

import org.apache.http.NameValuePair;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.core.PersistenceException;

public abstract class BaseClient {

	private static final String TAG = "BaseClient";

	/**
	 * Marker cut from a login URL by saveEPGAddress; everything from it onward is dropped to leave
	 * the EPG base address.
	 */
	private static final String EPG_URL = "/EPG/XML/Login";

	/**
	 * Source of config, session and Android context; the session it returns is mutated and
	 * committed by several helpers below.
	 */
	protected final SessionService sessionService;

	private final Context appContext;

	/**
	 * Read once at construction, so later config changes do not affect an existing client; only
	 * enables the HTTPS check in generateConnection.
	 */
	private final boolean useHttps;

	// for HTTP
	private static final int HTTP_CONNECT_TIMEOUT = 15 * 1000;
	/**
	 * Both timeouts are in milliseconds (15 s) and are re-applied to every connection, including
	 * those opened for redirects.
	 */
	private static final int HTTP_READ_TIMEOUT = 15 * 1000;

	/**
	 * Chunk length for logResponseXml so one long response is split over several log lines.
	 */
	private static final int MAX_LOG_SIZE = 5000;

	/** the number of time the connection has failed */
	private static int connectionFailTimes = 0;

	/**
	 * sessionService must be non-null and already hold a context and config, since both are read
	 * here.
	 */
	public BaseClient(SessionService sessionService) {
		this.sessionService = sessionService;
		this.appContext = sessionService.getMyContext();
		this.useHttps = sessionService.getConfig().isUseHttps();
	}

	/**
	 * Returns null without any request when both EDS addresses are empty, because the loop below
	 * never runs.
	 */
	public <R> R loginXml(String path, Class<R> responseClass,
			List<NameValuePair> params) throws HuaweiClientException,
			NetworkException, SessionExpiredException {

		String eds1 = sessionService.getConfig().getEdsIp();
		String eds2 = sessionService.getConfig().getSpareEdsIp();

		/**
		 * 保存所有待登陆的eds的地址。如果当前地址登陆不过去，就换另一个再试。
		 */
		List<String> urlArray = new ArrayList<String>();
		if (!TextUtils.isEmpty(eds1)) {
			urlArray.add(eds1);
		}

		if (!TextUtils.isEmpty(eds2)) {
			urlArray.add(eds2);
		}

		R response = null;
		// Tries each address in order and stops at the first send that returns; a failure on any
		// but the last address is swallowed so the next one is tried.
		for (int i = 0; i < urlArray.size(); i++) {
			try {
				Wraper.Builder<Void, R> builder = new Wraper.Builder<Void, R>(
						responseClass, path);
				builder.setMethod(HttpMethod.GET);
				builder.setParams(params);
				// Overwrites the path passed to the builder with the whole EDS address;
				// generateConnection does not prefix login requests with baseUrl, so this address
				// is used as the full URL.
				builder.setPath(urlArray.get(i));
				response = send(builder.create());
				break;
			} catch (HuaweiClientException e) {
				/**
				 * 如果有多个eds，则捕获异常，继续用下一个eds登陆。如果只有一个eds，则直接抛出异常。
				 */
				if (i == urlArray.size() - 1)
					throw e;
			} catch (NetworkException e) {
				if (i == urlArray.size() - 1)
					throw e;
			} catch (SessionExpiredException e) {
				if (i == urlArray.size() - 1)
					throw e;
			}
		}
		return response;

	}

	public <R, P> R postEpgXml(String path, Class<R> responseClass, P payload)
			throws HuaweiClientException, NetworkException,
			SessionExpiredException {

		/*
		 * Tamper Resistance
		 */
		if (payload != null) {
			BaseRequest baseRequest = (BaseRequest) payload;
			// Runs before the cache lookup and before serialization, so a configured request
			// checksum is already set on the payload when it is sent. The key here is the full
			// path, while send checks responses against only the last path segment.
			checkAntiTampering(path, true, baseRequest);

			// Any cache type other than CACHE_NONE serves a stored response if present; a miss
			// falls through to a network call whose result bufferResponse then stores.
			if (!CacheType.CACHE_NONE.equals(baseRequest.getBufferCacheType())) {
				MemStore<BaseRequest, R> memStore = new MemStore<BaseRequest, R>(
						appContext);
				R response = memStore.readQuery(baseRequest, responseClass);

				if (response != null) {
					DebugLog.info(TAG, "readQuery response:" + response);
					return response;
				} else {
					DebugLog.info(TAG, "readQuery is NULL");
				}
			}
		}
		Wraper.Builder<P, R> builder = new Wraper.Builder<P, R>(responseClass,
				path);
		builder.setMethod(HttpMethod.POST);
		builder.setPayload(payload);
		return send(builder.create());
	}

	/**
	 * Returns an {@link HttpURLConnection} object for connecting. A URL string
	 * composing by BASE_URL and MEM will be converted to URL object, then
	 * invoke {@link URL#openConnection()}.
	 */
	private <P, R> HttpURLConnection generateConnection(Wraper<P, R> request) {

		boolean isHttps = false;
		String urlPath = request.getPath();
		if (useHttps) {
			// HTTPS is used only when the config enables it and HttpUtils accepts this particular
			// path; otherwise the plain base URL is used.
			isHttps = HttpUtils.isMemHttps(urlPath);
		}

		final String queryString = HttpUtils.getQuery(request.getParams());
		// The query is appended before the base URL is prefixed, so it always ends up after the
		// full path.
		if (!queryString.isEmpty()) {
			urlPath = urlPath + "?" + queryString;
		}
		try {
			HttpURLConnection connection = null;
			if (isHttps) {
				urlPath = baseHttpsUrl() + urlPath;
				URL url = new URL(urlPath);
				connection = HttpUtils.getHttpsURLConnection(url);
			} else {
				String baseUrl = baseUrl();
				// Login paths already hold a complete address (see loginXml), so only other
				// requests get the base prefix.
				if (!request.isLogin()) {
					urlPath = baseUrl + urlPath;
				}
				URL url = new URL(urlPath);
				connection = (HttpURLConnection) url.openConnection();
			}

			DebugLog.info(TAG, "urlPath:" + urlPath);
			DebugLog.info(TAG, request.toString());

			return connection;
		} catch (MalformedURLException e) {
			// Both exceptions are thrown without a throws clause, so they are unchecked; a bad URL
			// maps to the network error, any other I/O failure to the client exception.
			throw new NetworkException(e);
		} catch (IOException e) {
			throw new HuaweiClientException(e);
		}

	}

	/**
	 * 登陆消息时，将地址中/EPG/XML/Login及其后的字符串去除，再作为EPG地址赋值给sessionService.
	 */
	private <P, R> void saveEPGAddress(Wraper<P, R> requestWraper, String location) {
		if (requestWraper.isLogin()) {
			String newEPGAddress = location.substring(0, location.indexOf(EPG_URL));

			Session session = sessionService.getSession();
			session.setEpgUrl(newEPGAddress);

			SessionService.getInstance().commitSession();
		}
	}

	/**
	 * 登陆/鉴权时保存JSESSIONID和CSESSIONID，注销时清除sessionId
	 * 
	 * @param connection
	 * @param request
	 */
	private <P, R> void setParaForLogInOut(HttpURLConnection connection,
			Wraper<P, R> request) {
		// For login and the authentication variants, scans every Set-Cookie header; if several
		// contain the same cookie name, the last one wins.
		if (request.isLogin() || request.isAuthenticate() || request.isVivacomSSOAuth()) {
			String tmpSessionId = "";
			String tmpCSessionId = "";
			List<String> sessionList = connection.getHeaderFields().get(
					"Set-Cookie");

			if (sessionList != null) {
				for (int i = 0; i < sessionList.size(); i++) {
					if (sessionList.get(i).contains("JSESSIONID")) {
						tmpSessionId = sessionList.get(i);
					}
					if (sessionList.get(i).contains("CSESSIONID")) {
						tmpCSessionId = sessionList.get(i);
					}
				}
			}

			DebugLog.debug(TAG,
					request.getMsgID() + " tmpSessionId received: " + !tmpSessionId.isEmpty());
			// The session is only updated when a JSESSIONID arrived; otherwise the previous IDs
			// stay in place.
			if (!tmpSessionId.isEmpty()) {
				// Keeps only the name=value part before the first ';', e.g. "JSESSIONID=abc;
				// Path=/" gives "JSESSIONID=abc". With no CSESSIONID header the stored value
				// becomes "", since splitting "" yields one empty element.
				String sessionId = tmpSessionId.split("\\;")[0];
				String csessionId = tmpCSessionId.split("\\;")[0];
				sessionService.getSession().setSessionId(sessionId);
				sessionService.getSession().setcSessionId(csessionId);

				SessionService.getInstance().commitSession();
			}
		} else if (request.isLogout()) {
			LogoutRequest req = (LogoutRequest) request.getPayload();
			// Only logout type 1 clears the session ID; the CSESSIONID and other logout types are
			// left untouched.
			if (req.getType() == 1) {// logout for login account
				sessionService.getSession().setSessionId(null);
				SessionService.getInstance().commitSession();
			}
		}
	}

	private <P, R> void addCommonPara(Wraper<P, R> request,
			HttpURLConnection connection) throws ProtocolException {
		// Sets a JVM-wide system property, so keep-alive is turned off for every HttpURLConnection
		// in the process, not just this one.
		System.setProperty("http.keepAlive", "false");
		connection.setRequestProperty("Connection", "close");

		connection.setReadTimeout(HTTP_READ_TIMEOUT);
		connection.setConnectTimeout(HTTP_CONNECT_TIMEOUT);
		connection.setRequestMethod(request.getMethod().name());
		connection.setDoInput(true);
		connection.setRequestProperty("Charset", "UTF-8");
		// Redirects are disabled so send can see 301/302/303 itself, validate the target and save
		// the EPG address.
		connection.setInstanceFollowRedirects(false);
		connection.setRequestProperty("User-Agent", "Android/1.0");
		// An empty Accept-Encoding asks the server for an uncompressed body, which streamToString
		// reads as is.
		connection.setRequestProperty("Accept-Encoding", "");// No compress
		connection.setUseCaches(false);
		connection.setDefaultUseCaches(false);
	}

	/**
	 * Sends the request, following 301/302 redirects, and returns the
	 * deserialized response.
	 */
	public <P, R> R send(Wraper<P, R> request) throws HuaweiClientException,
			NetworkException, SessionExpiredException {
		// generateConnection can throw the unchecked network or client exception before the try
		// block, so the finally clean-up does not run for that case.
		HttpURLConnection connection = generateConnection(request);
		InputStream inputstream = null;
		try {
			/* 先用默认的URL,如果后面收到303，再切换成EPG对应的地址 */
			/* 是否存保存过临时EPG地址标志位 */
			boolean savedEpgUrl = false;

			while (true) {
				// Headers are re-applied on each pass because a redirect replaces the connection
				// with a fresh one that carries none of them.
				addCommonPara(request, connection);
				addAuthorization(connection);
				// Login requests send no session cookie; login, authenticate and guest-info
				// requests also send no CSRF token.
				if (!request.isLogin()) {
					addSessionId(connection);
				}

				if (!request.isLogin() && !request.isAuthenticate()
						&& !request.isGetGuestInfo()) {
					addCsrfToken(connection);
				}
				addContentType(connection);
				int retCode = readResponse(connection, request);
				if ((retCode == HttpURLConnection.HTTP_MOVED_TEMP)
						|| (retCode == HttpURLConnection.HTTP_MOVED_PERM)) {
					String urlString = connection.getHeaderField("Location");

					// The target must be an absolute http or https URL, and HTTPS-to-HTTP is
					// refused; a relative Location fails URL parsing and surfaces as the client
					// exception.
					URL url = toRedirectUrl(connection.getURL(), urlString);
					connection.disconnect();
					connection = (HttpURLConnection) url.openConnection();

					saveEPGAddress(request, urlString);

					savedEpgUrl = true;

					// Loops back with the new connection, so a chain of 301/302 responses is
					// followed until some other code arrives.
					continue;
				} else if (retCode == HttpURLConnection.HTTP_SEE_OTHER) {
					String urlString = connection.getHeaderField("Location");
					URL url = toRedirectUrl(connection.getURL(), urlString);
					connection.disconnect();
					connection = (HttpURLConnection) url.openConnection();

					// 保存EPG地址,供后续http请求使用
					saveEPGAddress(request, urlString);

					// A 303 stores the new EPG address (for login) and then always aborts with a
					// session-expired error instead of following the redirect.
					throw new SessionExpiredException();
				}

				// save EPGAddress
				if (!savedEpgUrl) {
					saveEPGAddress(request, connection.getURL().toString());
				}

				// Cookies are stored before the status check, so they are taken from the response
				// even when checkResponseCode then throws.
				setParaForLogInOut(connection, request);

				checkResponseCode(retCode);

				inputstream = connection.getInputStream();

				R response = deserializeResponse(inputstream, request);

				// The interface name for response checks is the last path segment, e.g.
				// "/EPG/XML/Login" gives "Login". A 401 result from the checksum check is turned
				// into a network error.
				int result = checkAntiTampering(request.getPath().substring(
						request.getPath().lastIndexOf('/') + 1), false, response);
				if (result == 401) {
					throw new NetworkException("H401");
				}
				setResponseMemType(response, request);
				// Runs last, so only a response that passed the status and checksum checks is
				// written to the cache.
				bufferResponse(request, response);

				return response;
			}

		} catch (ConnectException e) {
			throw new NetworkException(e, "H900");
		} catch (ProtocolException e) {
			// ProtocolException is also how toRedirectUrl rejects a bad scheme or a downgrade, so
			// those cases end up here.
			throw new NetworkException(e, "H901");
		} catch (IOException e) {
			throw new HuaweiClientException(e);
		} finally {
			// The connection is disconnected before the stream is closed; a close failure replaces
			// any exception already propagating.
			try {
				if (connection != null) {
					connection.disconnect();
				}
				if (inputstream != null) {
					inputstream.close();
				}
			} catch (IOException e) {
				throw new HuaweiClientException(e);
			}
		}
	}

	/**
	 * Accepts only http and https targets and never lets a request that is currently on HTTPS be
	 * redirected to plain HTTP.
	 */
	private static URL toRedirectUrl(URL current, String location)
			throws IOException {
		URL target = new URL(location);
		String protocol = target.getProtocol();
		boolean targetHttps = "https".equalsIgnoreCase(protocol);
		if (!targetHttps && !"http".equalsIgnoreCase(protocol)) {
			throw new ProtocolException("Unsupported redirect scheme: "
					+ protocol);
		}
		if ("https".equalsIgnoreCase(current.getProtocol()) && !targetHttps) {
			throw new ProtocolException("Redirect from HTTPS to HTTP refused");
		}
		return target;
	}

	private <P, R> void bufferResponse(Wraper<P, R> request, R response) {
		// Cast assumes the payload is a BaseRequest; requests with no payload (such as loginXml's
		// GET) are never cached.
		BaseRequest baseRequest = (BaseRequest) request.getPayload();
		if (baseRequest != null
				&& !CacheType.CACHE_NONE.equals(baseRequest
						.getBufferCacheType())) {
			MemStore<BaseRequest, R> memStore = new MemStore<BaseRequest, R>(
					appContext);
			memStore.writeQuery(baseRequest, response);
		}
	}

	private void addContentType(HttpURLConnection connection) {
		connection.setRequestProperty("Content-Type", "application/xml");
	}

	private <P, R> int postXML(HttpURLConnection connection,
			Wraper<P, R> request) throws IOException {
		// Read request XML body
		P payload = request.getPayload();
		// Stays -1 only if an exception is thrown; otherwise it holds the server's status code.
		int code = -1;
		OutputStream out = null;
		try {
			// A body is written when there is a payload and the method is not DELETE, or when a
			// raw message string is set regardless of method.
			if ((payload != null && request.getMethod() != HttpMethod.DELETE)
					|| request.getMessage() != null) {
				byte[] payLoadByte;
				// Format 2 sends the prepared message string verbatim; every other value
				// serializes the payload object.
				if (request.getResponseFormat() == 2) {
					payLoadByte = request.getMessage().getBytes();
				} else {
					payLoadByte = serializePayload(request); // 序列化Request
				}

				DebugLog.info(TAG, "payLoad:" + new String(payLoadByte));

				connection.setDoOutput(true);

				// Content-Length is the byte count of the encoded body, not the character count of
				// the XML.
				connection.setRequestProperty("Content-Length",
						String.valueOf(payLoadByte.length));
				// 二进制流写请求到服务器
				out = connection.getOutputStream();
				out.write(payLoadByte);
				out.flush();
			}
			// For POST this call performs the exchange; reading the code is what sends the written
			// body and waits for the reply.
			code = connection.getResponseCode();

		} finally {
			if (out != null)
				out.close();
		}
		return code;
	}

	/**
	 * 发包后先等待一段时间再读响应
	 *
	 * @param connection
	 * @param request
	 */
	private <P, R> int readResponse(HttpURLConnection connection,
			Wraper<P, R> request) throws HuaweiClientException,
			SessionExpiredException, NetworkException {
		int code = -1;
		try {
			// Sleeps 10 ms before the exchange; an interrupt during the sleep becomes the client
			// exception.
			Thread.sleep(10);

			HttpMethod method = request.getMethod();
			if (method == HttpMethod.GET) {
				code = connection.getResponseCode();
			} else {
				code = postXML(connection, request);
			}
			// Any completed exchange, whatever its status, resets the shared failure counter used
			// by checkNeedReLogin.
			connectionFailTimes = 0;
		} catch (ConnectException e) {
			throw new NetworkException(e, "H900");
		} catch (RuntimeException e) {
			NetworkException nne = new NetworkException(e, "H902");
			if (nne.equals(e.getCause())) {
				throw nne;
			} else {
				throw e;
			}
		} catch (SocketException e) {
			// Socket errors and read timeouts count toward the broadcast threshold before being
			// reported as "H903".
			checkNeedReLogin(request);
			throw new NetworkException(e, "H903");
		} catch (SocketTimeoutException e) {
			checkNeedReLogin(request);
			throw new NetworkException(e, "H903");
		} catch (IOException e) {
			String causeStr = e.getLocalizedMessage();
			// An I/O error whose message contains "H902" is reported as a network error with that
			// code; all others become the client exception.
			if (!TextUtils.isEmpty(causeStr) && causeStr.contains("H902"))
				throw new NetworkException(e, "H902");
			else
				throw new HuaweiClientException(e);
		} catch (InterruptedException e) {
			throw new HuaweiClientException(e);
		}

		return code;
	}

	/**
	 * Uses the static counter shared by every client: the third consecutive non-login socket
	 * failure sends the broadcast and resets the count to 0, so failures four to six trigger it
	 * again.
	 */
	private <P, R> void checkNeedReLogin(Wraper<P, R> request) {
		// 只对非登陆消息的socket/超时异常做flush
		if (!request.isLogin()) {
			connectionFailTimes++;
			if (connectionFailTimes > 2) {// 默认阀值为2
				appContext.sendBroadcast(new Intent("com.turkcell.tv.epg.crash"));
				connectionFailTimes = 0;
			}
		}
	}

	/**
	 * Tags the response with the last path segment of the request, e.g. a path ending in "/Login"
	 * sets "Login".
	 */
	private <P, R> void setResponseMemType(R response, Wraper<P, R> request) {
		if (response != null) {
			BaseResponse baseResponse = (BaseResponse) response;
			String memType = request.getPath();
			memType = memType.substring(memType.lastIndexOf('/') + 1);
			baseResponse.setMemType(memType);
		}
	}

	/**
	 * @param responseCode
	 * @throws IOException
	 */
	private void checkResponseCode(int responseCode) throws IOException {
		// Any status other than 200 throws with message "H" plus the code, e.g. 500 gives "H500";
		// HttpUtils decides which codes are network errors and the rest become IOExceptions that
		// send wraps as the client exception.
		if (HttpURLConnection.HTTP_OK != responseCode) {
			if (HttpUtils.isHttpError(responseCode)) {
				throw new NetworkException("H" + responseCode);
			} else {
				throw new IOException("H" + responseCode);
			}
		}
	}

	/**
	 * @param inputstream
	 * @param request
	 * @return
	 * @throws HuaweiClientException
	 * @throws SessionExpiredException
	 */
	private <P, R> R deserializeResponse(InputStream inputstream,
			Wraper<P, R> request) throws HuaweiClientException,
			SessionExpiredException {
		R response = null;
		try {
			Thread.sleep(10);

			// Only format 0 is parsed; with any other format the body is not read and null is
			// returned.
			int recvxmlFormat = request.getResponseFormat();
			if (recvxmlFormat == 0) {// 标识解析普通XML
				response = deserializeXml(inputstream, request);
			}
		} catch (InterruptedException e) {
			throw new HuaweiClientException(e);
		}
		return response;
	}

	private <P, R> void logResponseXml(String responseXml,
			Wraper<P, R> request) {
		DebugLog.info(TAG, "http finish, msgId : " + request.getMsgID());
		// Loop runs length/5000 + 1 times, e.g. a 12000-character body logs 0–5000, 5000–10000 and
		// 10000–12000; a length that is an exact multiple logs one final empty chunk.
		for (int i = 0; i <= responseXml.length() / MAX_LOG_SIZE; i++) {
			int start = i * MAX_LOG_SIZE;
			int end = (i + 1) * MAX_LOG_SIZE;
			if (end > responseXml.length()) {
				end = responseXml.length();
			}
			DebugLog.info(TAG, "response: " + responseXml.substring(start, end));
		}
	}

	private <P, R> R deserializeXml(InputStream inputstream,
			Wraper<P, R> request) throws HuaweiClientException,
			SessionExpiredException {
		R response = null;
		BaseRequest baseRequest = (BaseRequest) request.getPayload();
		Class<R> resClass = request.getResponseClass();
		try {
			// The whole body is read into memory first, even for NullResponse, so the stream is
			// fully consumed before the connection is closed.
			String responseXml = HttpUtils.streamToString(inputstream);
			if (resClass != NullResponse.class) {

				logResponseXml(responseXml, request);
				// Self-parsing requests create the response with its no-arg constructor and let it
				// parse the raw bytes itself instead of using the XML serializer.
				if (baseRequest != null && baseRequest.isSelfParse()) {
					response = resClass.newInstance();
					BaseResponse baseResponse = (BaseResponse) response;
					baseResponse.domParseXml(responseXml.getBytes());
				} else {
					// A body wrapped in a Response element is read as a FallbackResponse; if it
					// reports expiry, a timeout broadcast is sent and a session-expired error is
					// thrown.
					if (responseXml.contains("<Response>")
							&& responseXml.contains("</Response>")) {
						FallbackResponse result = SerializerService.fromXml(
								FallbackResponse.class, responseXml);
						if (result != null && result.isExpired()) {
							// sending session timeout broadcast
							DebugLog.info(TAG,
									"BaseClient -> send timeout broadcast");
							appContext.sendBroadcast(new Intent("com.turkcell.tv.session.timeout"));
							throw new SessionExpiredException(result);
						}
					} else {
						response = SerializerService.fromXml(resClass,
								responseXml);
					}
				}
			}
		} catch (PersistenceException e) {
			// Serializer failures are rethrown as UnhandleException, separate from I/O and
			// reflection failures.
			throw new UnhandleException(e);
		} catch (IOException e) {
			throw new HuaweiClientException(e);
		} catch (IllegalAccessException e) {
			// newInstance
			throw new HuaweiClientException(e);
		} catch (InstantiationException e) {
			// newInstance
			throw new HuaweiClientException(e);
		}

		return response;
	}

	private <P, R> byte[] serializePayload(Wraper<P, R> request) {
		BaseRequest baseRequest = (BaseRequest) request.getPayload();
		// Mirrors deserializeXml: self-parsing requests build their own envelope string, others go
		// through the XML serializer.
		boolean selfParse = (baseRequest != null && baseRequest.isSelfParse());

		byte[] body;
		if (selfParse) {
			body = baseRequest.envelopSelf().getBytes();
		} else {
			body = SerializerService.toXml(request.getPayload());
		}
		return body;
	}

	private void addAuthorization(HttpURLConnection connection) {
		Session session = sessionService.getSession();
		if (session != null) {
			String authorizationToken = session.getAuthorizationToken();

			// The token is Base64-encoded with NO_WRAP so the header value has no line breaks,
			// then sent as a Basic credential.
			if (authorizationToken != null && !authorizationToken.isEmpty()) {
				// base64 without line breaks, so use android.util.Base64 here
				authorizationToken = Base64.encodeToString(
						authorizationToken.getBytes(),
						Base64.NO_WRAP).trim();
				connection.setRequestProperty("Authorization", "Basic "
						+ authorizationToken);
			}
		}
	}

	private void addSessionId(HttpURLConnection connection) {
		String sessionId;
		Session session = sessionService.getSession();
		if (null == session) {
			DebugLog.debug(TAG, "session is null");
			return;
		}
		sessionId = session.getSessionId();

		if (sessionId != null && !sessionId.isEmpty()) {
			// 看http的url是不是https开头，如果是设置cookie为JSESSIONID
			// 和CSESSIONID两个，否则设置的cookie为JSESSIONID这一个
			if (connection.getURL().getProtocol().equals("https")) {
				connection.setRequestProperty("Cookie", sessionId + "; "
						+ session.getcSessionId());
			} else {
				connection.setRequestProperty("Cookie", sessionId);
			}
		}
	}

	private void addCsrfToken(HttpURLConnection connection) {
		String XCSRFToken;
		Session session = sessionService.getSession();
		if (null == session) {
			DebugLog.debug(TAG, "session is null");
			return;
		}
		XCSRFToken = session.getCsrfToken();

		// The header is only added when a non-empty CSRF token exists in the session.
		if (!TextUtils.isEmpty(XCSRFToken)) {
			connection.setRequestProperty("X_CSRFToken",
					session.getCsrfToken());
			DebugLog.debug(TAG, "X_CSRFToken is added as header");
		}
	}

	/**
	 * Prefix placed before non-login, non-HTTPS paths in generateConnection.
	 */
	protected abstract String baseUrl();

	/**
	 * Prefix placed before any path that HttpUtils selects for HTTPS, including login paths.
	 */
	protected abstract String baseHttpsUrl();

	/*
	 * *****************************************************************
	 * Tamper control - handling to get values from actual response / request
	 * and checking function needs to be flexible to this way that it can handle
	 * any kind of tamper.
	 ******************************************************************* 
	 */

	/**
	 * Control checksum
	 *
	 * @param interfaceName
	 * @param isSend
	 *            - for generate checksum for outgoing request (true) or compute
	 *            checksum in incoming response (false).
	 * @param value
	 */
	private int checkAntiTampering(String interfaceName, boolean isSend,
			Object value) {
		// Looks up this interface in the session's tamper list; an interface with no entry yields
		// null parameters, and controlChecksum then returns 200.
		String tamperingValue = getTamperingValueOfInterface(sessionService
				.getSession().getAntiTamperURI(), interfaceName);
		ChecksumParam checksumParams = getChecksumParamsFromTamperingValue(tamperingValue);

		int result = controlChecksum(checksumParams, isSend, value);

		return result;
	}

	/**
	 * Get tampering value for interface (interfaceName - key in
	 * antiTamperURI list)
	 *
	 * @param interfaceName
	 *
	 * @return tampering value
	 */
	private String getTamperingValueOfInterface(List<NamedParameter> antitamperURI, String interfaceName) {
		String tamperingValue = null;

		if(antitamperURI != null && !antitamperURI.isEmpty())
		{
        for (NamedParameter namedParameter : antitamperURI) {
            if (namedParameter.getKey().equals(interfaceName)) {
                tamperingValue = namedParameter.getValue();

                break;
            }
        }
		}

		return tamperingValue;
	}

	/**
	 * get checksumParams from tampering value if there is a documented
	 * parameters in tampering value - this parameters are use for generate
	 * checksum for calculate value
	 *
	 * @param tamperingValue
	 * @return checksumParam object
	 */
	private ChecksumParam getChecksumParamsFromTamperingValue(
			String tamperingValue) {
		ChecksumParam checksumParams = null;

		// The value has the form "requestFields;responseFields" with comma-separated names, e.g.
		// "a,b;c" gives request [a, b] and response [c]. ";c" sets only the response list, and a
		// value without ';' sets only the request list.
		if ((tamperingValue != null) && !tamperingValue.isEmpty()) {
			checksumParams = new ChecksumParam();

			List<String> params = Arrays.asList(tamperingValue.split(";"));

			if ((params.get(0) != null) && (params.get(0).length() > 0)) {
				List<String> requestParams = Arrays.asList(params.get(0)
						.split(","));
				checksumParams.setRequestParameters(requestParams);
			}

			// String.split drops trailing empty parts, so "a,b;" gives one element and the size
			// check keeps get(1) in range.
			if ((params.size() > 1) && (params.get(1) != null) && (params.get(1).length() > 0)) {
				List<String> responseParams = Arrays.asList(params.get(1)
						.split(","));
				checksumParams.setResponseParameters(responseParams);
			}
		}

		return checksumParams;
	}

	/**
	 * Control checksum if are available tampering parameters it perform it's
	 * validation
	 *
	 * @param checksumParams
	 * @param isRequest
	 * @param baseObj
	 */
	private int controlChecksum(ChecksumParam checksumParams,
			boolean isRequest, Object baseObj) {
		// 200 means no problem; 401 is returned only when a response checksum is configured and
		// does not match. Requests always get 200.
		int result = 200;
		if (checksumParams != null) {
			if (isRequest && (checksumParams.getRequestParameters() != null)) {
				addChecksumToRequest(baseObj,
						checksumParams.getRequestParameters());
			} else if (!isRequest
					&& (checksumParams.getResponseParameters() != null)) {
				if (!verifyResponseChecksum(baseObj,
						checksumParams.getResponseParameters())) {
					result = 401;
				}
			}
		}

		return result;
	}

	/**
	 * Add checksum in BaseRequest by object from request parameters which are
	 * requested tamper control from config
	 *
	 * @param requestObject
	 * @param tamperInputList
	 */
	private void addChecksumToRequest(Object requestObject,
			List<String> tamperInputList) {
		BaseRequest baseRequest = (BaseRequest) requestObject;

		// Writes the checksum into the request object, so this must run before serialization for
		// it to be sent.
		baseRequest.setChecksum(generateChecksum(requestObject,
				tamperInputList, true));
	}

	/**
	 * Verify response from controlled interface - if checksum a checksum
	 * matches response checksum from tampering values
	 *
	 * @param responseObject
	 * @param tamperingParameters
	 * @return is checksum valid
	 */
	private boolean verifyResponseChecksum(Object responseObject,
			List<String> tamperingParameters) {
		BaseResponse baseResponse = (BaseResponse) responseObject;
		// A null response, such as a NullResponse or an unparsed body, fails verification whenever
		// response checksum fields are configured.
		if (baseResponse == null) {
			return false;
		}
		String checkSum = generateChecksum(responseObject, tamperingParameters,
				false);

		// A null checksum (generation failed) never matches, so the check fails instead of
		// passing.
		return checkSum != null && checkSum.equals(baseResponse.getChecksum());
	}

	/**
	 * Generate checksum should prepare parameter by tampering parameters list
	 * reflection from base object It will make sure to try to escape these
	 * converts from requests/responses base object when will be needed.
	 *
	 * @param tamperList
	 * @param baseObject
	 * @param isRequest
	 *            is used for distinct to cast BaseRequest or BaseResponse
	 *            object
	 * @return
	 */
	private String generateChecksum(Object baseObject,
			List<String> tamperList, boolean isRequest) {
		String responseChecksum = null;
		Session session = sessionService.getSession();

		// Both branches feed the concatenated field values plus the session's credentials, token,
		// cnonce and guest flag into DESUtil; only the cast differs.
		try {
			if (isRequest) {
				BaseRequest baseRequest = (BaseRequest) baseObject;
				responseChecksum = DESUtil.getTamperChecksum(
						getValueFromNode(baseRequest, tamperList),
						session.getPassWordValue(), session.getUserIdValue(),
						session.getEncryptToken(), session.getCnonce(),
						session.isGuestUser());
			} else {
				BaseResponse baseResponse = (BaseResponse) baseObject;
				responseChecksum = DESUtil.getTamperChecksum(
						getValueFromNode(baseResponse, tamperList),
						session.getPassWordValue(), session.getUserIdValue(),
						session.getEncryptToken(), session.getCnonce(),
						session.isGuestUser());
				DebugLog.info("checksum", responseChecksum);
			}
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
			responseChecksum = null;
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			responseChecksum = null;
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
			responseChecksum = null;
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			responseChecksum = null;
		}

		return responseChecksum;
	}

	/**
	 * get concatenated values retrieved by this function from controlled
	 * interface by parameters list
	 *
	 * @param baseObject
	 * @param tamperingParameters
	 * @return concatenated values from controlled interface referenced as
	 *         baseObject
	 * @throws NoSuchFieldException
	 * @throws IllegalAccessException
	 */
	private String getValueFromNode(Object baseObject,
			List<String> tamperingParameters) throws NoSuchFieldException,
			IllegalAccessException {
		String nodeValue = "";
		// Only the first parameter decides the mode: a dotted name such as "List.Item.id" selects
		// list mode for all parameters, a plain name selects field mode.
		boolean isTamperValueListObject = Arrays.asList(
				tamperingParameters.get(0).split("\\.")).size() > 1;

		if (isTamperValueListObject) {
			nodeValue = getTamperingListValue(baseObject, tamperingParameters);
		} else {
			nodeValue = getTamperingObjectValue(baseObject, tamperingParameters);
		}

		return nodeValue;
	}

	/**
	 * get tampering values from object with collection/list typed parameter
	 *
	 * @param baseObject
	 * @param tamperingParameters
	 * @return
	 * @throws IllegalAccessException
	 */
	private String getTamperingListValue(Object baseObject,
			List<String> tamperingParameters) throws IllegalAccessException {
		Field leastLevelField = null;
		Field listField = null;
		String tamperValue = "";
		Object tamperObjectValue;
		// In list mode part 0 of a dotted name is the ElementList name and part 2 is the Element
		// name inside each item; every parameter needs at least three parts or get(2) throws.
		String listElementNodeName = tamperingParameters.get(0).split("\\.")[0];

		// get field by ElementList name for collection
		listField = getFieldByAnnotationName(baseObject.getClass(),
				listElementNodeName, true);

		if (listField != null) {
			listField.setAccessible(true);

			@SuppressWarnings("unchecked")
			Type genericFieldType = listField.getGenericType();
			// The list field must be declared with a generic type such as List<Item>; its first
			// type argument is the class searched for item fields.
			ParameterizedType aType = (ParameterizedType) genericFieldType;
			// get last class of declared fields of collection
			Class<?> fieldArgClass = (Class<?>) aType
					.getActualTypeArguments()[0];
			Object fieldValue = listField.get(baseObject);

			// get concatenate value for each item in collection by tampering
			// parameters
			for (Object item : (List<?>) fieldValue) {
				for (String param : tamperingParameters) {
					String tamperValueParamName = Arrays.asList(
							param.split("\\.")).get(2);
					leastLevelField = getFieldByAnnotationName(fieldArgClass,
							tamperValueParamName, false);

					if (leastLevelField != null) {
						leastLevelField.setAccessible(true);
						tamperObjectValue = leastLevelField.get(item);
						if (leastLevelField.getType().equals(Boolean.TYPE)) {
							tamperObjectValue = (boolean) tamperObjectValue ? 1
									: 0;
						}
						// String concatenation turns a null field value into the text "null".
						tamperValue += tamperObjectValue;
					}
				}
			}
		}

		return tamperValue;
	}

	/**
	 * get tampering value from object with non collection field value
	 *
	 * @param baseObject
	 * @param tamperingParameters
	 * @return
	 * @throws IllegalAccessException
	 */
	private String getTamperingObjectValue(Object baseObject,
			List<String> tamperingParameters) throws IllegalAccessException {
		Field field;
		String tamperValue = "";
		Object tamperObjectValue;

		// Unlike list mode, values are appended with their plain string form, so a boolean appears
		// as "true" or "false"; names with no matching field are skipped silently.
		for (String param : tamperingParameters) {
			field = getFieldByAnnotationName(baseObject.getClass(), param,
					false);

			if (field != null) {
				field.setAccessible(true);
				tamperObjectValue = field.get(baseObject);
				tamperValue += tamperObjectValue;
			}
		}

		return tamperValue;
	}

	/**
	 * get field by annotation name of class field from class object - for
	 * simpleXML (Element or ElementList annotation objects)
	 *
	 * @param objectClass
	 * @param annNodeName
	 * @param isListTamperingValue
	 * @return
	 */
	private Field getFieldByAnnotationName(Class objectClass,
			String annNodeName, boolean isListTamperingValue) {
		Field resultField = null;
		Field field;
		Element elemAnnot;
		ElementList elemListAnnot;

		// Fields are searched subclass first, so when names repeat, the subclass field wins.
		for (Iterator<Field> iterator = getInheritedFields(objectClass)
				.iterator(); iterator.hasNext();) {
			field = iterator.next();

			String elementName = null;
			// List mode matches only ElementList annotation names; field mode matches only Element
			// annotation names.
			if (isListTamperingValue) {
				elemListAnnot = (ElementList) field
						.getAnnotation(ElementList.class);

				if (elemListAnnot != null) {
					elementName = elemListAnnot.name();
				}
			} else {
				elemAnnot = (Element) field.getAnnotation(Element.class);

				if (elemAnnot != null) {
					elementName = elemAnnot.name();
				}
			}

			if ((elementName != null) && elementName.equals(annNodeName)) {
				resultField = field;

				break;
			}
		}

		return resultField;
	}

	/**
	 * get inherited fields - with control of parent class
	 *
	 * @param type
	 * @return
	 */
	private List<Field> getInheritedFields(Class<?> type) {
		List<Field> fields = new ArrayList<Field>();
		// for reference field inheritance all others previous on this first
		Class<?> declaredClass = type;

		// Climbs the superclass chain up to and including Object, collecting declared fields of
		// every level regardless of visibility.
		while (declaredClass != null) {
			fields.addAll(Arrays.asList(declaredClass.getDeclaredFields()));
			// take parent declaration (Superclass) as src node
			declaredClass = declaredClass.getSuperclass();
		}

		return fields;
	}
}
