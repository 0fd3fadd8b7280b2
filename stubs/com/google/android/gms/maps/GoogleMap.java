// Stand-in for the Google Maps Android API (a map renderer backed by Play services, not available
// here): GoogleMap, the map shown by MapFragment and SupportMapFragment. It keeps its markers, its
// camera (target and zoom), its listeners and its info-window adapter, and draws nothing. The
// host's part (what the user's finger does on a real map) is performMarkerClick and
// performInfoWindowClick, which tests and the start program call; they and the other methods
// marked "host side only" are not members of the real library.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    /** Viewport used by the projection while the map view has no size yet. */
    static final int DEFAULT_WIDTH = 1080;
    static final int DEFAULT_HEIGHT = 1920;

    private final List<Marker> markers = new ArrayList<Marker>();
    private final UiSettings uiSettings = new UiSettings();
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2;
    private View view;

    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraChangeListener onCameraChangeListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;

    private Marker infoWindowMarker;
    private View infoWindowView;

    GoogleMap() {
    }

    void setView(View view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        target = update.target;
        if (!Float.isNaN(update.zoom)) {
            zoom = update.zoom;
        }
        if (onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChange(getCameraPosition());
        }
    }

    /** There is no animation here: the move is applied at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** The viewport is the map view's size once it is laid out, else 1080x1920. */
    public Projection getProjection() {
        int width = DEFAULT_WIDTH;
        int height = DEFAULT_HEIGHT;
        if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
            width = view.getWidth();
            height = view.getHeight();
        }
        return new Projection(target, zoom, width, height);
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    /** Host side only: the markers now on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        return new ArrayList<Marker>(markers);
    }

    /**
     * Host side only: a tap on a marker. The marker-click listener is called first; if it
     * consumes the click, nothing else happens and null is returned. Otherwise the marker's info
     * window is shown: the adapter is asked for getInfoWindow, and when that is null for
     * getInfoContents. The view it gives (null without an adapter, or when the adapter gives
     * none) is kept and returned.
     */
    public View performMarkerClick(Marker marker) {
        if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) {
            return null;
        }
        // Unlike the real map, an unconsumed tap here leaves the camera where it is, and without
        // an adapter no default title-and-snippet window is drawn.
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                window = infoWindowAdapter.getInfoContents(marker);
            }
        }
        infoWindowMarker = marker;
        infoWindowView = window;
        return window;
    }

    /** Host side only: a tap on the info window of the marker; calls the info-window-click listener. */
    public void performInfoWindowClick(Marker marker) {
        if (onInfoWindowClickListener != null) {
            onInfoWindowClickListener.onInfoWindowClick(marker);
        }
    }

    /** Host side only: the marker whose info window is shown, or null (also once it is removed). */
    public Marker getInfoWindowMarker() {
        return markers.contains(infoWindowMarker) ? infoWindowMarker : null;
    }

    /** Host side only: the view of the shown info window, or null. */
    public View getInfoWindowView() {
        return getInfoWindowMarker() != null ? infoWindowView : null;
    }
}
