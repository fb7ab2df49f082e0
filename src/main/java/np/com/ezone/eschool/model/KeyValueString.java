/*
 * Carries one Key and Value string pair from JSON. ProfileAdapter shows each pair as one row, with
 * the key in one text view and the value in the other.
 */
package np.com.ezone.eschool.model;

import com.google.gson.annotations.SerializedName;

public class KeyValueString {

    @SerializedName("Key")
    private String key;
    @SerializedName("Value")
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
