/*
 * Holds a payment confirmation record: a description, a fee-assignment id, fine, paid, discount
 * and due amounts, a date-time string, a module name and an invoice number.
 */
package np.com.ezone.eschool.model;

public class eSewaConfirmResponse {

    private String Description;
    /**
     * Typed as double, so an id such as 42 reads back as 42.0, and callers that need a
     * whole-number id must convert it.
     */
    private double FeeAssignID;
    private double Fine;
    private double PaidAmount;
    private double Discount;
    private double DueAmount;
    private String DateTime;
    private String Module;
    private String InvoiceNo;

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public double getFeeAssignID() {
        return FeeAssignID;
    }

    public void setFeeAssignID(double feeAssignID) {
        FeeAssignID = feeAssignID;
    }

    public double getFine() {
        return Fine;
    }

    public void setFine(double fine) {
        Fine = fine;
    }

    public double getPaidAmount() {
        return PaidAmount;
    }

    public void setPaidAmount(double paidAmount) {
        PaidAmount = paidAmount;
    }

    public double getDiscount() {
        return Discount;
    }

    public void setDiscount(double discount) {
        Discount = discount;
    }

    public double getDueAmount() {
        return DueAmount;
    }

    public void setDueAmount(double dueAmount) {
        DueAmount = dueAmount;
    }

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }

    public String getModule() {
        return Module;
    }

    public void setModule(String module) {
        Module = module;
    }

    public String getInvoiceNo() {
        return InvoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        InvoiceNo = invoiceNo;
    }
}
