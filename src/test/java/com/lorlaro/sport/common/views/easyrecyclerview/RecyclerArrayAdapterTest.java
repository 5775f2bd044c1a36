/*
 * Checks RecyclerArrayAdapter's position bookkeeping when a header row comes before the data:
 * getCount, getItem, insert and the click listener use data positions, while getItemCount and
 * adapter positions include the header. A last test checks that inserting into an emptied list
 * keeps the change notifications in step with the row count. setUp gives each test an adapter with
 * one text header, attached to a plain RecyclerView, and textAt lays the list out before reading a
 * row so the rows show the latest data.
 */
package com.lorlaro.sport.common.views.easyrecyclerview;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecyclerArrayAdapterTest {

    private RecyclerArrayAdapter<String> adapter;
    private RecyclerView list;

    @Before
    public void setUp() {
        // Every data row is a TextView from simple_list_item_1, so textAt can read data rows and
        // the header alike.
        adapter = new RecyclerArrayAdapter<String>(RuntimeEnvironment.getApplication()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder<String>(parent, android.R.layout.simple_list_item_1) {
                    @Override
                    public void setData(String data) {
                        ((TextView) itemView).setText(data);
                    }
                };
            }
        };
        // The header's text is set once in onCreateView; onBindView has nothing to refresh.
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                TextView header = new TextView(parent.getContext());
                header.setText("header");
                return header;
            }

            @Override
            public void onBindView(View headerView) {
            }
        });
        list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
    }

    private String textAt(int adapterPosition) {
        // Measuring and laying out on each call binds rows for the current data before the row is
        // read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        // Takes an adapter position, where 0 is the header and the data starts at 1.
        return ((TextView) list.getLayoutManager().findViewByPosition(adapterPosition)).getText().toString();
    }

    @Test
    public void itemsFollowTheHeader() {
        adapter.addAll(Arrays.asList("a", "b"));
        adapter.add("c");
        // Three data items, but four rows once the header is counted.
        assertEquals(3, adapter.getCount());
        assertEquals(4, adapter.getItemCount());
        assertEquals("a", adapter.getItem(0));
        assertEquals("header", textAt(0));
        assertEquals("a", textAt(1));
        assertEquals("c", textAt(3));

        // Inserting at data position 0 puts "x" at adapter row 1, just below the header.
        adapter.insert("x", 0);
        assertEquals("x", adapter.getItem(0));
        assertEquals("x", textAt(1));

        // adapter position 2 (header counted) is list item 1
        adapter.remove(2, true);
        // Position 2 removed "a", the item after "x", leaving x, b, c.
        assertEquals(Arrays.asList("x", "b", "c"), adapter.getAllData());

        adapter.clear();
        assertEquals(0, adapter.getCount());
        // The header stays after clear, so one row remains.
        assertEquals(1, adapter.getItemCount());
    }

    @Test
    public void itemClickReportsListPositionWithoutHeader() {
        final int[] clicked = {-1};
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                clicked[0] = position;
            }
        });
        adapter.addAll(Arrays.asList("a", "b"));
        // Called only to lay out the list so its rows exist.
        textAt(0);
        // Adapter row 2 is data item 1; the click reports 1, without the header.
        list.getLayoutManager().findViewByPosition(2).performClick();
        assertEquals(1, clicked[0]);
        assertEquals("b", adapter.getItem(clicked[0]));
    }

    @Test
    public void insertIntoEmptiedListShowsNoMoreFooterAgain() {
        // A no-more footer is set before any data exists.
        adapter.setNoMore(android.R.layout.simple_list_item_1);
        adapter.addAll(Arrays.asList("a"));
        textAt(1);
        // Removes data item 0, emptying the data; textAt(0) then lays out the header with no data
        // rows.
        adapter.remove(0);
        textAt(0);
        // RecyclerView counts the rows it is told of; a mismatch is its "Inconsistency detected" crash
        final int[] told = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                told[0] += itemCount;
            }
        });
        // After the insert the tally of notified rows must equal getItemCount, including any
        // footer row that returns with the new item.
        adapter.insert("b", 0);
        assertEquals("b", textAt(1));
        assertEquals(adapter.getItemCount(), told[0]);
    }
}
