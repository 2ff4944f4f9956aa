package app.location;

import androidx.activity.m_2;
import com.google.android.gms.maps.model.LatLng;

public final class CoordinateConverter {
    public static final double PI;
    public static final double EARTH_RADIUS;
    public static final double ECCENTRICITY_SQ;

    static {
        m_2.x("", "");
        PI = 3.141592653589793;
        EARTH_RADIUS = 6378245.0;
        ECCENTRICITY_SQ = 0.006693421622965943;
    }

    public static LatLng transform(double latInput, double lonInput) {
        // Coordinates outside the bounding box are returned unchanged
        int outOfRange = ((lonInput < 72.004) || (lonInput > 137.8347) || (latInput < 0.8293) || (latInput > 55.8271)) ? 1 : 0;
        if (outOfRange != 0) {
            return new LatLng(latInput, lonInput);
        }

        double dX = lonInput - 105.0;
        double dY = latInput - 35.0;

        double latShiftPart1 = (Math.sqrt(Math.abs(dX)) * 0.2) + ((dX * 0.1 * dY) + ((dY * 0.2 * dY) + ((dY * 3.0) + (-100.0 + (dX * 2.0)))));
        double latShiftPart2 = (((Math.sin(6.0 * dX * PI) * 20.0) + (Math.sin((dX * 2.0) * PI) * 20.0)) * 2.0) / 3.0;
        double latShiftPart3 = ((Math.sin(dY * PI) * 20.0) + (Math.sin(dY / 3.0 * PI) * 40.0)) * 2.0 / 3.0;
        double latLatShiftPart1 = (Math.sin((dY / 12.0) * PI) * 160.0) + (Math.sin((dY * PI) / 30.0) * 320.0);
        double latLatShiftPart2 = latLatShiftPart1 * 2.0;
        double latLatShiftPart3 = latLatShiftPart2 / 3.0;
        double latDy = latShiftPart1 + latShiftPart2 + latShiftPart3 + latLatShiftPart3;

        double lonShiftPart1 = (Math.sqrt(Math.abs(dX)) * 0.1) + (((dX * 0.1 * dX) + ((dY * 2.0) + (dX + 300.0))) + (dX * 0.1 * dY));
        double lonShiftPart2 = (((Math.sin(6.0 * dX * PI) * 20.0) + (Math.sin((dX * 2.0) * PI) * 20.0)) * 2.0) / 3.0;
        double lonShiftPart3 = ((Math.sin(dX * PI) * 20.0) + (Math.sin(dX / 3.0 * PI) * 40.0)) * 2.0 / 3.0;
        double lonLonShiftPart1 = (Math.sin((dX / 12.0) * PI) * 150.0) + (Math.sin((dX / 30.0) * PI) * 300.0);
        double lonLonShiftPart2 = lonLonShiftPart1 * 2.0;
        double lonLonShiftPart3 = lonLonShiftPart2 / 3.0;
        double lonDx = lonShiftPart1 + lonShiftPart2 + lonShiftPart3 + lonLonShiftPart3;

        double radLat = (latInput / 180.0) * PI;

        double sinRadLat = Math.sin(radLat);
        double bVal = Math.sin(radLat) * ECCENTRICITY_SQ * sinRadLat;
        double magCToMagLat = 1.0 - bVal;

        double sqrtMagCToMagLat = Math.sqrt(magCToMagLat);

        double squaredMagB = EARTH_RADIUS * (1.0 - ECCENTRICITY_SQ);
        double bSquaredDividedMagLat = squaredMagB / (magCToMagLat * sqrtMagCToMagLat);

        double topLat = (latDy * 180.0) / (bSquaredDividedMagLat * PI);
        double newLat = topLat + latInput;

        double magAEA = EARTH_RADIUS / sqrtMagCToMagLat;
        double cosPhi = Math.cos(radLat);

        double topLon = (lonDx * 180.0) / (magAEA * cosPhi * PI);
        double newLon = topLon + lonInput;

        return new LatLng(newLat, newLon);
    }

}
