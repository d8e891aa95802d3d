/*
 * Builds the ad server's URLs: getBaseUrl picks the host from a system property or the useGateway
 * flag, and the other members append paths to it. Constants ending in Path hold relative paths
 * only, while those ending in Url are full addresses fixed at class load, so later setUseGateway
 * calls change only getBaseUrl and getPreRollVastUrl.
 */
package ir.syvotra.app.network.remote;

public class ApiEndpoints {
    public static final String baseUrl = "https://api-host.example/v2/";
    public static final String gatewayUrl = "https://gateway-host.example/v2/";

    /**
     * Starts false, so the api host is used until this is set true.
     */
    public static boolean useGateway;

    public static String getBaseUrl() {
        // The ad server's address is a setting (system property syvotra.baseUrl) for runs and tests.
        return System.getProperty("syvotra.baseUrl", useGateway ? gatewayUrl : baseUrl);
    }

    public static String getPreRollVastUrl(String preRollId) {
        return getBaseUrl() + "pre-roll/" + preRollId + "/vast";
    }

    public static void setUseGateway(boolean useGateway) {
        ApiEndpoints.useGateway = useGateway;
    }

    public static final String crashReportPath = "common/send-crash";

    public static final String tokenPath = "token/";
    public static final String suggestionsPath = "suggestions/";

    public static final String userDataPath = "user-data/up-v2";

    public static final String nativeVideoPath = "native/video";
    public static final String nativeBannerPath = "native/banner";

    public static final String sdkConfigPath = "sdks/config";
    /**
     * The braced segment is a placeholder for a suggestion id.
     */
    public static final String suggestionStatusPath = "suggestions/{suggestionsId}/status/";

    // Built once at class load, so they use the base URL selected at that time.
    public static final String validateSuggestionUrl = getBaseUrl().concat("/").concat("suggestions/validate-suggestion");
    public static final String trackerDoneUrl = getBaseUrl().concat("/").concat("suggestions/tracker/done/");

    public static final String europeanLocationPath = "location/european";

    public static final String cachingStrategyUrl = getBaseUrl().concat("/").concat("strategies/caching");

    public static final String bannersUrl = getBaseUrl().concat("/").concat("banners");

    public static final String sdkErrorLogPath = "sdk-error-log/";
}
