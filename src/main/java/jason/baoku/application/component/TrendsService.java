/*
 * Runs posted tasks against the live service instance: post runs a task at once while the service
 * exists, otherwise queues it and starts the service, whose onCreate runs the queue in posting
 * order. The lock on waiting guards both running and the queue.
 */
package jason.baoku.application.component;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;

/**
 * 后台服务: runs the tasks that are posted to it, each given the running service.
 */
public class TrendsService extends Service {

	public interface TaskOperate<T> {
		<F> F frOperate(T ob);
	}

	private static TrendsService running;
	private static final ArrayList<TaskOperate<Service>> waiting = new ArrayList<TaskOperate<Service>>();

	/** 交给正在运行的服务执行, 服务未运行时先启动它 */
	public static void post(Context context, TaskOperate<Service> task) {
		synchronized (waiting) {
			if (running != null) {
				task.frOperate(running);
				return;
			}
			waiting.add(task);
		}
		// The service is started outside the lock; repeated starts before creation still lead to
		// one onCreate.
		context.startService(new Intent(context, TrendsService.class));
	}

	@Override
	public void onCreate() {
		super.onCreate();
		synchronized (waiting) {
			running = this;
			for (TaskOperate<Service> task : waiting) {
				task.frOperate(this);
			}
			waiting.clear();
		}
	}

	@Override
	public void onDestroy() {
		synchronized (waiting) {
			running = null;
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
