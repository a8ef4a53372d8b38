// Stand-in for the Baidu map SDK heat map: a plain holder of its points.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class HeatMap {

    private final List<LatLng> data;

    HeatMap(List<LatLng> data) {
        this.data = data;
    }

    public List<LatLng> getData() {
        return data;
    }

    public static class Builder {
        private List<LatLng> data;

        public Builder data(List<LatLng> data) {
            this.data = data;
            return this;
        }

        public HeatMap build() {
            return new HeatMap(data);
        }
    }
}
