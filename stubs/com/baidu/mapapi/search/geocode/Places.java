// Part of the stand-in for the Baidu geocoding service, which cannot be had here: the small table of places it
// knows (each city of the app's city list and each district of the replacement backend's areas), with the
// latitude and longitude of each centre. GeoCoder and LocationClient look names and points up in it.
package com.baidu.mapapi.search.geocode;

import java.util.Arrays;
import java.util.List;

public final class Places {

    public static final class Place {
        public final String province, city, district;
        public final double latitude, longitude;

        Place(String province, String city, String district, double latitude, double longitude) {
            this.province = province;
            this.city = city;
            this.district = district;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        /** Province, city and district, a name given twice (北京市北京市) once. */
        public String address() {
            return (province.equals(city) ? "" : province) + city + district;
        }

        private String name() {
            return district.isEmpty() ? city : district;
        }
    }

    private static final List<Place> ALL = Arrays.asList(
            new Place("北京市", "北京市", "", 39.904, 116.407), new Place("天津市", "天津市", "", 39.084, 117.201),
            new Place("上海市", "上海市", "", 31.230, 121.474), new Place("重庆市", "重庆市", "", 29.563, 106.551),
            new Place("河北省", "石家庄市", "", 38.042, 114.515), new Place("山西省", "太原市", "", 37.870, 112.549),
            new Place("内蒙古自治区", "呼和浩特市", "", 40.842, 111.749), new Place("辽宁省", "沈阳市", "", 41.806, 123.431),
            new Place("吉林省", "长春市", "", 43.817, 125.324), new Place("黑龙江省", "哈尔滨市", "", 45.803, 126.535),
            new Place("江苏省", "南京市", "", 32.060, 118.797), new Place("江苏省", "苏州市", "", 31.299, 120.585),
            new Place("浙江省", "杭州市", "", 30.274, 120.155), new Place("安徽省", "合肥市", "", 31.821, 117.227),
            new Place("福建省", "福州市", "", 26.075, 119.296), new Place("江西省", "南昌市", "", 28.683, 115.858),
            new Place("山东省", "济南市", "", 36.651, 117.120), new Place("河南省", "郑州市", "", 34.747, 113.625),
            new Place("湖北省", "武汉市", "", 30.593, 114.305), new Place("湖南省", "长沙市", "", 28.228, 112.939),
            new Place("广东省", "广州市", "", 23.129, 113.264), new Place("广东省", "深圳市", "", 22.543, 114.058),
            new Place("广西壮族自治区", "南宁市", "", 22.817, 108.366), new Place("海南省", "海口市", "", 20.044, 110.199),
            new Place("四川省", "成都市", "", 30.657, 104.066), new Place("贵州省", "贵阳市", "", 26.647, 106.630),
            new Place("云南省", "昆明市", "", 25.038, 102.718), new Place("西藏自治区", "拉萨市", "", 29.650, 91.117),
            new Place("陕西省", "西安市", "", 34.341, 108.940), new Place("甘肃省", "兰州市", "", 36.061, 103.834),
            new Place("青海省", "西宁市", "", 36.617, 101.778), new Place("宁夏回族自治区", "银川市", "", 38.487, 106.231),
            new Place("新疆维吾尔自治区", "乌鲁木齐市", "", 43.825, 87.617),
            new Place("北京市", "北京市", "东城区", 39.928, 116.416), new Place("北京市", "北京市", "朝阳区", 39.948, 116.486),
            new Place("北京市", "北京市", "海淀区", 39.959, 116.298), new Place("上海市", "上海市", "黄浦区", 31.232, 121.485),
            new Place("上海市", "上海市", "浦东新区", 31.221, 121.544), new Place("广东省", "广州市", "越秀区", 23.129, 113.267),
            new Place("广东省", "广州市", "天河区", 23.125, 113.361), new Place("广东省", "深圳市", "福田区", 22.541, 114.055),
            new Place("广东省", "深圳市", "南山区", 22.533, 113.930), new Place("四川省", "成都市", "锦江区", 30.655, 104.083),
            new Place("四川省", "成都市", "武侯区", 30.642, 104.043));

    private Places() {
    }

    /** The place that the text names, a district before a city; null when it names none. */
    public static Place named(String text) {
        Place found = null;
        for (Place place : ALL) {
            if (text.contains(place.name()) && (found == null || found.district.isEmpty() && !place.district.isEmpty())) {
                found = place;
            }
        }
        return found;
    }

    /** The place whose centre is nearest to the point. */
    public static Place nearest(double latitude, double longitude) {
        Place found = null;
        for (Place place : ALL) {
            if (found == null || km(latitude, longitude, place) < km(latitude, longitude, found)) {
                found = place;
            }
        }
        return found;
    }

    /** Distance in km from the point to the place's centre, on a sphere. */
    public static double km(double latitude, double longitude, Place place) {
        double dLat = Math.toRadians(place.latitude - latitude), dLon = Math.toRadians(place.longitude - longitude);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(latitude)) * Math.cos(Math.toRadians(place.latitude)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }
}
