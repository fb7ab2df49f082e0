/*
 * Wraps the list of Summary rows under the JSON key Summary. The list is null when that key is
 * absent.
 */
package np.com.ezone.eschool.model;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class SummaryResponse {

    @SerializedName("Summary")
    private List<Summary> summary;

    public List<Summary> getSummary() {
        return summary;
    }
}
