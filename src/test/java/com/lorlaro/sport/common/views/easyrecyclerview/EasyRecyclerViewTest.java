/*
 * Checks how EasyRecyclerView switches between its progress, empty, list and error views as a
 * RecyclerArrayAdapter's data changes, and how the adapter's load-more footer asks for pages.
 * setUp builds a new view with a linear layout manager and an adapter whose rows are single
 * TextViews; loads counts load-more and refresh callbacks. The load-more tests call layout()
 * before checking loads, since a request is only expected once the list has been laid out.
 */
package com.lorlaro.sport.common.views.easyrecyclerview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EasyRecyclerViewTest {

    /**
     * Inflates the platform simple_list_item_1, whose root is a TextView, which is why itemView
     * can be cast in setData.
     */
    static class TextHolder extends BaseViewHolder<String> {
        TextHolder(ViewGroup parent) {
            super(parent, android.R.layout.simple_list_item_1);
        }

        @Override
        public void setData(String data) {
            ((TextView) itemView).setText(data);
        }
    }

    static class TextAdapter extends RecyclerArrayAdapter<String> {
        TextAdapter() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new TextHolder(parent);
        }
    }

    private EasyRecyclerView recyclerView;
    private TextAdapter adapter;
    /**
     * JUnit makes a new instance for each test, so this count starts at zero every time.
     */
    private int loads;

    @Before
    public void setUp() {
        recyclerView = new EasyRecyclerView(RuntimeEnvironment.getApplication());
        recyclerView.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        adapter = new TextAdapter();
    }

    private int visible(int id) {
        // Finds the state view by id inside the recycler view and returns its visibility.
        return recyclerView.findViewById(id).getVisibility();
    }

    private void layout() {
        // 2000 px of height is enough for the few rows and the footer to be laid out and bound.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 2000);
        // Runs work posted to the main thread during layout before the test checks loads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsProgressThenEmptyThenContentThenError() {
        // While waiting for data the progress view shows and the list is only INVISIBLE, not GONE.
        recyclerView.setAdapterWithProgress(adapter);
        assertEquals(View.VISIBLE, visible(R.id.easy_recycler_progress));
        assertEquals(View.INVISIBLE, visible(R.id.easy_recycler_list));

        // Even an empty batch ends the progress state, and the empty view takes its place.
        adapter.addAll(Collections.<String>emptyList());
        assertEquals(View.VISIBLE, visible(R.id.easy_recycler_empty));
        assertEquals(View.GONE, visible(R.id.easy_recycler_progress));

        adapter.addAll(Arrays.asList("a", "b"));
        assertEquals(View.VISIBLE, visible(R.id.easy_recycler_list));
        assertEquals(View.GONE, visible(R.id.easy_recycler_empty));

        // showError hides the list even though it holds data.
        recyclerView.showError();
        assertEquals(View.VISIBLE, visible(R.id.easy_recycler_error));
        assertEquals(View.INVISIBLE, visible(R.id.easy_recycler_list));

        // Clearing the data brings the empty view back.
        adapter.clear();
        assertEquals(View.VISIBLE, visible(R.id.easy_recycler_empty));
    }

    @Test
    public void boundMoreFooterAsksForNextPageOnceUntilDataArrives() {
        recyclerView.setAdapterWithProgress(adapter);
        adapter.setMore(android.R.layout.simple_list_item_1, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loads++;
            }
        });
        adapter.setNoMore(android.R.layout.simple_list_item_2);
        adapter.addAll(Arrays.asList("a", "b", "c"));
        // Three data rows plus one footer row make 4.
        assertEquals(4, adapter.getItemCount());
        layout();
        // Binding the footer asks for the next page once; a second layout while that page is still
        // pending asks nothing more.
        assertEquals(1, loads);
        layout();
        assertEquals(1, loads);

        // the page arrives: the footer asks again
        adapter.addAll(Collections.singletonList("d"));
        // New data lets the footer ask again, so loads reaches 2.
        layout();
        assertEquals(2, loads);

        // no more pages: the "no more" layout shows and nothing is asked
        adapter.stopMore();
        // After stopMore the footer stops asking, and its first child, the more layout, is hidden.
        layout();
        assertEquals(2, loads);
        // With four data rows the footer is at adapter position 4; child 1 is the no-more layout
        // set by setNoMore.
        View footer = recyclerView.getRecyclerView().getLayoutManager().findViewByPosition(4);
        assertEquals(View.GONE, ((ViewGroup) footer).getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, ((ViewGroup) footer).getChildAt(1).getVisibility());
    }

    @Test
    public void emptyPageEndsLoadingWithNoMoreFooter() {
        // Plain setAdapter, without the progress view, is enough for the footer logic.
        recyclerView.setAdapter(adapter);
        adapter.setMore(android.R.layout.simple_list_item_1, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loads++;
            }
        });
        adapter.setNoMore(android.R.layout.simple_list_item_2);
        adapter.addAll(new ArrayList<>(Arrays.asList("a")));
        layout();
        assertEquals(1, loads);
        // An empty page ends loading: no further request, and the footer at position 1, right
        // after the single row, shows the no-more layout.
        adapter.addAll(Collections.<String>emptyList());
        layout();
        assertEquals(1, loads);
        View footer = recyclerView.getRecyclerView().getLayoutManager().findViewByPosition(1);
        assertEquals(View.VISIBLE, ((ViewGroup) footer).getChildAt(1).getVisibility());
    }

    @Test
    public void startRefreshRunsTheRefreshListenerSetLater() {
        recyclerView.setAdapterWithProgress(adapter);
        // startRefresh is called before any refresh listener exists.
        recyclerView.startRefresh();
        // Setting the listener afterwards runs it once for that earlier start, so loads becomes 1;
        // the next startRefresh runs it directly.
        recyclerView.setRefreshListener(() -> loads++);
        assertEquals(1, loads);
        recyclerView.startRefresh();
        assertEquals(2, loads);
    }
}
