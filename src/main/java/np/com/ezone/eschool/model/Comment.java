/*
 * Holds one comment record that Gson maps from JSON through the @SerializedName keys, and makes it
 * Parcelable so it can be passed between Android components. It carries text fields, four int
 * identifiers and one flag, isEdit, which has no JSON key. writeToParcel and
 * CREATOR.createFromParcel move all twelve fields in one fixed order and must be changed together.
 * The getters return stored values unchanged, so any string getter may return null.
 */
package np.com.ezone.eschool.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Comment implements Parcelable {

    @Expose
    @SerializedName("CommentTypeName")
    private String commentTypeName;
    @Expose
    @SerializedName("Comment")
    private String comment;
    @Expose
    @SerializedName("CommentProgramSemesterCode")
    private String commentProgramSemesterCode;
    @Expose
    @SerializedName("CommentedBy")
    private String commentedBy;
    @Expose
    @SerializedName("CommentDateAD")
    private String commentDateAD;
    @Expose
    @SerializedName("CommentID")
    private int commentID;
    @Expose
    @SerializedName("ProgramSemesterID")
    private int programSemesterID;
    @Expose
    @SerializedName("StudentID")
    private int studentID;
    @Expose
    @SerializedName("CommentTypeID")
    private int commentTypeID;
    @Expose
    @SerializedName("StudentName")
    private String studentName;
    @Expose
    @SerializedName("ProgramSemesterCode")
    private String programSemesterCode;
    private boolean isEdit;

    /**
     * Parcel looks this object up by the name CREATOR to rebuild a Comment, so the field's name
     * and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<Comment> CREATOR = new Creator<Comment>() {

        @SuppressWarnings({
                "unchecked"
        })
        public Comment createFromParcel(Parcel in) {
            Comment instance = new Comment();
            // Values are read back in the exact order writeToParcel wrote them: five strings, four
            // ints, two strings, then the flag. Inserting a field in one method but not at the
            // same slot in the other shifts every later value.
            instance.commentTypeName = ((String) in.readValue((String.class.getClassLoader())));
            instance.comment = ((String) in.readValue((String.class.getClassLoader())));
            instance.commentProgramSemesterCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.commentedBy = ((String) in.readValue((String.class.getClassLoader())));
            instance.commentDateAD = ((String) in.readValue((String.class.getClassLoader())));
            // writeValue boxed each int as an Integer, and this cast unboxes the Integer that
            // readValue returns.
            instance.commentID = ((int) in.readValue((int.class.getClassLoader())));
            instance.programSemesterID = ((int) in.readValue((int.class.getClassLoader())));
            instance.studentID = ((int) in.readValue((int.class.getClassLoader())));
            instance.commentTypeID = ((int) in.readValue((int.class.getClassLoader())));
            instance.studentName = ((String) in.readValue((String.class.getClassLoader())));
            instance.programSemesterCode = ((String) in.readValue((String.class.getClassLoader())));
            // isEdit was boxed to a Boolean when written and is unboxed on assignment here. It was
            // written last, so it must stay the last value read.
            instance.isEdit = ((Boolean) in.readValue((boolean.class.getClassLoader())));
            return instance;
        }

        // Gives Parcel a typed array of the requested size when it reads an array of Comment
        // values.
        public Comment[] newArray(int size) {
            return (new Comment[size]);
        }

    };

    /**
     * @return The commentTypeName shows what type of comment it is
     */
    public String getCommentTypeName() {
        // Returns the stored value as is, so it is null when the JSON had no CommentTypeName, and
        // callers must check before using it.
        return commentTypeName;
    }

    /**
     * @param commentTypeName The CommentTypeName
     */
    public void setCommentTypeName(String commentTypeName) {
        this.commentTypeName = commentTypeName;
    }

    /**
     * @return The comment
     */
    public String getComment() {
        return comment;
    }

    /**
     * @param comment The Comment
     */
    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * @return The commentProgramSemesterCode
     */
    public String getCommentProgramSemesterCode() {
        return commentProgramSemesterCode;
    }

    /**
     * @param commentProgramSemesterCode The CommentProgramSemesterCode
     */
    public void setCommentProgramSemesterCode(String commentProgramSemesterCode) {
        this.commentProgramSemesterCode = commentProgramSemesterCode;
    }

    /**
     * @return The commentedBy
     */
    public String getCommentedBy() {
        return commentedBy;
    }

    /**
     * @param commentedBy The CommentedBy
     */
    public void setCommentedBy(String commentedBy) {
        this.commentedBy = commentedBy;
    }

    /**
     * @return The commentDateAD shows the date of comment
     */
    public String getCommentDateAD() {
        return commentDateAD;
    }

    /**
     * @param commentDateAD The CommentDateAD
     */
    public void setCommentDateAD(String commentDateAD) {
        this.commentDateAD = commentDateAD;
    }

    /**
     * @return The commentID of the comment
     */
    public int getCommentID() {
        // A primitive int, so a missing CommentID key leaves it at 0, and 0 cannot be told apart
        // from an absent value.
        return commentID;
    }

    /**
     * @param commentID The CommentID
     */
    public void setCommentID(int commentID) {
        this.commentID = commentID;
    }

    /**
     * @return The programSemesterID
     */
    public int getProgramSemesterID() {
        return programSemesterID;
    }

    /**
     * @param programSemesterID The ProgramSemesterID
     */
    public void setProgramSemesterID(int programSemesterID) {
        this.programSemesterID = programSemesterID;
    }

    /**
     * @return The studentID
     */
    public int getStudentID() {
        return studentID;
    }

    /**
     * @param studentID The StudentID
     */
    public void setStudentID(int studentID) {
        this.studentID = studentID;
    }

    /**
     * @return The commentTypeID
     */
    public int getCommentTypeID() {
        return commentTypeID;
    }

    /**
     * @param commentTypeID The CommentTypeID
     */
    public void setCommentTypeID(int commentTypeID) {
        this.commentTypeID = commentTypeID;
    }

    /**
     * @return The studentName
     */
    public String getStudentName() {
        return studentName;
    }

    /**
     * @param studentName The StudentName
     */
    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    /**
     * @return The programSemesterCode
     */
    public String getProgramSemesterCode() {
        return programSemesterCode;
    }

    /**
     * @param programSemesterCode The ProgramSemesterCode
     */
    public void setProgramSemesterCode(String programSemesterCode) {
        this.programSemesterCode = programSemesterCode;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field with a type tag, boxing the ints and the boolean first. The order here
     * defines the order createFromParcel must read in, and null strings come back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(commentTypeName);
        dest.writeValue(comment);
        dest.writeValue(commentProgramSemesterCode);
        dest.writeValue(commentedBy);
        dest.writeValue(commentDateAD);
        dest.writeValue(commentID);
        dest.writeValue(programSemesterID);
        dest.writeValue(studentID);
        dest.writeValue(commentTypeID);
        dest.writeValue(studentName);
        dest.writeValue(programSemesterCode);
        dest.writeValue(isEdit);
    }

}
