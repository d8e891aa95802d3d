/*
 * Password check result: status defaults to false and msg to empty, with toJson from MainModel.
 */
package ir.telnetro.netcore.data

data class PasswordCheckModel(val status: Boolean = false, val msg: String = ""): MainModel(){
}
