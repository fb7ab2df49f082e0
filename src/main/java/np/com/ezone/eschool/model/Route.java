/*
 * Maps one JSON route entry, an integer RouteID and a RouteName, read through getters only. A
 * missing RouteID reads as 0.
 */
package np.com.ezone.eschool.model;

import com.google.gson.annotations.SerializedName;

public class Route {

    @SerializedName("RouteID")
    private int routeID;
    @SerializedName("RouteName")
    private String routeName;

    public int getRouteID() {
        return routeID;
    }

    public String getRouteName() {
        return routeName;
    }
}
