/*
 * Holds a single mutable static int with no synchronization.
 */
package com.baseflow.geolocator;

public final class GeolocatorLocationService {
    public static int k;
}
