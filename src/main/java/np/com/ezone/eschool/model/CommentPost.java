package np.com.ezone.eschool.model;

/**
 * Plain payload with no Gson annotations. Under Gson's default naming, the field names themselves,
 * capitalized as written, become the JSON keys. Renaming a field therefore changes the wire
 * format.
 */
public class CommentPost {


    /**
     * Ids that are never set stay 0 and are serialized as 0, not left out.
     */
    private int CommentID;
    private int ProgramSemesterID;
    private int StudentID;
    private int CommentTypeID;
    private String Comment;
    private String CommentDateAD;


    /**
     * @return The commentID of the comment
     */
    public int getCommentID() {
        return CommentID;
    }

    /**
     * @param commentID The CommentID
     */
    public void setCommentID(int commentID) {
        CommentID = commentID;
    }

    /**
     * @return The programSemesterID
     */
    public int getProgramSemesterID() {
        return ProgramSemesterID;
    }

    /**
     * @param programSemesterID The ProgramSemesterID
     */
    public void setProgramSemesterID(int programSemesterID) {
        ProgramSemesterID = programSemesterID;
    }

    /**
     * @return The studentID
     */
    public int getStudentID() {
        return StudentID;
    }

    /**
     * @param studentID The StudentID
     */
    public void setStudentID(int studentID) {
        StudentID = studentID;
    }

    /**
     * @return The commentTypeID
     */
    public int getCommentTypeID() {
        return CommentTypeID;
    }

    /**
     * @param commentTypeID The CommentTypeID
     */
    public void setCommentTypeID(int commentTypeID) {
        CommentTypeID = commentTypeID;
    }

    /**
     * @return The comment
     */
    public String getComment() {
        return Comment;
    }

    /**
     * @param comment The Comment
     */
    public void setComment(String comment) {
        Comment = comment;
    }

    /**
     * @return The commentDateAD shows the date of comment
     */
    public String getCommentDateAD() {
        return CommentDateAD;
    }

    /**
     * @param commentDateAD The CommentDateAD
     */
    public void setCommentDateAD(String commentDateAD) {
        CommentDateAD = commentDateAD;
    }

    /**
     * Lists every field, including the comment text, in one line.
     */
    @Override
    public String toString() {
        return "CommentPost{" +
                "CommentID=" + CommentID +
                ", ProgramSemesterID=" + ProgramSemesterID +
                ", StudentID=" + StudentID +
                ", CommentTypeID=" + CommentTypeID +
                ", Comment='" + Comment + '\'' +
                ", CommentDateAD='" + CommentDateAD + '\'' +
                '}';
    }
}
