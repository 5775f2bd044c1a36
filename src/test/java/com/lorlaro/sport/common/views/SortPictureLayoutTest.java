package com.lorlaro.sport.common.views;

import android.app.Application;
import android.view.ViewGroup;

import com.lorlaro.sport.modules.practice.beans.PaintSortBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The picture sorting popup's board: taps fill the places in order, a placed picture keeps its
 * place, reBackLayout takes back the last one and cancelBack clears them all.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SortPictureLayoutTest {

    @Test
    public void tapsFillPlacesInOrderAndCanBeTakenBack() {
        List<PaintSortBean> beans = new ArrayList<>();
        for (int index : new int[]{2, 3, 1}) {
            PaintSortBean bean = new PaintSortBean();
            bean.index = index;
            bean.image_url = "http://127.0.0.1:18080/p" + index + ".png";
            beans.add(bean);
        }
        SortPictureLayout layout = new SortPictureLayout(RuntimeEnvironment.getApplication());
        layout.setIndexLayoutWidth(900);
        layout.setColumn(beans.size());
        layout.setImageViewList(beans);
        layout.setSortedIndexText(Arrays.asList(-1, -1, -1));
        ViewGroup row = (ViewGroup) layout.getChildAt(0);

        row.getChildAt(1).performClick();   // picture 3
        row.getChildAt(1).performClick();   // again: keeps its place
        row.getChildAt(2).performClick();   // picture 1
        assertEquals(Arrays.asList(3, 1, -1), layout.getSortedIndexText());

        layout.reBackLayout();
        assertEquals(Arrays.asList(3, -1, -1), layout.getSortedIndexText());
        row.getChildAt(0).performClick();   // picture 2
        assertEquals(Arrays.asList(3, 2, -1), layout.getSortedIndexText());

        layout.cancelBack();
        assertEquals(Arrays.asList(-1, -1, -1), layout.getSortedIndexText());

        // An order given back to the board is shown and continued.
        layout.setSortedIndexText(Arrays.asList(1, -1, -1));
        row.getChildAt(0).performClick();
        assertEquals(Arrays.asList(1, 2, -1), layout.getSortedIndexText());
    }
}
