/*
 * Describes one payment mode as Gson parses it from JSON: its mode, id and description, a numeric
 * balance, points and discount, the strings rf1 and rf2, an availability value kept as text, and
 * tax. PaymentModeTypeList holds these entries in a list. Every field is public and also has a
 * plain getter and setter, and none of them is checked.
 */
package in.co.talvemex.ips_sdk.RequestResponseFormat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentModeType implements Serializable{

    public void setAvailable(String available) {
        this.available = available;
    }

    public double getBalance() {
        return balance;
    }

    public String getDesc() {
        return desc;
    }

    public int getDiscount() {
        return discount;
    }

    public String getId() {
        return id;
    }

    public String getMode() {
        return mode;
    }

    public long getPoints() {
        return points;
    }

    public String getRf1() {
        return rf1;
    }

    public String getRf2() {
        return rf2;
    }

    public String getTax() {
        return tax;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setPoints(long points) {
        this.points = points;
    }

    public void setRf1(String rf1) {
        this.rf1 = rf1;
    }

    public void setRf2(String rf2) {
        this.rf2 = rf2;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    @Expose
    @SerializedName("mode")
    public String mode;

    @Expose
    @SerializedName("id")
    public String id;

    @Expose
    @SerializedName("desc")
    public String desc;

    /**
     * balance, points and discount are primitives. A key missing from the JSON leaves 0 rather
     * than null, so zero can't be told apart from an absent value.
     */
    @Expose
    @SerializedName("balance")
    public double balance;

    @Expose
    @SerializedName("points")
    public long points;

    @Expose
    @SerializedName("discount")
    public int discount;

    @Expose
    @SerializedName("rf1")
    public String rf1;

    @Expose
    @SerializedName("rf2")
    public String rf2;

    /**
     * tax is the only field without Expose. A Gson built with excludeFieldsWithoutExposeAnnotation
     * skips it in both directions, which leaves it null, while a default Gson maps it like the
     * others.
     */
    @SerializedName("tax")
    public String tax;

    public String getAvailable() {
        return available;
    }

    /**
     * Kept as a String, so getAvailable returns whatever text the JSON carried, with no conversion
     * to boolean.
     */
    @Expose
    @SerializedName("available")
    public String available;

    @Override
    public String toString() {
        return "PaymentModeType{" +
                "mode='" + mode + '\'' +
                ", id='" + id + '\'' +
                ", desc='" + desc + '\'' +
                ", balance=" + balance +
                ", points=" + points +
                ", discount=" + discount +
                ", rf1='" + rf1 + '\'' +
                ", rf2='" + rf2 + '\'' +
                ", available='" + available + '\'' +
                ", tax='" + tax + '\'' +
                '}';
    }
}
