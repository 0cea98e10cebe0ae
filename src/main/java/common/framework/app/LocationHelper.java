/*
 * Shares one system location subscription among many listeners. requestLocation records a listener
 * under a key and restarts network-provider updates every two seconds on the main looper; each fix
 * is wrapped in an AMapLocation and handed to every listener in insertion order. removeListener
 * drops a key and stops updates once no listeners remain.
 */
package common.framework.app;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.velviro.ybsjysjz.BaseApp;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 定位：系统 LocationManager 的位置转成 AMapLocation，按 key 分发给各个监听
 */
public class LocationHelper {

    public static final LocationHelper instance = new LocationHelper();

    /**
     * Keyed by caller; reusing a key replaces that listener in its original order slot.
     */
    public final Map<String, LocationListener> listeners = new LinkedHashMap<>();
    public LocationManager manager;

    public interface LocationListener {
        void onLocationChanged(AMapLocation location);
    }

    public static LocationHelper getInstance() {
        return instance;
    }

    public void requestLocation(String key, LocationListener listener) {
        listeners.put(key, listener);
        // Each request tears down the previous registration and registers afresh, so repeated
        // calls never stack subscriptions.
        stop();
        manager = (LocationManager) BaseApp.appContext.getSystemService(Context.LOCATION_SERVICE);
        try {
            // 2000 ms minimum interval, zero minimum distance; the main looper makes callbacks
            // arrive on the main thread.
            manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 2000, 0, systemListener, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            // A missing permission or absent provider is only printed; the listener stays stored
            // but receives nothing until a later request succeeds.
            e.printStackTrace();
        }
    }

    public void stop() {
        if (manager != null) {
            manager.removeUpdates(systemListener);
            // Nulled so stop is harmless when called again.
            manager = null;
        }
    }

    public void removeListener(String key) {
        listeners.remove(key);
        // Updates keep running while any key remains.
        if (listeners.isEmpty()) {
            stop();
        }
    }

    public final android.location.LocationListener systemListener = new android.location.LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            AMapLocation aMapLocation = new AMapLocation(location);
            // Iterating over a copy lets a listener remove itself or others during dispatch
            // without a ConcurrentModificationException.
            for (LocationListener listener : listeners.values().toArray(new LocationListener[0])) {
                listener.onLocationChanged(aMapLocation);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };
}
