/*
 * Static entry points into the native vvisionengine library, which the static block loads on first
 * use of the class; each method hands its arguments to native code and returns nothing, so any
 * state lives on the native side.
 */
package com.torrivo.ghsupervisor.common.map;

import android.content.res.AssetManager;

public class VVISIONENGINELib {

    static {
        System.loadLibrary("vvisionengine");
    }

    // Native methods
    public static native void surfaceChanged(int width, int height);

    public static native void renderFrame();

    public static native void handlePanGesture(int state, float dx, float dy, float velocity);

    public static native void handlePinchGesture(float scaleFactor, float velocity);

    public static native void loadMap(String mapPath, String tileURL, float metadataLimit);

    public static native void addBillboard(String text, float dx, float dy, float dz);

    public static native void setAssetsPath(AssetManager assetManager, String string);

}
