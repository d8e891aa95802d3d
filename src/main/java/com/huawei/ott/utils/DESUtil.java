package com.huawei.ott.utils;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Provides functions to encrypt or decrypt with DES and AES algorithms.
 *
 */
public final class DESUtil {

    private static final String TAG = "DESUtil";

    private static final String Algorithm = "DESede/ECB/PKCS5Padding";
    private static final String DESede = "DESede";
    private static final String HUAWEI_MD5_PREFIX = "99991231";

    private DESUtil() {
    }

    public static String getPassword(String input, String encryptiontype, String userId, String LoginPass,
            String encryptToken, String cnonce) {
        String passWord = null;
        if ("0002".equals(encryptiontype) || "2".equals(encryptiontype)) {
            passWord = toHuaweiMD5(input);
        } else if ("0005".equals(encryptiontype)) {
            passWord = encryptToAES(input, userId, LoginPass, encryptToken, cnonce);
        }
        return passWord;
    }

    private static String toHuaweiMD5(String input) {
        String ret = null;
        if (null != input) {
            byte[] bytesOfMessage = null;
            bytesOfMessage = input.getBytes();// NOSONAR
            MessageDigest md = null;
            try {
                md = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                DebugLog.printException(TAG, e);
                return ret;
            }
            md.update(bytesOfMessage);
            md.update(HUAWEI_MD5_PREFIX.getBytes());
            byte[] digest = md.digest();
            StringBuilder stringBuilder = new StringBuilder();
            for (byte singlebyte : digest) {
                int singleByteLen = singlebyte & 0xFF;
                stringBuilder.append(Integer.toHexString(singleByteLen));
            }
            ret = stringBuilder.substring(0, 8);
        }
        return ret;
    }

