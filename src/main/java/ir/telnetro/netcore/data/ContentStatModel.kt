/*
 * Groups four nullable string fields about content, extending MainModel.
 */
package ir.telnetro.netcore.data

data class ContentStatModel(val contentId: String?, val playType: String?, val recordType: String?, val productId: String?) : MainModel()
