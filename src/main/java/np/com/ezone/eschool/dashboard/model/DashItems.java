/*
 * Holds the dashboard card list; MainActivity passes getDashItem() to its adapter on success.
 */
package np.com.ezone.eschool.dashboard.model;

import java.util.List;

public class DashItems {

    private List<DashItem> dashItem;

    public List<DashItem> getDashItem() {
        return dashItem;
    }

    public void setDashItem(List<DashItem> dashItem) {
        this.dashItem = dashItem;
    }
}
