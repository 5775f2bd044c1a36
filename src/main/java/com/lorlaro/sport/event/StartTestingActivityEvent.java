package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.modules.practice.beans.ArtPracticeBean;

public class StartTestingActivityEvent extends BaseEvent {
    /**
     * tid and sort are stored unchecked; values outside the listed codes pass through.
     */
    public StartTestingActivityEvent(int tid, int sort, ArtPracticeBean artPracticeBean) {
        this.tid = tid;
        this.sort = sort;
        this.artPracticeBean = artPracticeBean;
    }

    public int tid; //八大类艺术类型id，音乐 1，美术 2，国际 3
    public int sort; //全部 0 声乐 1 器乐 2 美术 3  富文本 4 网页  5 国际 6
    public ArtPracticeBean artPracticeBean;
}
