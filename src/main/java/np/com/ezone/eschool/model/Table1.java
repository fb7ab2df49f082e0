/*
 * Holds one row that pairs an employee name with a pedagogy name and a total lecture count, each
 * mapped from a JSON key by Gson.
 */
package np.com.ezone.eschool.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Table1 {

    @Expose
    @SerializedName("EmpName")
    private String empName;
    /**
     * Integer, so a missing or null TotalLecture value stays null and must be checked before
     * unboxing.
     */
    @Expose
    @SerializedName("TotalLecture")
    private Integer totalLecture;
    @Expose
    @SerializedName("PedagogyName")
    private String pedagogyName;

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getPedagogyName() {
        return pedagogyName;
    }

    public void setPedagogyName(String pedagogyName) {
        this.pedagogyName = pedagogyName;
    }

    public Integer getTotalLecture() {
        return totalLecture;
    }

    public void setTotalLecture(Integer totalLecture) {
        this.totalLecture = totalLecture;
    }

}
