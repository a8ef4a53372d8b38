// Stand-in for the Baidu map SDK overlay description: base type of what BaiduMap.addOverlay holds.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
