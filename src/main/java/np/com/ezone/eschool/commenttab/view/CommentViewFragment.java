/*
 * Shows a refreshable list of comments and sends each tap to an edit screen or a detail screen.
 * onCreateView finds the views and builds the adapter from the current account's group type. It
 * then creates the presenter with this fragment as its view and uses the fragment arguments to
 * pick which presenter query to run. The presenter answers through the CommentView callbacks,
 * which either refill the adapter or show the shared error layout, and every result callback stops
 * the pull-to-refresh spinner. The two id fields drive both the first load and every later
 * refresh.
 */
package np.com.ezone.eschool.commenttab.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.commenttab.CommentAdapter;
import np.com.ezone.eschool.commenttab.CommentAddActivity;
import np.com.ezone.eschool.commenttab.CommentDetailActivity;
import np.com.ezone.eschool.commenttab.CommentPresenter;
import np.com.ezone.eschool.commenttab.CommentPresenterImpl;
import np.com.ezone.eschool.commenttab.CommentView;
import np.com.ezone.eschool.listeners.OnParcelableItemClickListener;
import np.com.ezone.eschool.model.Comment;
import np.com.ezone.eschool.utility.EschoolSharedPreferenceManager;
import np.com.ezone.eschool.utility.LogManager;

public class CommentViewFragment extends Fragment implements OnParcelableItemClickListener, CommentView {

    private RecyclerView generalRv;
    private CommentAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private CommentPresenter presenter;
    private AppCompatTextView errorViewNoItemTitleTv;
    private AppCompatImageView errorViewNoItemIv;
    private View errorLayout;
    private ProgressBar mProgressBar;
    private EschoolSharedPreferenceManager sharedPreferenceManager;
    /**
     * -1 means "not supplied". The filtered query runs only when both ids differ from -1;
     * otherwise the unfiltered getComments() is used.
     */
    int programSemesterId = -1;
    int studentId = -1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recyclerview, container, false);
        sharedPreferenceManager = new EschoolSharedPreferenceManager();
        generalRv = view.findViewById(R.id.generalRv);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        errorViewNoItemTitleTv = view.findViewById(R.id.errorViewNoItemTitleTv);
        errorViewNoItemIv = view.findViewById(R.id.errorViewNoItemIv);
        mProgressBar = view.findViewById(R.id.progressBar);
        errorLayout = view.findViewById(R.id.errorLayout);
        generalRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The current access token is dereferenced without a check, so one must already be stored
        // before this fragment is created.
        String groupType = sharedPreferenceManager.getCurrentAccessToken().getGroupType();
        adapter = new CommentAdapter(getActivity(), groupType);
        generalRv.setAdapter(adapter);

        adapter.setOnParcelableItemClickListener(this);

        presenter = new CommentPresenterImpl(this);
        Bundle bundle = getArguments();
        // Bundle.getInt returns 0 for a missing key. Arguments without these keys therefore give
        // ids of 0, not -1, and still lead to the filtered query.
        if(bundle != null) {
            programSemesterId = bundle.getInt("PROGRAM_SEMESTER");
            studentId = bundle.getInt("STUDENT_ID");
        }
        LogManager.info("CommentViewFragment", programSemesterId + " " + studentId);
        // For example, arguments PROGRAM_SEMESTER=5 and STUDENT_ID=12 call getComments(5, 12).
        // With no arguments both ids stay -1, so getComments() runs.
        if(programSemesterId != -1 && studentId != -1)
            makeServiceCalls(programSemesterId, studentId);
        else
            makeServiceCalls();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing first empties the list at once while the reload runs. setCommentSuccess
                // clears again before adding, so rows are never doubled.
                adapter.clear();
                if(programSemesterId != -1 && studentId != -1)
                    makeServiceCalls(programSemesterId, studentId);
                else
                    makeServiceCalls();
            }
        });
        return view;
    }

    public void makeServiceCalls() {
        presenter.getComments();
    }

    /**
     * Overload used when both ids are known; it only logs and forwards them to the presenter.
     */
    public void makeServiceCalls(int programSemesterId, int studentId) {
        LogManager.info("CommentViewActivity makeServiceCalls", programSemesterId + " " + studentId);
        presenter.getComments(programSemesterId, studentId);
    }

    @Override
    public void setCommentSuccess(List<Comment> comments) {
        // Stops the spinner and then replaces the whole list with the new result.
        refreshComplete();
        adapter.clear();
        adapter.addData(comments);
    }

    @Override
    public void setCommentFailure(CharSequence logTag, CharSequence message) {
        // The logTag argument is not used, so this shows the same error image and text as
        // showError. The layout stays visible until hideError is called.
        errorViewNoItemTitleTv.setText(message);
        errorViewNoItemIv.setImageResource(R.drawable.ic_drawable_error);
        errorLayout.setVisibility(View.VISIBLE);
        refreshComplete();
    }

    @Override
    public void showError(CharSequence message) {
        errorViewNoItemTitleTv.setText(message);
        errorViewNoItemIv.setImageResource(R.drawable.ic_drawable_error);
        errorLayout.setVisibility(View.VISIBLE);
        refreshComplete();
    }

    @Override
    public void showNoItemFound(CharSequence message) {
        errorViewNoItemTitleTv.setText(message);
        errorViewNoItemIv.setImageResource(R.drawable.ic_drawable_no_item_found);
        errorLayout.setVisibility(View.VISIBLE);
        refreshComplete();
    }

    @Override
    public void hideError() {
        errorLayout.setVisibility(View.GONE);
    }

    /**
     * The message argument is not used; only the progress bar's visibility changes.
     */
    @Override
    public void showProgressBar(int message) {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Turns refreshing off only if it is on. A first load that was not started by a swipe
     * therefore leaves the layout untouched.
     */
    private void refreshComplete() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }


    @Override
    public void onItemClickListener(Object object) {
        // The cast assumes the adapter passes only Comment objects; any other type throws
        // ClassCastException.
        Comment comment = (Comment) object;
        // isEdit alone picks the screen. Both branches pass the same comment under the extra key
        // "COMMENT".
        if(comment.isEdit()) {
            Intent intent = new Intent(getContext(), CommentAddActivity.class);
            intent.putExtra("COMMENT", comment);
            startActivity(intent);
        }
        else {
            Intent intent = new Intent(getContext(), CommentDetailActivity.class);
            intent.putExtra("COMMENT", comment);
            startActivity(intent);
        }
    }
}
