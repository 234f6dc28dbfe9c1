/*
 * Checks that SensorAdapter keeps the latest accelerometer values, that
 * unRegisterAllListener(false) lets reStartAllListener register again, and that
 * unRegisterAllListener(true) leaves nothing to restart.
 */
package jason.animat.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class SensorAdapterTest {

	@Test
	public void keepsTheAccelerometerValuesAndRegistersAgainOrForgets() {
		// Sensors are added to the shadow SensorManager so the adapter's lookups can find them.
		Context context = RuntimeEnvironment.getApplication();
		ShadowSensorManager sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		sensors.addSensor(accelerometer);
		SensorAdapter adapter = new SensorAdapter(context);
		sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY));
		adapter.registerListener(Sensor.TYPE_PROXIMITY);
		adapter.registerListener(Sensor.TYPE_ACCELEROMETER);
		assertTrue(sensors.hasListener(adapter));

		float[] values = { 0.5f, 9.8f, -1f };
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(values).build());
		// The delta of 0f demands exactly the floats that were sent.
		assertArrayEquals(values, adapter.getEventValue(Sensor.TYPE_ACCELEROMETER), 0f);

		// false pauses listening but keeps the registered types, as the re-registration below
		// shows.
		adapter.unRegisterAllListener(false);
		assertFalse(sensors.hasListener(adapter));
		adapter.reStartAllListener();
		assertTrue(sensors.hasListener(adapter));
		// true drops the registered types, so the restart after it registers nothing.
		adapter.unRegisterAllListener(true);
		adapter.reStartAllListener();
		assertFalse(sensors.hasListener(adapter));
	}
}
