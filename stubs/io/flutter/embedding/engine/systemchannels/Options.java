// Stand-in for the Flutter platform channel (the code names it Options): value is the handler its
// calls go to; the statics decode its JSON arguments.
package io.flutter.embedding.engine.systemchannels;

import android.content.pm.ActivityInfo;
import android.view.View;

import app.ui.OverlayStyle;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Options {
    public Object value;

    /** The activity orientation for a list of allowed DeviceOrientation names. */
    public static int orientationFrom(Options channel, JSONArray orientations) throws JSONException, NoSuchFieldException {
        boolean portrait = false;
        boolean landscape = false;
        for (int i = 0; i < orientations.length(); i++) {
            String name = orientations.getString(i);
            if (name.startsWith("DeviceOrientation.portrait")) {
                portrait = true;
            } else if (name.startsWith("DeviceOrientation.landscape")) {
                landscape = true;
            } else {
                throw new NoSuchFieldException("No such DeviceOrientation: " + name);
            }
        }
        // Orientations are only grouped here, so a single one gives its group's sensor mode, where
        // Flutter's plugin locks that fixed orientation.
        if (portrait == landscape) {
            return portrait ? ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        }
        return portrait ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    }

    /** The system UI visibility flags of a SystemUiMode name. */
    public static int uiModeFrom(Options channel, String mode) throws JSONException, NoSuchFieldException {
        switch (mode) {
            case "SystemUiMode.leanBack":
                return View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
            case "SystemUiMode.immersive":
                return View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
            case "SystemUiMode.immersiveSticky":
                return View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
            case "SystemUiMode.edgeToEdge":
                return View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            default:
                throw new NoSuchFieldException("No such SystemUiMode: " + mode);
        }
    }

    public static ArrayList overlaysFrom(Options channel, JSONArray overlays) throws JSONException, NoSuchFieldException {
        ArrayList result = new ArrayList();
        for (int i = 0; i < overlays.length(); i++) {
            String name = overlays.getString(i);
            if (!name.equals("SystemUiOverlay.top") && !name.equals("SystemUiOverlay.bottom")) {
                throw new NoSuchFieldException("No such SystemUiOverlay: " + name);
            }
            // Kept as names; Flutter's channel decodes them into SystemUiOverlay values.
            result.add(name);
        }
        return result;
    }

    /**
     * Reads only the two bar colors; Flutter's channel also decodes icon brightness, divider color
     * and contrast settings.
     */
    public static OverlayStyle overlayStyleFrom(Options channel, JSONObject style) throws JSONException {
        Integer statusBar = style.isNull("statusBarColor") ? null : style.getInt("statusBarColor");
        Integer navigationBar = style.isNull("systemNavigationBarColor") ? null : style.getInt("systemNavigationBarColor");
        return new OverlayStyle(statusBar, navigationBar);
    }
}
