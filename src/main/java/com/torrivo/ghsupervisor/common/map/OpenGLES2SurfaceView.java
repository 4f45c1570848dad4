package com.torrivo.ghsupervisor.common.map;

import android.content.Context;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The OpenGL ES 2.0 surface the vision engine draws the mine map into: its renderer hands every
 * size change and frame to VVISIONENGINELib, which reads the map from the path set with
 * setAssetsPath.
 */
public class OpenGLES2SurfaceView extends GLSurfaceView {

    public OpenGLES2SurfaceView(Context context) {
        super(context);
        setEGLContextClientVersion(2);
        setRenderer(new Renderer() {
            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            }

            @Override
            public void onSurfaceChanged(GL10 gl, int width, int height) {
                VVISIONENGINELib.surfaceChanged(width, height);
            }

            @Override
            public void onDrawFrame(GL10 gl) {
                VVISIONENGINELib.renderFrame();
            }
        });
    }
}
