/*
 * Supplies BaseClient with base URLs taken from the current session's EPG addresses, falling back
 * to the configured EDS address or HTTPS address when there is no session or that session address
 * is null.
 */
package com.huawei.ott.model.http;

import com.google.inject.Singleton;

@Singleton
public class MemClient extends BaseClient {
	SessionService service = null;

	public MemClient(SessionService sessionService) {
		super(sessionService);
		service = sessionService;
	}

	@Override
	protected String baseUrl() {
		Session session = service.getSession();
		return session != null && session.getEpgUrl() != null ? session
				.getEpgUrl() : service.getConfig().getEdsIp();
	}

	@Override
	protected String baseHttpsUrl() {
		Session session = service.getSession();
		return (session != null && session.getEpgHttpsUrl() != null) ? session
				.getEpgHttpsUrl() : service.getConfig().getHttpsIp();
	}
}
