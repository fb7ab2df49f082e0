/*
 * Holds one notice as Gson decodes it from JSON (title, story, category, attached file name and
 * date) and carries it between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel handle the five fields in the same fixed order. Every getter returns
 * the stored value, null included.
 */
package np.com.ezone.eschool.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notice implements Parcelable {

    @SerializedName("NoticeTitle")
    @Expose
    private String noticeTitle;

    @SerializedName("NoticeStory")
    @Expose
    private String noticeStory;

    @SerializedName("NoticeCategoryName")
    @Expose
    private String noticeCategoryName;

    /**
     * The JSON key is NoticeFileName, while the field and its accessors use
     * noticeReferenceFileName. Renaming the field leaves decoding intact, but changing the key
     * string stops the value from being filled.
     */
    @SerializedName("NoticeFileName")
    @Expose
    private String noticeReferenceFileName;

    @SerializedName("NoticeDate")
    @Expose
    private String noticeDate;

    /**
     * No args constructor for use in serialization
     */
    public Notice() {
    }

    public String getNoticeDate() {
        return noticeDate;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public String getNoticeStory() {
        return noticeStory;
    }

    public void setNoticeStory(String noticeStory) {
        this.noticeStory = noticeStory;
    }

    public String getNoticeCategoryName() {
        return noticeCategoryName;
    }

    public void setNoticeCategoryName(String noticeCategoryName) {
        this.noticeCategoryName = noticeCategoryName;
    }

    public String getNoticeReferenceFileName() {
        return noticeReferenceFileName;
    }

    public void setNoticeReferenceFileName(String noticeReferenceFileName) {
        this.noticeReferenceFileName = noticeReferenceFileName;
    }

    public void setNoticeDate(String noticeDate) {
        this.noticeDate = noticeDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // createFromParcel reads the fields in the order they are written here, title through
        // date. A new field must be appended at the same position in both methods.
        dest.writeValue(noticeTitle);
        dest.writeValue(noticeStory);
        dest.writeValue(noticeCategoryName);
        dest.writeValue(noticeReferenceFileName);
        dest.writeValue(noticeDate);
    }

    public static final Creator<Notice> CREATOR = new Creator<Notice>() {
        @Override
        public Notice createFromParcel(Parcel in) {
            // Builds the object through the no-arg constructor and assigns fields directly. Null
            // values written by writeValue come back as null.
            Notice item = new Notice();
            item.noticeTitle = (String) in.readValue(String.class.getClassLoader());
            item.noticeStory = (String) in.readValue(String.class.getClassLoader());
            item.noticeCategoryName = (String) in.readValue(String.class.getClassLoader());
            item.noticeReferenceFileName = (String) in.readValue(String.class.getClassLoader());
            item.noticeDate = (String) in.readValue(String.class.getClassLoader());
            return item;
        }

        @Override
        public Notice[] newArray(int size) {
            return (new Notice[size]);
        }
    };

}
