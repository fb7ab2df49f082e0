/*
 * Holds one line of a fee record: a date string, a description, and amounts for opening, fee
 * assigned, tax, scholarship, paid, discount, advance and due, each filled from JSON by Gson. The
 * class does no arithmetic, so any relation between these amounts is left to the data.
 */
package np.com.ezone.eschool.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Transaction {

    /**
     * Kept as the raw string from JSON, with no date parsing here.
     */
    @Expose
    @SerializedName("TransDate")
    private String transDate;
    @Expose
    @SerializedName("Description")
    private String description;
    /**
     * Stored as double, so Gson can load fractional amounts such as 1250.75 straight into the
     * field.
     */
    @Expose
    @SerializedName("Opening")
    private double opening;
    @Expose
    @SerializedName("FeeAssigned")
    private double feeAssigned;
    @Expose
    @SerializedName("Tax")
    private double tax;
    @Expose
    @SerializedName("Scholarship")
    private double scholarship;
    @Expose
    @SerializedName("PaidAmount")
    private double paidAmount;
    @Expose
    @SerializedName("Discount")
    private double discount;
    @Expose
    @SerializedName("Advance")
    private double advance;
    @Expose
    @SerializedName("DueAmount")
    private double dueAmount;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getOpening() {
        return opening;
    }

    /**
     * Accepts an int and widens it to double, so every amount set through these setters is a whole
     * number. For example, setOpening(1250) stores 1250.0, and 1250.75 can only arrive through
     * Gson, which writes fields directly.
     */
    public void setOpening(int opening) {
        this.opening = opening;
    }

    public double getFeeAssigned() {
        return feeAssigned;
    }

    public void setFeeAssigned(int feeAssigned) {
        this.feeAssigned = feeAssigned;
    }

    public double getTax() {
        return tax;
    }

    public void setTax(int tax) {
        this.tax = tax;
    }

    public double getScholarship() {
        return scholarship;
    }

    public void setScholarship(int scholarship) {
        this.scholarship = scholarship;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(int paidAmount) {
        this.paidAmount = paidAmount;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public double getAdvance() {
        return advance;
    }

    public void setAdvance(int advance) {
        this.advance = advance;
    }

    public double getDueAmount() {
        return dueAmount;
    }

    public void setDueAmount(int dueAmount) {
        this.dueAmount = dueAmount;
    }

    public String getTransDate() {
        return transDate;
    }

    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }
}
