/*
 * Lists the student's awards from the awards endpoint, showing per row the award name, its type
 * and remarks, the program, semester and class it was won in, and the converted offer date.
 */
package np.com.ezone.eschool.award;

import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.generic.BaseListActivity;
import np.com.ezone.eschool.generic.ListInteractor;
import np.com.ezone.eschool.model.Award;
import np.com.ezone.eschool.service.ApiServiceInterface;
import np.com.ezone.eschool.service.EndPoint;
import np.com.ezone.eschool.utility.Utility;

import retrofit2.Call;

public class AwardActivity extends BaseListActivity<Award> {

    @Override
    public ListInteractor.ListCall<Award> getListCall() {
        return new ListInteractor.ListCall<Award>() {
            @Override
            public Call<List<Award>> create(ApiServiceInterface service) {
                return service.getAward(EndPoint.AWARDS.getURL());
            }
        };
    }

    @Override
    public void bind(Award item, ItemViewHolder holder) {
        holder.itemTitleTv.setText(item.getAwardName());
        // Type and remarks share one text view on two lines; a null remarks value is printed as
        // "null" by string concatenation.
        holder.itemSubTitleLeftTv.setText(item.getAwardTypeName() + "\n" + item.getRemarks());
        holder.itemInfoLeftTv.setText(item.getProgramName() + " " + item.getSemester() + ", " + item.getAwardAchivedClass());
        // The raw AD date from the server is reformatted by the shared date utility before
        // display.
        holder.itemInfoRightTv.setText(Utility.convertDate(item.getAwardOfferedDateAD()));
    }

    @Override
    public int getToolbarTitle() {
        return R.string.award;
    }
}
