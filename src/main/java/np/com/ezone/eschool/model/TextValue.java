/*
 * Pairs display Text with an integer Value from JSON. Because value is an int, Gson fails on a
 * non-numeric Value, and a missing Value reads as 0.
 */
package np.com.ezone.eschool.model;

import com.google.gson.annotations.SerializedName;

public class TextValue {

    @SerializedName("Text")
    private String text;
    @SerializedName("Value")
    private int value;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
