/*
 * Normalizes phone numbers to a 98-prefixed form and generates random uppercase ids.
 */
package util.phone;

import text.StringUtils;

import java.util.UUID;

public class PhoneHelper {

    public PhoneHelper() {
    }

    public static String normalizePhone(String phone) {
        // Example: 09121234567 (11 digits, leading 0) becomes 989121234567, and 9121234567 (10
        // digits) gets 98 prepended. Any other length is returned unchanged.
        if (phone.length() == 12 && phone.startsWith("98")) {
            //phone is equal standard phone Number
        } else if (phone.length() == 11 && phone.startsWith("0")) {
            phone = StringUtils.join("98", phone.substring(1));
        } else if (phone.length() == 10) {
            phone = "98".concat(phone);
        }
        return phone;
    }

    public String generateId() {
        String id = UUID.randomUUID().toString().replaceAll("-", "").toUpperCase();
        // A hyphen-free UUID string has 32 characters, so this branch always applies and keeps 29
        // of them.
        if (id.length() > 30){
            return id.substring(0 , 29);
        }
        return id;
    }

    public PhoneHelper(int i) {
    }
}
