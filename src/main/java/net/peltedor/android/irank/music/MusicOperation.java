/*
 * Builds a media-key command fluently. nextTrack, prevTrack or playPause records one action, and
 * bind turns it into a simulated button press sent as ordered media-button broadcasts. Each
 * selector overwrites the field, so only the last one before bind counts. getInfo selects nothing,
 * so a fresh getInfo().bind() sends no key event.
 */
package net.peltedor.android.irank.music;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.KeyEvent;

public class MusicOperation {
	private static final String TAG = "MusicOperation";
	private final Context context;
	private enum Action {NEXT, PREV, PLAY_PAUSE};
	/**
	 * Null until a selector is called, and bind treats null as nothing to send.
	 */
	private Action action;
	
	public MusicOperation(Context context) {
		this.context = context;
	}
	
	public MusicOperation nextTrack() {
		action = Action.NEXT;
		return this;
	}
	
	public MusicOperation prevTrack() {
		action = Action.PREV;
		return this;
	}
	
	public MusicOperation playPause() {
		action = Action.PLAY_PAUSE;
		return this;
	}
	
	public MusicOperation getInfo() {
		return this;
	}
	
    /**
     * Sends a down event and then an up event with the same timestamp, in that order, so a
     * receiver sees one full press and release of the given keycode.
     */
    protected void sendMediaKeyEvent(int code) {
        // simulate a key press
        long eventtime = SystemClock.uptimeMillis();

        Intent downIntent = new Intent(Intent.ACTION_MEDIA_BUTTON, null);
        KeyEvent downEvent = new KeyEvent(eventtime, eventtime,
                KeyEvent.ACTION_DOWN, code, 0);
        downIntent.putExtra(Intent.EXTRA_KEY_EVENT, downEvent);
        context.sendOrderedBroadcast(downIntent, null);

        Intent upIntent = new Intent(Intent.ACTION_MEDIA_BUTTON, null);
        KeyEvent upEvent = new KeyEvent(eventtime, eventtime,
                KeyEvent.ACTION_UP, code, 0);
        upIntent.putExtra(Intent.EXTRA_KEY_EVENT, upEvent);
        context.sendOrderedBroadcast(upIntent, null);
        
	}
    
    private AudioManager getAudioManager(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
    
    public void bind() {
    	int keycode;
    	if (action == null) return;
    	switch(action) {
    	case NEXT: keycode = KeyEvent.KEYCODE_MEDIA_NEXT;
    		break;
    	case PREV: keycode = KeyEvent.KEYCODE_MEDIA_PREVIOUS;
    		break;
    	case PLAY_PAUSE: keycode = KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE;
    		break;
    	default: return;
    	}
    	sendMediaKeyEvent(keycode);
    }
}
