/*
 * A started service that runs a MusicOperation with only getInfo chosen, which sends nothing, then
 * stops itself for that start id. starts counts starts; unbindService decrements it and stops the
 * service at zero.
 */
package net.peltedor.android.irank.music;

import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

public class MusicStatusRebroadcaster extends Service{
	private static final String TAG = "MusicStatusFetcher";
	
	private int starts = 0;
	
	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		starts++;
		
		Log.d(TAG, "recevied event, fetching details");
		new MusicOperation(this).getInfo().bind();
		stopSelf(startId);
	}
	
	@Override
	public void unbindService(ServiceConnection conn) {
		super.unbindService(conn);
		starts--;
		if (starts == 0) {
			stopSelf();
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

}
