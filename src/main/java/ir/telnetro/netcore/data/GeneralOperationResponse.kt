package ir.telnetro.netcore.data

import com.google.gson.annotations.SerializedName

/** The server's answer to an operation (e.g. a recording asked for). */
data class GeneralOperationResponse(@SerializedName("message") val msg: String = "")
