// Stand-in for the Baidu Map SDK: a POI detail search result (the app's listener only receives it).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {
}
