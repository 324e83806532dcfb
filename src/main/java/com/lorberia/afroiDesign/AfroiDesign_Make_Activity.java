/*
 * Runs a live camera preview on the camerapreview SurfaceView. The activity registers itself as
 * the holder's callback. It opens and starts the camera when the surface is created, and stops and
 * releases it when the surface is destroyed. The camera field is shared between these two
 * callbacks and is null whenever no camera is held.
 */
package com.lorberia.afroiDesign;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * First tab's content; the camera preview fills afroi_make under the pouring guide.
 */
public class AfroiDesign_Make_Activity extends AfroiDesign_Activity implements SurfaceHolder.Callback {

	Camera camera;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.afroi_make);
		
		SurfaceHolder holder = ((SurfaceView) findViewById(R.id.camerapreview)).getHolder();
		holder.addCallback(this);
		// Push buffers is the surface type older Android versions require before a camera can draw
		// its preview into the holder.
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) 
	{
		try 
		{
			camera = Camera.open();
			camera.setPreviewDisplay(holder);
			camera.startPreview();
		} catch (Exception e) 
		{
			// Camera.open() throws when the camera is busy and gives null when there is no back camera.
			showToast("카메라를 사용할 수 없습니다.");
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) 
	{
		// The null check covers a camera that was never opened or was already released.
		if(camera != null)
		{
			camera.stopPreview();
			camera.release();
			// Clearing the field means a second destroy does nothing, instead of releasing the
			// same camera twice.
			camera = null;
		}
	}
}
