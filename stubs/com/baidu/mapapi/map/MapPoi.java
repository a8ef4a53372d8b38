// Stand-in for the Baidu map SDK point of interest passed to map click listeners (the app uses
// only the type).
package com.baidu.mapapi.map;

public class MapPoi {
}
