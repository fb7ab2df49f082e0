package np.com.ezone.eschool.generic;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

import np.com.ezone.eschool.R;

// a list screen in the pattern of the library's lists: swipe refresh, progress, "no items found" and the error view
public abstract class BaseListActivity<T> extends BaseActivity implements ListView<T> {

    private ListPresenter<T> presenter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private AppCompatTextView errorViewNoItemTitleTv;
    private AppCompatImageView errorViewNoItemIv;
    private android.view.View errorLayout;
    private ProgressBar mProgressBar;
    private ItemAdapter adapter;

    // the call whose list is shown; a screen with a presenter of its own gives none and overrides load()
    public ListInteractor.ListCall<T> getListCall() {
        return null;
    }

    // the call whose groups are shown, their names as rows of their own
    public ListInteractor.GroupCall<?> getGroupCall() {
        return null;
    }

    public abstract void bind(T item, ItemViewHolder holder);

    public void onItemClicked(T item) {
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView generalRv = (RecyclerView) findViewById(R.id.generalRv);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        errorViewNoItemTitleTv = (AppCompatTextView) findViewById(R.id.errorViewNoItemTitleTv);
        errorViewNoItemIv = (AppCompatImageView) findViewById(R.id.errorViewNoItemIv);
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        errorLayout = findViewById(R.id.errorLayout);
        generalRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ItemAdapter();
        generalRv.setAdapter(adapter);
        presenter = new ListPresenterImpl<>(this);
        load();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                load();
            }
        });
    }

    public void load() {
        if (getGroupCall() != null)
            presenter.getGroups(getGroupCall());
        else
            presenter.getList(getListCall());
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void setListSuccess(List<T> items) {
        refreshComplete();
        adapter.items = items;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(CharSequence message) {
        showErrorLayout(message, R.drawable.ic_drawable_error);
    }

    @Override
    public void showNoItemFound(CharSequence message) {
        showErrorLayout(message, R.drawable.ic_drawable_no_item_found);
    }

    private void showErrorLayout(CharSequence message, int image) {
        refreshComplete();
        adapter.items = new ArrayList<>();
        adapter.notifyDataSetChanged();
        errorViewNoItemTitleTv.setText(message);
        errorViewNoItemIv.setImageResource(image);
        errorLayout.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void hideError() {
        errorLayout.setVisibility(android.view.View.GONE);
    }

    @Override
    public void showProgressBar(int message) {
        mProgressBar.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        mProgressBar.setVisibility(android.view.View.GONE);
    }

    private void refreshComplete() {
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView itemTitleTv, itemSubTitleLeftTv, itemInfoLeftTv, itemInfoRightTv;

        ItemViewHolder(android.view.View itemView) {
            super(itemView);
            itemTitleTv = (AppCompatTextView) itemView.findViewById(R.id.itemTitleTv);
            itemSubTitleLeftTv = (AppCompatTextView) itemView.findViewById(R.id.itemSubTitleLeftTv);
            itemInfoLeftTv = (AppCompatTextView) itemView.findViewById(R.id.itemInfoLeftTv);
            itemInfoRightTv = (AppCompatTextView) itemView.findViewById(R.id.itemInfoRightTv);
        }
    }

    private class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        private List<T> items = new ArrayList<>();

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(BaseListActivity.this).inflate(R.layout.adapter_item_generic, parent, false));
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            final T item = items.get(position);
            if (item instanceof String) {
                // a group's name, on a row of its own above its items
                holder.itemTitleTv.setText((String) item);
                holder.itemSubTitleLeftTv.setText("");
                holder.itemInfoLeftTv.setText("");
                holder.itemInfoRightTv.setText("");
            } else {
                bind(item, holder);
            }
            holder.itemView.findViewById(R.id.itemCardView).setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    if (!(item instanceof String))
                        onItemClicked(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
