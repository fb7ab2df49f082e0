/*
 * Maps one vehicle from JSON, with an integer VehicleID, its VehicleNumber text and the driver
 * name, read through getters only. A missing VehicleID reads as 0.
 */
package np.com.ezone.eschool.model;

import com.google.gson.annotations.SerializedName;

public class Vehicle {

    @SerializedName("VehicleID")
    private int vehicleID;
    @SerializedName("VehicleNumber")
    private String vehicleNumber;
    @SerializedName("DriverName")
    private String driverName;

    public int getVehicleID() {
        return vehicleID;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getDriverName() {
        return driverName;
    }
}
