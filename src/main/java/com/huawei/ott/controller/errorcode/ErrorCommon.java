/*
 * Loads per-interface filter nodes from two raw XML resources, English and local, the first time
 * each is needed, and caches each map in a static field. needQueryFromFilter decides whether a
 * code is filtered for an interface. getNetworkErrorCodeStringQuery returns the message from the
 * map for the requested language. doParseStream is the shared loader that ErrorCode also uses for
 * its tables.
 */
package com.huawei.ott.controller.errorcode;

import android.content.Context;

import com.example.ottcontroller.R;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.LanguageType;
import com.huawei.ott.model.xml.SerializerService;
import com.huawei.ott.utils.DebugLog;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.simpleframework.xml.core.PersistenceException;

public final class ErrorCommon {
    /**
     * TAG of this class.
     */
    private static final String TAG = "ErrorCommon";

    private static Map<String, FilterNode> filterMapLocale = null;

    private static Map<String, FilterNode> filterMapDefault = null;

    private ErrorCommon() {

    }

    /**
     * Loads lazily under the class lock; an empty map from a failed parse is cached as well, so
     * the resource is not read again.
     */
    private static synchronized Map<String, FilterNode> getLocaleMap() {
        if (filterMapLocale == null) {
            filterMapLocale = readFilterMap(R.raw.error_filter_local);
        }

        return filterMapLocale;
    }

    private static synchronized Map<String, FilterNode> getDefaultMap() {
        if (filterMapDefault == null) {
            filterMapDefault = readFilterMap(R.raw.error_filter_default);
        }

        return filterMapDefault;
    }

    public static synchronized String getNetworkErrorCodeStringQuery(
            String memType, LanguageType language) {

        Map<String, FilterNode> map;
        if (language.equals(LanguageType.ENGLISH)) {
            map = getDefaultMap();
        } else {
            map = getLocaleMap();
        }

        String message;
        if (map.containsKey(memType)) {
            FilterNode node = map.get(memType);
            message = node.getMessage();
        } else {
            message = null;
        }

        return message;
    }

    /**
     * Membership is decided only by the English filter file, whatever the current language, and
     * the language only changes which message is returned.
     */
    @SuppressWarnings("boxing")
    public static synchronized boolean needQueryFromFilter(String memType, long codeId) {
        if (filterMapDefault == null) {
            filterMapDefault = readFilterMap(R.raw.error_filter_default);
        }

        boolean contains;
        if (filterMapDefault.containsKey(memType)) {
            FilterNode node = filterMapDefault.get(memType);
            contains = node.contains(codeId);
        } else {
            contains = false;
        }

        return contains;
    }

    private static Map<String, FilterNode> readFilterMap(int resId) {
        Map<String, FilterNode> stringMap = new HashMap<String, FilterNode>();

        FilterCodeList list = doParseStream(FilterCodeList.class, resId);

        if (list != null) {
            for (FilterNode node : list.getFilterList()) {
                // Entries are keyed by memType, so a later node with the same memType replaces an
                // earlier one.
                stringMap.put(node.getMemType(), node);
            }
        }

        return stringMap;
    }

    public static <T> T doParseStream(Class<T> cls, int id) {
        T response = null;
        Context context = SessionService.getAppContext();
        // A PersistenceException is logged and yields null, which both readFilterMap and
        // readRegularMap treat as no entries.
        InputStream is = context.getResources().openRawResource(id);
        try {
            response = SerializerService.fromStream(cls, is);
        } catch (PersistenceException e) {
            DebugLog.printException(TAG, e);
        }

        return response;
    }
}
