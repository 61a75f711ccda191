/*
 * Detects shakes from accelerometer events by sampling at most one event per 70 ms, comparing it
 * with the previous sample and calling the ShakeListener when the change per unit of time is large
 * enough. Registration starts in the constructor, and register and unregister do nothing on
 * devices without an accelerometer.
 */
package cn.welrezo.truth.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public final class ShakeSensor implements SensorEventListener {
	private SensorManager sensorManager;
	private Sensor sensor;
	private ShakeListener listener;
	private Context context;
	private long lastTime;
	private float lastX;
	private float lastY;
	private float lastZ;
	
	/**
	 * Registers for accelerometer events in the constructor.
	 */
	public ShakeSensor(Context context) {
		this.context = context;
		this.sensorManager = (SensorManager) this.context
				.getSystemService(Context.SENSOR_SERVICE);
		if (null != this.sensorManager) {
			this.sensor = this.sensorManager
					.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		}
		register();
	}

	/** MainActivity calls this in onPause and register in onResume. */
	public void unregister() {
		if (null != this.sensor)
			this.sensorManager.unregisterListener(this);
	}

	public void register() {
		if (null != this.sensor)
			this.sensorManager.registerListener(this, this.sensor, SensorManager.SENSOR_DELAY_GAME);
	}

	public void setListener(ShakeListener listener) {
		this.listener = listener;
	}
	
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}

	public void onSensorChanged(SensorEvent event) {
		long now = System.currentTimeMillis();
		long duration = now - this.lastTime;
		// Events arriving too soon are dropped without updating the stored sample, so the next
		// delta spans the full gap.
		if (duration < 70L) {
			return;
		} else {
			this.lastTime = now;
			float xValue = event.values[0];
			float yValue = event.values[1];
			float zValue = event.values[2];
			float xIncrease = xValue - this.lastX;
			float yIncrease = yValue - this.lastY;
			float zIncrease = zValue - this.lastZ;
			this.lastX = xValue;
			this.lastY = yValue;
			this.lastZ = zValue;
			// Change length over milliseconds, scaled: a delta of (6, 8, 0) over 100 ms gives 10 /
			// 100 * 10000 = 1000, below 3000, while a delta of length 30 over 100 ms reaches the
			// threshold.
			double speed = Math.sqrt(xIncrease * xIncrease + yIncrease * yIncrease
					+ zIncrease * zIncrease) / duration * 10000.0D;
			if (speed < 3000.0D)
				return;
			listener.onShake();
		}
	}
}
