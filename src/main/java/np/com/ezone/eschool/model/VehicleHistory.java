/*
 * Maps one recorded GPS point. GpsDateTime is kept as the raw string from JSON, and latitude,
 * longitude and speed are doubles.
 */
package np.com.ezone.eschool.model;

import com.google.gson.annotations.SerializedName;

public class VehicleHistory {

    @SerializedName("GpsDateTime")
    private String gpsDateTime;
    /**
     * Doubles default to 0.0 when absent, so a point missing both coordinates reads as 0, 0 rather
     * than null.
     */
    @SerializedName("Latitude")
    private double latitude;
    @SerializedName("Longitude")
    private double longitude;
    @SerializedName("Speed")
    private double speed;

    public String getGpsDateTime() {
        return gpsDateTime;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getSpeed() {
        return speed;
    }
}
