package np.com.ezone.eschool.syllabus;

import android.text.TextUtils;

import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.generic.BaseListActivity;
import np.com.ezone.eschool.generic.FileDownloader;
import np.com.ezone.eschool.generic.ListInteractor;
import np.com.ezone.eschool.model.Syllabus;
import np.com.ezone.eschool.service.ApiServiceInterface;
import np.com.ezone.eschool.service.EndPoint;
import np.com.ezone.eschool.utility.Utility;

import retrofit2.Call;

public class SyllabusActivity extends BaseListActivity<Syllabus> {

    @Override
    public ListInteractor.ListCall<Syllabus> getListCall() {
        return new ListInteractor.ListCall<Syllabus>() {
            @Override
            public Call<List<Syllabus>> create(ApiServiceInterface service) {
                return service.getSyllabus(EndPoint.SYLLABUS.getURL());
            }
        };
    }

    @Override
    public void bind(Syllabus item, ItemViewHolder holder) {
        holder.itemTitleTv.setText(item.getSubjectName());
        holder.itemSubTitleLeftTv.setText(item.getSubjectCode());
        holder.itemInfoLeftTv.setText(item.getUploadedBy());
        holder.itemInfoRightTv.setText(Utility.convertDate(item.getUploadedDateAD()));
    }

    @Override
    public void onItemClicked(Syllabus item) {
        if (!TextUtils.isEmpty(item.getFileName()))
            FileDownloader.download(this, EndPoint.SYLLABUS.getDownloadFileUrl(item.getFileName()), item.getFileName(),
                    getString(R.string.syllabus) + " / " + item.getSubjectName());
    }

    @Override
    public int getToolbarTitle() {
        return R.string.syllabus;
    }
}
