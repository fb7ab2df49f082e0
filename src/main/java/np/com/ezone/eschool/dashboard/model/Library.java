/*
 * One book entry: name, author and due date, all strings with getters only.
 */
package np.com.ezone.eschool.dashboard.model;

public class Library {

    private String bookName;
    private String bookAuthor;
    private String dueDate;

    public String getBookName() {
        return bookName;
    }

    public String getBookAuthor() {
        return bookAuthor;
    }

    public String getDueDate() {
        return dueDate;
    }
}
