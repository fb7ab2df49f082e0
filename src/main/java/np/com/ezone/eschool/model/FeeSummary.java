package np.com.ezone.eschool.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Fee totals together with the list of transactions, filled by Gson. Not Parcelable.
 */
public class FeeSummary {

    /**
     * Starts as null, and Gson leaves it null when "Transactions" is absent. getTransactions can
     * therefore return null, not an empty list.
     */
    @Expose
    @SerializedName("Transactions")
    private List<Transaction> transactions = null;
    /**
     * Amounts are doubles, so fractional values are kept. Any total missing from the JSON reads as
     * 0.0.
     */
    @Expose
    @SerializedName("TotalOpening")
    private double totalOpening;
    @Expose
    @SerializedName("TotalFeeAssigned")
    private double totalFeeAssigned;
    @Expose
    @SerializedName("TotalTax")
    private double totalTax;
    @Expose
    @SerializedName("TotalScholarship")
    private double totalScholarship;
    @Expose
    @SerializedName("TotalPaidAmount")
    private double totalPaidAmount;
    @Expose
    @SerializedName("TotalDiscount")
    private double totalDiscount;
    @Expose
    @SerializedName("TotalAdvance")
    private double totalAdvance;
    @Expose
    @SerializedName("TotalDueAmount")
    private double totalDueAmount;
    @Expose
    @SerializedName("Title")
    private String title;
    @Expose
    @SerializedName("GrandTotal")
    private double grandTotal;

    /**
     * @return The totalOpening
     */
    public double getTotalOpening() {
        return totalOpening;
    }

    /**
     * @param totalOpening The TotalOpening
     */
    public void setTotalOpening(int totalOpening) {
        this.totalOpening = totalOpening;
    }

    /**
     * @return The totalFeeAssigned
     */
    public double getTotalFeeAssigned() {
        return totalFeeAssigned;
    }

    /**
     * @param totalFeeAssigned The TotalFeeAssigned
     */
    public void setTotalFeeAssigned(int totalFeeAssigned) {
        this.totalFeeAssigned = totalFeeAssigned;
    }

    /**
     * @return The totalTax
     */
    public double getTotalTax() {
        return totalTax;
    }

    /**
     * @param totalTax The TotalTax
     */
    public void setTotalTax(int totalTax) {
        this.totalTax = totalTax;
    }

    /**
     * @return The totalScholarship
     */
    public double getTotalScholarship() {
        return totalScholarship;
    }

    /**
     * @param totalScholarship The TotalScholarship
     */
    public void setTotalScholarship(int totalScholarship) {
        this.totalScholarship = totalScholarship;
    }

    /**
     * @return The totalPaidAmount
     */
    public double getTotalPaidAmount() {
        return totalPaidAmount;
    }

    /**
     * @param totalPaidAmount The TotalPaidAmount
     */
    public void setTotalPaidAmount(int totalPaidAmount) {
        this.totalPaidAmount = totalPaidAmount;
    }

    /**
     * @return The totalDiscount
     */
    public double getTotalDiscount() {
        return totalDiscount;
    }

    /**
     * @param totalDiscount The TotalDiscount
     */
    public void setTotalDiscount(int totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    /**
     * @return The totalAdvance
     */
    public double getTotalAdvance() {
        return totalAdvance;
    }

    /**
     * @param totalAdvance The TotalAdvance
     */
    public void setTotalAdvance(int totalAdvance) {
        this.totalAdvance = totalAdvance;
    }

    /**
     * @return The totalDueAmount
     */
    public double getTotalDueAmount() {
        return totalDueAmount;
    }

    /**
     * @param totalDueAmount The TotalDueAmount
     */
    public void setTotalDueAmount(int totalDueAmount) {
        this.totalDueAmount = totalDueAmount;
    }

    /**
     * @return The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title The Title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return The grandTotal
     */
    public double getGrandTotal() {
        // Returns the stored value as received. Nothing here sums the other totals into it.
        return grandTotal;
    }

    /**
     * @param grandTotal The GrandTotal
     */
    public void setGrandTotal(int grandTotal) {
        this.grandTotal = grandTotal;
    }

    /**
     * @return The transactions
     */
    public List<Transaction> getTransactions() {
        // Returns the stored list itself, not a copy, so changes made by the caller show up in
        // this object.
        return transactions;
    }

    /**
     * @param transactions The Transactions
     */
    public void setTransactions(List<Transaction> transactions) {
        this.transactions = transactions;
    }

}
