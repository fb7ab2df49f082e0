/*
 * Shows one comment, passed in as the launching intent's "COMMENT" parcelable extra, on the shared
 * detail layout. init hides the description card and fills the title with the comment text
 * rendered as HTML. It fills the subtitle with the author and the converted date.
 * setItemsToBottomContent then adds comment-type and program-semester rows. Both methods read the
 * comment field that init sets, so init must run first.
 */
package np.com.ezone.eschool.comment;

import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.generic.BaseDetailActivity;
import np.com.ezone.eschool.generic.BottomContent;
import np.com.ezone.eschool.model.Comment;
import np.com.ezone.eschool.utility.Utility;

public class CommentDetailActivity extends BaseDetailActivity
{
    Comment comment;

    @Override
    public void init()
    {
        Intent i = getIntent();
        if (i != null)
        {
            comment = i.getParcelableExtra("COMMENT");
            if (comment != null)
            {
                itemDescriptionViewCv.setVisibility(View.GONE);
                // API 24 and later use the fromHtml overload that takes a mode flag; older
                // versions only have the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                {
                    // Escaped angle brackets are turned back into real ones before parsing, so
                    // stored markup renders as formatting. For example, "&lt;b&gt;Hi&lt;/b&gt;"
                    // becomes "<b>Hi</b>" and shows a bold Hi. "&nbsp;" becomes a plain space.
                    itemTitleTv.setText(Html.fromHtml(comment.getComment().replace("&lt;", "<").replace("&gt;",
                            ">").replace("&nbsp;", " "), Html.FROM_HTML_MODE_COMPACT));
                }
                else
                {
                    itemTitleTv.setText(Html.fromHtml(comment.getComment().replace("&lt;", "<").replace("&gt;",
                            ">").replace("&nbsp;", " ")));
                }
                itemSubTitleLeftTv.setText(getString(R.string.by) + " " + comment.getCommentedBy());
                itemSubTitleRightTv.setText(Utility.convertDate(comment.getCommentDateAD()));
            }
        }
    }

    @Override
    public List<BottomContent> setItemsToBottomContent()
    {
        List<BottomContent> bottomContentList = new ArrayList<>();
        BottomContent commentType = new BottomContent(getString(R.string.comment_type),
                comment.getCommentTypeName());
        BottomContent programSemesterCode = new BottomContent(getString(R.string.program_semester),
                comment.getProgramSemesterCode());
        bottomContentList.add(commentType);
        bottomContentList.add(programSemesterCode);
        return bottomContentList;
    }

    @Override
    public int getToolbarTitle()
    {
        return R.string.comments;
    }
}