    private static byte[] toSHA256(String strSrc) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            DebugLog.printException(TAG, e);
            return new byte[0];
        }
        byte[] bytes = strSrc.getBytes();// NOSONAR
        byte[] digest = md.digest(bytes);
        md.reset();
        return digest;
    }

    private static String encryptToAES(String userName, String userId, String LoginPass, String encryptToken, String cnonce) {
        String prePassword = "";
        byte[] rawKey = getAESKey(toHuaweiMD5(LoginPass), userId, encryptToken, cnonce);
        byte[] rawKey16 = new byte[16];
        if ((rawKey != null) && (rawKey.length > 16)) {
            System.arraycopy(rawKey, 0, rawKey16, 0, rawKey16.length);
            try {
                prePassword = aesEncrypt(toHuaweiMD5(userName), rawKey16);
            } catch (NoSuchAlgorithmException e) {
                DebugLog.printException(TAG, e);
            } catch (NoSuchPaddingException e) {
                DebugLog.printException(TAG, e);
            } catch (Exception e) {
                DebugLog.printException(TAG, e);
            }
        } else {
            prePassword = "";
        }
        return prePassword;
    }

    private static byte[] getAESKey(String passWord, String userID, String enctytoken, String cnonce) {
        String prePassword = "";
        if (passWord == null) {
            prePassword = HUAWEI_MD5_PREFIX + userID + enctytoken + cnonce;
        } else {
            prePassword = passWord + HUAWEI_MD5_PREFIX + userID + enctytoken + cnonce;
        }
        return toSHA256(prePassword);
    }

    private static String aesEncrypt(String message, byte[] key) throws NoSuchAlgorithmException,
            NoSuchPaddingException {
        String aesString = null;
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            byte[] encrypted = cipher.doFinal(message.getBytes("UTF-8"));
            aesString = Base64.encodeToString(encrypted, Base64.DEFAULT).trim();
        } catch (Exception e) {
            DebugLog.printException(TAG, e);
        }
        return aesString;
    }

    /**
     * Encryption by DES.
     *
     * @param keybyte
     *            Key.
     * @param src
     *            Bytes to be encrypted.
     * @return Encryptetd bytes.
     * @throws GeneralSecurityException
     *             If any errors happened.
     */
    private static byte[] desEncrypt(byte[] keybyte, byte[] src) throws GeneralSecurityException {
        SecretKey deskey = new SecretKeySpec(keybyte, DESede);
        Cipher c1 = Cipher.getInstance(Algorithm);
        c1.init(Cipher.ENCRYPT_MODE, deskey);
        return c1.doFinal(src);
    }

    /**
     * Decryption by DES.
     *
     * @param keybyte
     *            Key.
     * @param src
     *            Bytes to be decrypted.
     * @return Decrypted bytes.
     * @throws GeneralSecurityException
     *             If errors.
     */
    public static byte[] desDecrypt(byte[] keybyte, byte[] src) throws GeneralSecurityException {
        SecretKey deskey = new SecretKeySpec(keybyte, DESede);
        Cipher c1 = Cipher.getInstance(Algorithm);
        c1.init(Cipher.DECRYPT_MODE, deskey);
        return c1.doFinal(src);
    }

    /**
     * Transform from bytes to a HexStr.
     *
     * @param b
     *            Bytes to be transformed.
     * @return HexStr.
     */
    private static String byte2hex(byte[] b) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int n = 0; n < b.length; n++) {
            String stmp = Integer.toHexString(b[n] & 0xFF);
            if (stmp.length() == 1) {
                stringBuilder.append('0').append(stmp);
            } else {
                stringBuilder.append(stmp);
            }
        }
        return stringBuilder.toString().toUpperCase(Locale.ENGLISH);
    }

    /**
     * Transform from HexStr to a bytes.
     *
     * @param hexStr
     *            HexStr to be transformed.
     * @return Bytes transformed.
     */
    public static byte[] hex2byte(String hexStr) {
        byte[] ret;
        if (hexStr.length() % 2 != 0) {
            ret = new byte[0];
        } else {
            ret = new byte[hexStr.length() / 2];
            int j = 0;
            for (int i = 0; i < hexStr.length(); i += 2) {
                int decode = Integer.decode("0X" + hexStr.charAt(i) + hexStr.charAt(i + 1));
                ret[j] = (byte) (decode & 255);
                j++;
            }
        }
        return ret;
    }

    /**
     * Get a random number.
     *
     * @return Random number string.
     */
    private static String getRandom() {
        Random generator = new Random();
        long random = generator.nextLong() % 10000000;
        return String.valueOf(Math.abs(random));
    }

    /**
     * Encrypts a string with DES and returns it as Base64.
     *
     * @param encryptString
     *            Text to be encrypted.
     * @param encryptKey
     *            Key.
     * @return Base64 of the encrypted data, or null on error.
     */
    public static String encryptDES(String encryptString, String encryptKey) {
        Cipher cipher = getDesCipher(Cipher.ENCRYPT_MODE, encryptKey);
        if (cipher != null) {
            try {
                byte[] encryptedData = cipher.doFinal(encryptString.getBytes());
                return new String(Base64.encode(encryptedData, Base64.DEFAULT));
            } catch (GeneralSecurityException e) {
                DebugLog.printException(TAG, e);
            }
        }
        return null;
    }

    /**
     * Decrypts a Base64 DES-encrypted string.
     *
     * @param decryptString
     *            Base64 text to be decrypted.
     * @param decryptKey
     *            Key.
     * @return Decrypted text, or null on error.
     */
    public static String decryptDES(String decryptString, String decryptKey) {
        Cipher cipher = getDesCipher(Cipher.DECRYPT_MODE, decryptKey);
        if (cipher != null) {
            try {
                byte[] decryptedData = cipher.doFinal(Base64.decode(decryptString, Base64.DEFAULT));
                return new String(decryptedData);
            } catch (GeneralSecurityException e) {
                DebugLog.printException(TAG, e);
            }
        }
        return null;
    }

    private static byte[] iv = { 1, 2, 3, 4, 5, 6, 7, 8 }; // NOSONAR

    private static Cipher getDesCipher(int mode, String decryptKey) {
        IvParameterSpec zeroIv;
        SecretKeySpec key;
        Cipher cipher = null;
        try {
            zeroIv = new IvParameterSpec(iv);
            key = new SecretKeySpec(decryptKey.getBytes(), "DES");
            Cipher desCipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            desCipher.init(mode, key, zeroIv);
            cipher = desCipher;
        } catch (NoSuchAlgorithmException e) {
            DebugLog.printException(TAG, e);
        } catch (NoSuchPaddingException e) {
            DebugLog.printException(TAG, e);
        } catch (GeneralSecurityException e) {
            DebugLog.printException(TAG, e);
        }
        return cipher;
    }

    /**
     * Generate the authenticator string.
     * @param encryptionType encryptionType
     * @param tokenStr tokenStr
     * @param password password
     * @return authenticator, or null for an unsupported encryption type
     * @throws GeneralSecurityException gse
     */
    public static String generateAuthenticator(final String encryptionType, final String tokenStr, final String password)
            throws GeneralSecurityException {
        String result = null;
        byte[] keybyte = null;
        if (encryptionType == null) {
            keybyte = password.getBytes();// NOSONAR
        } else if ("0002".equals(encryptionType) || "2".equals(encryptionType)) {
            keybyte = toHuaweiMD5(password).getBytes();// NOSONAR
        }
        byte[] passByte = new byte[24];
        if (keybyte != null) {
            final int currLen = keybyte.length;
            if (currLen >= 24) {
                System.arraycopy(keybyte, 0, passByte, 0, 24);
            } else {
                System.arraycopy(keybyte, 0, passByte, 0, currLen);
            }
            String str = getRandom() + tokenStr + "$Reserved$CTC";
            byte[] strByte = str.getBytes();// NOSONAR
            byte[] desResult = desEncrypt(passByte, strByte);
            result = byte2hex(desResult);
        }
        return result;
    }

    /**
     * AES encryption method.
     * @param content
     *            Content to be encrypted.
     * @param password
     *            Password.
     * @return Encrypted text.
     */
    public static String encrypt(String content, String password) {
        try {
            SecretKeySpec key = new SecretKeySpec(password.getBytes(), "AES");
            Cipher cipher = null;
            cipher = Cipher.getInstance("AES");
            byte[] byteContent = content.getBytes(); // NOSONAR
            cipher.init(Cipher.ENCRYPT_MODE, key);// 初始化
            byte[] result = cipher.doFinal(byteContent);
            return Base64.encodeToString(result, Base64.DEFAULT);
        } catch (NoSuchAlgorithmException e) {
            DebugLog.printException(TAG, e);
        } catch (NoSuchPaddingException e) {
            DebugLog.printException(TAG, e);
        } catch (InvalidKeyException e) {
            DebugLog.printException(TAG, e);
        } catch (IllegalBlockSizeException e) {
            DebugLog.printException(TAG, e);
        } catch (BadPaddingException e) {
            DebugLog.printException(TAG, e);
        }
        return null;
    }

    /**
     * Decryption method.
     *
     * @param encrypted
     *            Encrypted text input.
     * @param rawKey
     *            Key.
     * @return Decrypted text.
     */
    public static String getDecrypt(String encrypted, String rawKey) {
        String result = null;
        try {
            SecretKeySpec key = new SecretKeySpec(rawKey.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] byteContent = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
            result = new String(byteContent);
        } catch (Exception e) {
            DebugLog.printException(TAG, e);
        }
        return result;
    }

    /**
     * Decrypt to get the login password.
     *
     * @param encryptedStr
     *            Encrypted text.
     * @param userID
     *            User ID.
     * @param loginPass
     *            Login password.
     * @param encryptToken
     *            Encrypt token.
     * @param cnonce
     *            ANTI reply attack parameters.
     * @return The login password.
     */
    public static String aesDecrypt(String encryptedStr, String userID, String loginPass, String encryptToken, String cnonce) {
        String retStr = null;
        try {
            byte[] rawKey = getAESKey(toHuaweiMD5(loginPass), userID, encryptToken, cnonce);
            byte[] rawKey16 = new byte[16];
            if ((rawKey != null) && (rawKey.length > 16)) {
                System.arraycopy(rawKey, 0, rawKey16, 0, rawKey16.length);
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                SecretKeySpec skeySpec = new SecretKeySpec(rawKey16, "AES");
                cipher.init(Cipher.DECRYPT_MODE, skeySpec);
                byte[] byteContent = cipher.doFinal(Base64.decode(encryptedStr, Base64.DEFAULT));
                retStr = new String(byteContent);
            } else {
                DebugLog.error(TAG, "Invalid key: length is less then 16.");
            }
        } catch (Exception e) {
            DebugLog.printException(TAG, e);
        }
        return retStr;
    }

    /**
     * Generate EPG tamper check code.
     *
     * @param input
     *            Input string.
     * @param password
     *            Password.
     * @param subscriberId
     *            Subscriber ID of the user.
     * @param enToken
     *            Encryption token.
     * @param cnonce
     *            Client nonce.
     * @param isGuest
     *            If current user is guest.
     * @return Tamper check code.
     * @throws NoSuchPaddingException
     *             Declared only; not thrown by this implementation.
     * @throws NoSuchAlgorithmException
     *             Declared only; not thrown by this implementation.
     */
    public static String getTamperChecksum(String input, String password, String subscriberId, String enToken,
            String cnonce, boolean isGuest) throws NoSuchPaddingException, NoSuchAlgorithmException {
        byte[] key;
        if (isGuest) {
            key = getAESKey(password, subscriberId, enToken, cnonce);
        } else {
            key = getAESKey(toHuaweiMD5(password), subscriberId, enToken, cnonce);
        }
        return byte2hex(toSHA256(input + byte2hex(key)));
    }
}
