/*
 * Encrypts and decrypts strings with Triple DES through a JCE Cipher, moving ciphertext as Base64
 * text. The constructor builds the key and cipher once; if that fails the cause is logged and both
 * stay null. encrypt and decrypt then share the one cipher, re-initialise it per call and return
 * null on any exception.
 */
package app.core.util

import android.util.Base64
import androidx.annotation.Size
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESedeKeySpec

class TripleDesCrypto(
  @param:Size(min = 24)
  key: String
) {
  /**
   * Null when construction failed; the !! in encrypt and decrypt then throws inside their try, so
   * they return null.
   */
  var cipher: Cipher? = null
  var key: SecretKey? = null

  companion object {
    val TAG = "F6.a"
    const val algorithm = "DESede"
    const val charsetName = "UTF8"
  }

  init {
    try {
      // DESedeKeySpec takes the first 24 bytes of the key's UTF-8 form; fewer bytes throw
      // InvalidKeyException, caught below.
      val keySpec = DESedeKeySpec(key.toByteArray(Charset.forName(charsetName)))
      val keyFactory = SecretKeyFactory.getInstance(algorithm)
      cipher = Cipher.getInstance(algorithm)
      this.key = keyFactory.generateSecret(keySpec)
    } catch (unknownEncodingException: UnsupportedEncodingException) {
      Logger.logWarning(TAG, unknownEncodingException)
    } catch (noSuchPaddingException: NoSuchPaddingException) {
      Logger.logWarning(TAG, noSuchPaddingException)
    } catch (noSuchAlgorithmException: NoSuchAlgorithmException) {
      Logger.logWarning(TAG, noSuchAlgorithmException)
    } catch (invalidKeySpecException: InvalidKeySpecException) {
      Logger.logWarning(TAG, invalidKeySpecException)
    } catch (invalidKeyException: InvalidKeyException) {
      Logger.logWarning(TAG, invalidKeyException)
    }
  }

  fun decrypt(encryptedString: String): String? {
    try {
      // Mode 2 is Cipher.DECRYPT_MODE.
      cipher!!.init(2, key)
      val plainText = cipher!!.doFinal(
        decodeBase64(encryptedString)
      )
      // Read back as UTF-8, the same charset encrypt uses.
      return String(plainText, Charsets.UTF_8)
    } catch (e: Exception) {
      Logger.logWarning(TAG, e)
      return null
    }
  }

  fun encrypt(unencryptedString: String): String? {
    try {
      // Mode 1 is Cipher.ENCRYPT_MODE.
      cipher!!.init(1, key)
      val encryptedText = cipher!!.doFinal(unencryptedString.toByteArray(Charset.forName(charsetName)))
      return encodeBase64(encryptedText)
    } catch (e: Exception) {
      Logger.logWarning(TAG, e)
      return null
    }
  }

  fun encodeBase64(bytes: ByteArray): String {
    // Flag 0 is Base64.DEFAULT, which wraps output into lines; decode accepts that.
    return Base64.encodeToString(bytes, 0)
  }

  fun decodeBase64(s: String): ByteArray {
    return Base64.decode(s.toByteArray(), 0)
  }
}
