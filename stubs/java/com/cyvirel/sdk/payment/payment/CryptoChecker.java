// Stand-in for a class of the bank payment SDK (not served): checks the secured data; without a host token there is nothing to read.
package com.cyvirel.sdk.payment.payment;

import com.cyvirel.sdk.base.security.DecryptionException;

public final class CryptoChecker {
    public static void validate(String securedData) throws DecryptionException {
        if (securedData == null || securedData.isEmpty()) throw new DecryptionException("no host security token", false);
    }
}
