/*
 * Fetches the parameter at the given index from a response's parameter list.
 */
package app.response;

import in.co.talvemex.ips_sdk.RequestResponseFormat.MainResponse;

public final class ResponseUtil {
    public static Object getParameterAt(MainResponse response, int index) {
        return response.getParameterList().getParameter().get(index);
    }
}
