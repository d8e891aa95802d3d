/*
 * Loads a diagnosis table from the asset "diagnose.txt", a JSON array, once, into a map keyed by
 * traceId, and builds a DiagnoseModel for a log line's fields. The single instance is created on
 * the first getInstance call using that call's context. Later contexts are ignored. A JSON error
 * stops loading at the failing element, and the elements already read stay in the map. Lookups are
 * synchronized because OneKeyUtils calls them from its worker threads.
 */
package com.huawei.oneKey;

import android.content.Context;

import com.huawei.dmpbase.DmpLog;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SqmLiteHelp {
    private static final String TAG = "Haplayer_SqmLiteHelp";
    private static final String MEDIA_INFO_DECODE_STYLE = "1001";
    private static SqmLiteHelp dbHelp;
    private String jsonText = null;
    /**
     * Keyed by traceId. A later element with the same traceId replaces the earlier one.
     */
    private Map<String, DiagnoseNode> list = new HashMap<String, DiagnoseNode>();
    private Context mContext;

    private SqmLiteHelp(Context context) {
        mContext = context;
        // The whole asset is read as text before parsing. If reading fails partway, only what was
        // read is parsed, and a resulting JSONException leaves the map partly or fully empty.
        jsonText = readAssetFile();
        try {
            JSONArray jsonArray = new JSONArray(jsonText);
            for (int i = 0; i < jsonArray.length(); i++) {
                DiagnoseNode diagnoseNode;
                // Each element must be an object holding all seven keys. getString and getInt
                // throw JSONException on a missing key, which ends the loop there.
                JSONObject jsonObj = (JSONObject) jsonArray.get(i);
                diagnoseNode = new DiagnoseNode();
                diagnoseNode.traceId = jsonObj.getString("traceId");
                diagnoseNode.errorCode = jsonObj.getInt("errorCode");
                diagnoseNode.description = jsonObj.getString("description");
                diagnoseNode.descriptionEnglish = jsonObj.getString("descriptionEnglish");
                diagnoseNode.solution = jsonObj.getString("solution");
                diagnoseNode.solutionEnglish = jsonObj.getString("solutionEnglish");
                diagnoseNode.status = jsonObj.getString("status");
                list.put(diagnoseNode.traceId, diagnoseNode);
            }
        } catch (JSONException e) {
            DmpLog.e(TAG, e);
        }
    }

    /**
     * Get this singleton object
     *
     * @param context context used to read the asset file
     * @return if the current singleton object != null return it, else return new SqmLiteHelp(context)
     */
    public static SqmLiteHelp getInstance(Context context) {
        // Locking on the class lets only one thread construct the instance. The context is used
        // only by that first construction.
        synchronized (SqmLiteHelp.class) {
            if (dbHelp == null) {
                dbHelp = new SqmLiteHelp(context);
            }
        }

        return dbHelp;
    }

    private String readAssetFile() {
        StringBuilder mResult = new StringBuilder();
        InputStreamReader inputStreamReader = null;
        try {
            // Reads as UTF-8 in chunks of up to 8192 chars. read returns -1 at end of stream,
            // which ends the loop.
            inputStreamReader = new InputStreamReader(mContext.getAssets().open("diagnose.txt"), "UTF-8");
            char[] buffer = new char[8192];
            int cnt = 0;
            while ((cnt = inputStreamReader.read(buffer)) > 0) {
                mResult.append(buffer, 0, cnt);
            }
        } catch (IOException e) {
            DmpLog.e(TAG, e);
        } finally {
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e) {
                    DmpLog.e(TAG, e);
                }
            }
        }
        return mResult.toString();
    }

    /**
     * Maps a decode type number to a label. Values outside 0 to 5 give "NA".
     */
    public String getDetailDecodeType(int type) {
        if (type == 0) {
            return "auto decode";
        } else if (type == 1) {
            return "PE Soft decode";
        } else if (type == 2) {
            return "stagefright hard to decode";
        } else if (type == 3) {
            return "Sharkplayer native decode";
        } else if (type == 4) {
            return "Android native decode";
        } else if (type == 5) {
            return "PE soft skia decode";
        } else {
            return "NA";
        }
    }

    /**
     * Read the corresponding data from the loaded diagnose table to construct DiagnoseModel
     *
     * @param traceId key of the diagnose entry
     * @param str fields of the log line
     * @return if the DiagnoseNode return from list.get(traceId) is null, then return null,
     * else return DiagnoseModel object
     */
    synchronized public DiagnoseModel queryDiagnoseFromDatabase(String traceId, String[] str) {
        // An unknown traceId returns null, and the caller then drops that log line.
        DiagnoseNode diagnoseNode = list.get(traceId);
        if (diagnoseNode == null) {
            return null;
        } else {
            return new DiagnoseModel(diagnoseNode, str);
        }
    }
}
