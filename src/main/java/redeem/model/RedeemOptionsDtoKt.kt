/*
 * Converts the wrapped API response into RedeemOptions, substituting defaults wherever the
 * response or its parts are null.
 */
package redeem.model

fun RedeemOptionsResponseDto.toRedeemOptions(): RedeemOptions {
    // deepLink stays null when response, links or android is missing; description falls back to a
    // built-in text when response or its text is null.
    return RedeemOptions(
        deepLink = response?.links?.android,
        list = response?.list?.map {
            // If response or its list is null, the pair 10 points to 5500 and 5 points to 2500
            // rials is used; an empty list stays empty.
            RedeemOptionItem(it.points, it.rials)
        } ?: listOf(
            RedeemOptionItem("10", 5500),
            RedeemOptionItem("5", 2500)
        ),
        description = response?.description
            ?: "\u0645\u06cc\u062a\u0648\u0646\u06cc \u0628\u0647 \u0627\u0632\u0627\u06cc \u0647\u0631 \u06f5 \u0627\u0645\u062a\u06cc\u0627\u0632 \u06f2\u06f5\u06f0 \u062a\u0648\u0645\u0627\u0646 \u0648 \u0647\u0631 \u06f1\u06f0 \u0627\u0645\u062a\u06cc\u0627\u0632 \u06f5\u06f0\u06f0 \u062a\u0648\u0645\u0627\u0646\u060c \u0627\u0639\u062a\u0628\u0627\u0631 \u06a9\u06cc\u0641 \u067e\u0648\u0644 \u0627\u06cc\u0631\u0627\u0646\u0633\u0644\u062a \u0631\u0648 \u0627\u0641\u0632\u0627\u06cc\u0634 \u0628\u062f\u06cc."
    )
}
