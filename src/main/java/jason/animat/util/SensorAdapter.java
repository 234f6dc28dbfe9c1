/*
 * Registers this object for any requested sensor type at the fastest rate and keeps the most
 * recent accelerometer reading. A flag array indexed by sensor type remembers what was registered,
 * so reStartAllListener can register it again after unRegisterAllListener(false). Other sensor
 * types get events but never update the stored values.
 */
package jason.animat.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.Arrays;

public class SensorAdapter implements SensorEventListener {

    // 传感器类-----------------------
    private SensorManager mSensorManager;

    private float[] sensorValue = new float[8];
    private SensorEventListener mSensor;
    private int[] sensorId;
    private Context mContext;

    public SensorAdapter(Context context){
        mContext = context;
        sensorId = new int[7];
        mSensorManager =(SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
    }

    public void registerListener(int sensorType) {
        // Grows the flag array so the type fits as an index, e.g. type 10 with length 7 gives a
        // copy of length 11 with the old flags kept.
        if (sensorType >= sensorId.length) {
            sensorId = Arrays.copyOf(sensorId, sensorType + 1);
        }
        sensorId[sensorType] = 1;
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(sensorType),SensorManager.SENSOR_DELAY_FASTEST);
    }

    /**
     * Returns whatever onSensorChanged last stored, whatever type is passed; before any
     * accelerometer event it is the initial eight zeros.
     */
    public float[] getEventValue(int sensorType){
        return sensorValue;
    }

    public void reStartAllListener(){
        for(int i=0; i<sensorId.length; i++){
            if(sensorId[i] == 1) {
                registerListener(i);
            }
        }
    }

    /**
     * With true the flags are cleared, so a later reStartAllListener registers nothing; with false
     * they survive for re-registering.
     */
    public void unRegisterAllListener(boolean isClearRegister){
        if(isClearRegister) {
            for (int i=0; i<sensorId.length; i++) {
                sensorId[i] = 0;
            }
        }
        mSensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType()==Sensor.TYPE_ACCELEROMETER){
            sensorValue=event.values;
        }
    }
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

}
