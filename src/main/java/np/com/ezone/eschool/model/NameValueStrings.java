/*
 * Holds one Name and Value pair of strings from JSON. It differs from KeyValueString only in
 * binding its first field to the key Name instead of Key.
 */
package np.com.ezone.eschool.model;

import com.google.gson.annotations.SerializedName;

public class NameValueStrings {

    @SerializedName("Name")
    private String name;
    @SerializedName("Value")
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
