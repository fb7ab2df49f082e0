/*
 * Holds one library book record, decoded by Gson from JSON keys such as BookName and ReturnDate,
 * and passes it between Android components as a Parcelable. The one class carries catalog data
 * (ISBN, genre, rack and compartment location), availability counts, and issue, return and loss
 * dates, so a given response may leave many fields unset. writeToParcel and
 * CREATOR.createFromParcel must walk the twenty fields in the same order. Some getters map null to
 * an empty string and others return the field as stored, so callers must check which kind they
 * use.
 */
package np.com.ezone.eschool.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Library implements Parcelable {

    @SerializedName("BookName")
    @Expose
    private String bookName;

    @SerializedName("ISBNNo")
    @Expose
    private String iSBNNo;

    @SerializedName("Authors")
    @Expose
    private String authors;

    /**
     * Author and Authors are separate JSON keys with separate fields, so a response may fill
     * either, both or neither. Only getAuthors maps null to "". The same split holds for Publisher
     * and Publishers.
     */
    @SerializedName("Author")
    @Expose
    private String author;

    @SerializedName("Publishers")
    @Expose
    private String publishers;

    @SerializedName("Publisher")
    @Expose
    private String publisher;

    @SerializedName("GenreName")
    @Expose
    private String genreName;

    @SerializedName("Edition")
    @Expose
    private String edition;

    @SerializedName("AccessionNo")
    @Expose
    private String accessionNo;

    @SerializedName("BookCategoryName")
    @Expose
    private String bookCategoryName;

    @SerializedName("DateOfIssue")
    @Expose
    private String dateOfIssue;

    @SerializedName("ReturnDate")
    @Expose
    private String returnDate;

    @SerializedName("IssuedBy")
    @Expose
    private String issuedBy;

    @SerializedName("CompartmentName")
    @Expose
    private String compartmentName;

    @SerializedName("RackName")
    @Expose
    private String rackName;

    @SerializedName("GroupName")
    @Expose
    private String groupName;

    /**
     * This is a primitive int, so it stays 0 when the key is missing from the JSON, and 0 cannot
     * be told apart from an absent value. The same applies to totalIssuedOrLost.
     */
    @SerializedName("TotalAvailable")
    @Expose
    private int totalAvailable;

    @SerializedName("TotalIssuedOrLost")
    @Expose
    private int totalIssuedOrLost;

    @SerializedName("ReturnedDate")
    @Expose
    private String returnedDate;

    @SerializedName("LostDate")
    @Expose
    private String lostDate;

    /**
     * No args constructor for use in serialization
     */
    public Library() {
    }

    /**
     * Returns "" for a null field. The getters for ISBN, authors, publishers, genre, edition,
     * accession number, category, issuer, compartment and rack follow the same rule.
     */
    public String getBookName() {
        return bookName == null ? "" : bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getISBNNo() {
        return iSBNNo == null ? "" : iSBNNo;
    }

    public void setISBNNo(String iSBNNo) {
        this.iSBNNo = iSBNNo;
    }

    public String getAuthors() {
        return authors == null ? "" : authors;
    }

    public void setAuthors(String authors) {
        this.authors = authors;
    }

    /**
     * Returns the field unchanged, so the result can be null. The same is true of getPublisher,
     * getGroupName and all four date getters.
     */
    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getPublishers() {
        return publishers == null ? "" : publishers;
    }

    public void setPublishers(String publishers) {
        this.publishers = publishers;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getGenreName() {
        return genreName == null ? "" : genreName;
    }

    public void setGenreName(String genreName) {
        this.genreName = genreName;
    }

    public String getEdition() {
        return edition == null ? "" : edition;
    }

    public void setEdition(String edition) {
        this.edition = edition;
    }

    public String getAccessionNo() {
        return accessionNo == null ? "" : accessionNo;
    }

    public void setAccessionNo(String accessionNo) {
        this.accessionNo = accessionNo;
    }

    public String getBookCategoryName() {
        return bookCategoryName == null ? "" : bookCategoryName;
    }

    public void setBookCategoryName(String bookCategoryName) {
        this.bookCategoryName = bookCategoryName;
    }

    public String getDateOfIssue() {
        return dateOfIssue;
    }

    public void setDateOfIssue(String dateOfIssue) {
        this.dateOfIssue = dateOfIssue;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public String getIssuedBy() {
        return issuedBy == null ? "" : issuedBy;
    }

    public void setIssuedBy(String issuedBy) {
        this.issuedBy = issuedBy;
    }

    public String getCompartmentName() {
        return compartmentName == null ? "" : compartmentName;
    }

    public void setCompartmentName(String compartmentName) {
        this.compartmentName = compartmentName;
    }

    public String getRackName() {
        return rackName == null ? "" : rackName;
    }

    public void setRackName(String rackName) {
        this.rackName = rackName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getTotalAvailable() {
        return totalAvailable;
    }

    public void setTotalAvailable(int totalAvailable) {
        this.totalAvailable = totalAvailable;
    }

    public int getTotalIssuedOrLost() {
        return totalIssuedOrLost;
    }

    public void setTotalIssuedOrLost(int totalIssuedOrLost) {
        this.totalIssuedOrLost = totalIssuedOrLost;
    }

    public String getReturnedDate() {
        return returnedDate;
    }

    public void setReturnedDate(String returnedDate) {
        this.returnedDate = returnedDate;
    }

    public String getLostDate() {
        return lostDate;
    }

    public void setLostDate(String lostDate) {
        this.lostDate = lostDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeValue tags the value with its type and allows null. createFromParcel reads the
        // values back in this exact sequence.
        dest.writeValue(bookName);
        dest.writeValue(iSBNNo);
        dest.writeValue(authors);
        dest.writeValue(author);
        dest.writeValue(publishers);
        dest.writeValue(publisher);
        dest.writeValue(genreName);
        dest.writeValue(edition);
        dest.writeValue(accessionNo);
        dest.writeValue(bookCategoryName);
        dest.writeValue(dateOfIssue);
        dest.writeValue(returnDate);
        dest.writeValue(issuedBy);
        dest.writeValue(compartmentName);
        dest.writeValue(rackName);
        dest.writeValue(groupName);
        // The int fields autobox to Integer, so they are written with the Integer tag that
        // createFromParcel later casts back.
        dest.writeValue(totalAvailable);
        dest.writeValue(totalIssuedOrLost);
        dest.writeValue(returnedDate);
        dest.writeValue(lostDate);
    }

    public static final Creator<Library> CREATOR = new Creator<Library>() {
        @Override
        public Library createFromParcel(Parcel in) {
            // Fields are filled directly in write order. Reading out of order would cast a value
            // to the wrong type and throw ClassCastException, or silently swap two strings.
            Library item = new Library();
            item.bookName = (String) in.readValue(String.class.getClassLoader());
            item.iSBNNo = (String) in.readValue(String.class.getClassLoader());
            item.authors = (String) in.readValue(String.class.getClassLoader());
            item.author = (String) in.readValue(String.class.getClassLoader());
            item.publishers = (String) in.readValue(String.class.getClassLoader());
            item.publisher = (String) in.readValue(String.class.getClassLoader());
            item.genreName = (String) in.readValue(String.class.getClassLoader());
            item.edition = (String) in.readValue(String.class.getClassLoader());
            item.accessionNo = (String) in.readValue(String.class.getClassLoader());
            item.bookCategoryName = (String) in.readValue(String.class.getClassLoader());
            item.dateOfIssue = (String) in.readValue(String.class.getClassLoader());
            item.returnDate = (String) in.readValue(String.class.getClassLoader());
            item.issuedBy = (String) in.readValue(String.class.getClassLoader());
            item.compartmentName = (String) in.readValue(String.class.getClassLoader());
            item.rackName = (String) in.readValue(String.class.getClassLoader());
            item.groupName = (String) in.readValue(String.class.getClassLoader());
            // readValue returns the boxed Integer written earlier, and the cast unboxes it into
            // the int field. int.class.getClassLoader() is null, which is enough here because
            // Integer needs no custom class loader.
            item.totalAvailable = (Integer) in.readValue(int.class.getClassLoader());
            item.totalIssuedOrLost = (Integer) in.readValue(int.class.getClassLoader());
            item.returnedDate = (String) in.readValue(String.class.getClassLoader());
            item.lostDate = (String) in.readValue(String.class.getClassLoader());
            return item;
        }

        @Override
        public Library[] newArray(int size) {
            // Allocates a typed array for the framework, and every element starts as null.
            return (new Library[size]);
        }
    };

}
