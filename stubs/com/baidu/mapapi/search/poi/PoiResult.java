// Stand-in for the Baidu Map SDK: a page of POI search results.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {
    private List<PoiInfo> poiList;
    private int totalPageNum;

    public PoiResult(ERRORNO error) {
        super(error);
    }

    public List<PoiInfo> getAllPoi() {
        return poiList;
    }

    public int getTotalPageNum() {
        return totalPageNum;
    }
}
