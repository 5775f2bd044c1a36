/*
 * Builds a fixed, ordered table of fourteen vision-check levels as VisionConfigBean entries and
 * hands it to the caller. Each entry pairs a 5m value with a 3m value, an e_size, a list of
 * direction codes (each 1 to 4), a count of direction items to show (can_play_times) and a count
 * of correct answers needed (need_right_times). Moving down the list, the 5m value rises by 0.1,
 * e_size shrinks, and both counts grow or hold. No state is kept between calls.
 */
package com.lorlaro.sport.common.device.utils;

import com.lorlaro.sport.common.device.entity.VisionConfigBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Only one static method and no fields, so calling it needs no setup and no instance.
 */
public class VisionUtils {

    /**
     * Fills the list in a fixed order, so list position equals real_index in every entry (0 to
     * 13). Each call allocates a new list and new beans. A caller can change the result without
     * affecting later calls, and each call pays for building all fourteen entries again.
     */
    public static List<VisionConfigBean> getVisionCheckConfig(){
        List<VisionConfigBean> list = new ArrayList<>();
        // First and easiest level: 5m value 4.0, 3m value 3.8, the largest e_size, and 1 correct
        // answer needed out of 2 plays.
        VisionConfigBean visionConfigBean = new VisionConfigBean();
        visionConfigBean.vision_value_5m = 4.0f;
        visionConfigBean.vision_value_3m = 3.8f;
        visionConfigBean.e_size = 72.71f;
        visionConfigBean.need_right_times = 1;
        visionConfigBean.real_index = 0;
        visionConfigBean.can_play_times=2;
        // direction gets a new list per bean, and its size matches can_play_times in every entry
        // here (2 items here, 8 in the last four). Code that reads direction by play number relies
        // on that match.
        visionConfigBean.direction = new ArrayList<>();
        visionConfigBean.direction.add(4);
        visionConfigBean.direction.add(3);
        list.add(visionConfigBean);

        // Without this new bean, the assignments below would overwrite the entry already added to
        // the list, and the list would hold the same object twice.
        visionConfigBean = new VisionConfigBean();
        visionConfigBean.vision_value_5m = 4.1f;
        visionConfigBean.vision_value_3m = 3.9f;
        visionConfigBean.e_size = 57.75f;
        visionConfigBean.need_right_times = 1;
        visionConfigBean.real_index = 1;
        visionConfigBean.can_play_times=2;
        visionConfigBean.direction = new ArrayList<>();
        visionConfigBean.direction.add(1);
        visionConfigBean.direction.add(2);
        list.add(visionConfigBean);

        visionConfigBean = new VisionConfigBean();
        visionConfigBean.vision_value_5m = 4.2f;

        // vision_value_3m is 0.2 below vision_value_5m in every entry, e.g. 4.2 here against 4.0.
        visionConfigBean.vision_value_3m = 4.0f;
        // Each e_size is about 1.259 times the next one. For example, 72.71 / 57.75 ≈ 1.259 and
        // 57.75 / 45.88 ≈ 1.259, so each step down the list shrinks the size by the same ratio.
        visionConfigBean.e_size = 45.88f;
        visionConfigBean.need_right_times = 1;
        visionConfigBean.real_index = 2;
        visionConfigBean.can_play_times=2;
        visionConfigBean.direction = new ArrayList<>();
        visionConfigBean.direction.add(4);
        visionConfigBean.direction.add(1);
        list.add(visionConfigBean);

        visionConfigBean = new VisionConfigBean();
        visionConfigBean.vision_value_5m = 4.3f;
        visionConfigBean.vision_value_3m = 4.1f;
        visionConfigBean.e_size = 36.44f;
        // From this level on, more than one correct answer is needed: 2 out of 3 plays.
        // need_right_times stays no larger than can_play_times in every entry.
        visionConfigBean.need_right_times = 2;
        visionConfigBean.real_index = 3;
        visionConfigBean.can_play_times=3;
        visionConfigBean.direction = new ArrayList<>();
        visionConfigBean.direction.add(2);
        visionConfigBean.direction.add(3);
        visionConfigBean.direction.add(4);
        list.add(visionConfigBean);

        visionConfigBean = new VisionConfigBean();
        visionConfigBean.vision_value_5m = 4.4f;
        visionConfigBean.vision_value_3m = 4.2f;
        visionConfigBean.e_size = 28.95f;
        visionConfigBean.need_right_times = 2;
        visionConfigBean.real_index = 4;
        visionConfigBean.can_play_times=3;
        visionConfigBean.direction = new ArrayList<>();
        visionConfigBean.direction.add(4);
        visionConfigBean.direction.add(1);
        visionConfigBean.direction.add(2);
        list.add(visionConfigBean);

        visionConfigBean = new VisionConfigBean();
        visionConfigBean.vision_value_5m = 4.5f;
        visionConfigBean.vision_value_3m = 4.3f;
        visionConfigBean.e_size = 22.99f;
        // Needs 3 correct out of 4 plays. The next entry keeps the same counts but has a smaller
        // e_size.
        visionConfigBean.need_right_times = 3;
        visionConfigBean.real_index = 5;
        visionConfigBean.can_play_times=4;
        visionConfigBean.direction = new ArrayList<>();
        visionConfigBean.direction.add(1);
        visionConfigBean.direction.add(2);
        visionConfigBean.direction.add(4);
        visionConfigBean.direction.add(3);
        list.add(visionConfigBean);

        visionConfigBean = new VisionConfigBean();
        visionConfigBean.vision_value_5m = 4.6f;
        visionConfigBean.vision_value_3m = 4.4f;
        visionConfigBean.e_size = 18.27f;
        visionConfigBean.need_right_times = 3;
        visionConfigBean.real_index = 6;
        visionConfigBean.can_play_times=4;
        visionConfigBean.direction = new ArrayList<>();
        visionConfigBean.direction.add(4);
        visionConfigBean.direction.add(3);
        visionConfigBean.direction.add(2);
        visionConfigBean.direction.add(1);
        list.add(visionConfigBean);

        visionConfigBean = new VisionConfigBean();
        visionConfigBean.vision_value_5m = 4.7f;
        visionConfigBean.vision_value_3m = 4.5f;
        visionConfigBean.e_size = 14.51f;
        visionConfigBean.need_right_times = 3;
        visionConfigBean.real_index = 7;
        visionConfigBean.can_play_times=5;
        visionConfigBean.direction = new ArrayList<>();
        // A code may repeat within one direction list. Here 1 appears at the first and third
        // positions, so a list is not a set of distinct codes.
        visionConfigBean.direction.add(1);
        visionConfigBean.direction.add(4);
        visionConfigBean.direction.add(1);
        visionConfigBean.direction.add(3);
        visionConfigBean.direction.add(2);
        list.add(visionConfigBean);

        visionConfigBean = new VisionConfigBean();
        visionConfigBean.vision_value_5m = 4.8f;
        visionConfigBean.vision_value_3m = 4.6f;
        visionConfigBean.e_size = 11.53f;
        // The number of plays now grows faster than the number of correct answers required. Here
        // it is 4 out of 6, and the next entry needs 4 out of 7.
        visionConfigBean.need_right_times = 4;
        visionConfigBean.real_index = 8;
        visionConfigBean.can_play_times=6;
        visionConfigBean.direction = new ArrayList<>();
        visionConfigBean.direction.add(4);
        visionConfigBean.direction.add(3);
        visionConfigBean.direction.add(2);
        visionConfigBean.direction.add(4);
        visionConfigBean.direction.add(1);
        visionConfigBean.direction.add(3);
        list.add(visionConfigBean);

        visionConfigBean = new VisionConfigBean();
        visionConfigBean.vision_value_5m = 4.9f;
        visionConfigBean.vision_value_3m = 4.7f;
        visionConfigBean.e_size = 9.15f;
        visionConfigBean.need_right_times = 4;
        visionConfigBean.real_index = 9;
        visionConfigBean.can_play_times=7;
        visionConfigBean.direction = new ArrayList<>();
        visionConfigBean.direction.add(1);
        visionConfigBean.direction.add(4);
        visionConfigBean.direction.add(2);
        visionConfigBean.direction.add(3);
        visionConfigBean.direction.add(2);
        visionConfigBean.direction.add(3);
        visionConfigBean.direction.add(1);
        list.add(visionConfigBean);

        visionConfigBean = new VisionConfigBean();
        // Counts reach their highest values here: 5 correct out of 8 plays. The three entries
        // after this keep 5 and 8 and change only the values, the size and the direction order.
        visionConfigBean.vision_value_5m = 5.0f;
        visionConfigBean.vision_value_3m = 4.8f;
        visionConfigBean.e_size = 7.27f;
        visionConfigBean.need_right_times = 5;
        visionConfigBean.real_index = 10;
        visionConfigBean.can_play_times=8;
        visionConfigBean.direction = new ArrayList<>();
        visionConfigBean.direction.add(3);
        visionConfigBean.direction.add(2);
        visionConfigBean.direction.add(1);
        visionConfigBean.direction.add(2);
        visionConfigBean.direction.add(4);
        visionConfigBean.direction.add(3);
        visionConfigBean.direction.add(1);
        visionConfigBean.direction.add(4);
        list.add(visionConfigBean);

        visionConfigBean = new VisionConfigBean();
        visionConfigBean.vision_value_5m = 5.1f;
        visionConfigBean.vision_value_3m = 4.9f;
        visionConfigBean.e_size = 5.78f;
        visionConfigBean.need_right_times = 5;
        visionConfigBean.real_index = 11;
        visionConfigBean.can_play_times=8;
        visionConfigBean.direction = new ArrayList<>();
        visionConfigBean.direction.add(2);
        visionConfigBean.direction.add(3);
        visionConfigBean.direction.add(4);
        visionConfigBean.direction.add(1);
        visionConfigBean.direction.add(3);
        visionConfigBean.direction.add(4);
        visionConfigBean.direction.add(2);
        visionConfigBean.direction.add(1);
        list.add(visionConfigBean);

        // Same counts as its neighbours. Only the 5m/3m values (5.2/5.0), e_size (4.59) and the
        // order of the eight direction codes differ.
        visionConfigBean = new VisionConfigBean();
        visionConfigBean.vision_value_5m = 5.2f;
        visionConfigBean.vision_value_3m = 5.0f;
        visionConfigBean.e_size = 4.59f;
        visionConfigBean.need_right_times = 5;
        visionConfigBean.real_index = 12;
        visionConfigBean.can_play_times=8;
        visionConfigBean.direction = new ArrayList<>();
        visionConfigBean.direction.add(1);
        visionConfigBean.direction.add(2);
        visionConfigBean.direction.add(4);
        visionConfigBean.direction.add(3);
        visionConfigBean.direction.add(2);
        visionConfigBean.direction.add(3);
        visionConfigBean.direction.add(1);
        visionConfigBean.direction.add(4);
        list.add(visionConfigBean);

        // Last and hardest level: 5m value 5.3, 3m value 5.1, the smallest e_size (3.64) and
        // real_index 13, which is also its position in the list.
        visionConfigBean = new VisionConfigBean();
        visionConfigBean.vision_value_5m = 5.3f;
        visionConfigBean.vision_value_3m = 5.1f;
        visionConfigBean.e_size = 3.64f;
        visionConfigBean.need_right_times = 5;
        visionConfigBean.real_index = 13;
        visionConfigBean.can_play_times=8;
        visionConfigBean.direction = new ArrayList<>();
        visionConfigBean.direction.add(4);
        visionConfigBean.direction.add(1);
        visionConfigBean.direction.add(3);
        visionConfigBean.direction.add(2);
        visionConfigBean.direction.add(1);
        visionConfigBean.direction.add(4);
        visionConfigBean.direction.add(2);
        visionConfigBean.direction.add(3);
        list.add(visionConfigBean);
        // The returned list always holds fourteen entries, indexed 0 to 13 and ordered from the
        // largest e_size to the smallest.
        return list;
    }
}
