/*
 * Lists question bank entries through BaseListActivity hooks. getListCall builds the call to the
 * QUESTIONS endpoint, bind fills a row, and a tap downloads the entry's file when the entry names
 * one.
 */
package np.com.ezone.eschool.questionbank;

import android.text.TextUtils;

import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.generic.BaseListActivity;
import np.com.ezone.eschool.generic.FileDownloader;
import np.com.ezone.eschool.generic.ListInteractor;
import np.com.ezone.eschool.model.QuestionBank;
import np.com.ezone.eschool.service.ApiServiceInterface;
import np.com.ezone.eschool.service.EndPoint;
import np.com.ezone.eschool.utility.Utility;

import retrofit2.Call;

public class QuestionActivity extends BaseListActivity<QuestionBank> {

    @Override
    public ListInteractor.ListCall<QuestionBank> getListCall() {
        return new ListInteractor.ListCall<QuestionBank>() {
            @Override
            public Call<List<QuestionBank>> create(ApiServiceInterface service) {
                return service.getQuestionBank(EndPoint.QUESTIONS.getURL());
            }
        };
    }

    @Override
    public void bind(QuestionBank item, ItemViewHolder holder) {
        holder.itemTitleTv.setText(item.getSubjectName());
        // Joins the exam name, a space, the year, a slash and the session. String concatenation
        // prints null for any missing part.
        holder.itemSubTitleLeftTv.setText(item.getExamName() + " " + item.getExamYear() + "/" + item.getExamSession());
        holder.itemInfoLeftTv.setText(item.getUploadedBy());
        // Passes the upload date through Utility.convertDate before showing it.
        holder.itemInfoRightTv.setText(Utility.convertDate(item.getUploadedDateAD()));
    }

    @Override
    public void onItemClicked(QuestionBank item) {
        // A tap on an entry with a null or empty file name does nothing. Otherwise the download is
        // labelled with the question bank string, then " / ", then the subject name.
        if (!TextUtils.isEmpty(item.getFileName()))
            FileDownloader.download(this, EndPoint.QUESTIONS.getDownloadFileUrl(item.getFileName()), item.getFileName(),
                    getString(R.string.question_bank) + " / " + item.getSubjectName());
    }

    @Override
    public int getToolbarTitle() {
        return R.string.question_bank;
    }
}
