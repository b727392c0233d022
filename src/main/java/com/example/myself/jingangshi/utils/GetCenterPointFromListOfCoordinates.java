/*
 * Finds a middle point of latitude/longitude pairs in degrees, either from the mean of unit
 * vectors on a sphere or by plain averaging, and tests whether a point lies within a flat radius.
 */
package com.example.myself.jingangshi.utils;

import com.example.myself.jingangshi.model.GeoCoordinate;

import java.util.List;

public class GetCenterPointFromListOfCoordinates {

    public static GeoCoordinate getCenterPoint(List<GeoCoordinate> listOfCoordinates){
        int total = listOfCoordinates.size();

        double X = 0, Y = 0, Z = 0;

        for(GeoCoordinate g : listOfCoordinates){
            double lat = g.getLatitude() * Math.PI / 180;
            double lon = g.getLongitude() * Math.PI / 180;
            double x = Math.cos(lat) * Math.cos(lon);
            double y = Math.cos(lat) * Math.sin(lon);
            double z = Math.sin(lat);
            X += x;
            Y += y;
            Z += z;
        }

        // An empty list makes total zero and the result NaN. Example: (0,0) and (0,90) become
        // vectors (1,0,0) and (0,1,0), averaging (0.5,0.5,0), which converts back to latitude 0,
        // longitude 45.
        X = X/total;
        Y = Y/total;
        Z = Z/total;

        double Lon = Math.atan2(Y,X);
        double Hyp = Math.sqrt(X*X + Y*Y);
        double Lat = Math.atan2(Z, Hyp);

        return new GeoCoordinate(Lat*180/Math.PI, Lon*180/Math.PI);
    }

    public static GeoCoordinate getCenterPoint400(List<GeoCoordinate> listOfCoordinates){

        int total = listOfCoordinates.size();

        double X = 0, Y = 0;

        // Degrees are averaged directly, so (10,170) and (10,-170) give (10,0), where
        // getCenterPoint gives longitude 180.
        for(GeoCoordinate g : listOfCoordinates){
            double lat = g.getLatitude() * Math.PI / 180;
            double lon = g.getLongitude() * Math.PI / 180;
            X += lat;
            Y += lon;
        }

        X = X / total;
        Y = Y / total;

        return new GeoCoordinate(X * 180 / Math.PI, Y * 180 / Math.PI);
    }

    public static boolean isPointInCircle(double cLat, double cLng, double pLat, double pLng, double distance){
        double x = Math.abs(pLat - cLat);
        double y = Math.abs(pLng - cLng);
        // Degree differences are compared as a flat plane with distance in degrees: centre (0,0),
        // point (3,4), distance 5 gives 9+16=25, which counts as inside.
        if(x*x + y*y <= distance * distance)
            return true;
        else
            return false;
    }
}
