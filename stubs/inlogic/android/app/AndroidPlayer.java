/* Stand-in for the MIDP-to-Android bridge library: MIDP's Player on Android's MediaPlayer. */
package inlogic.android.app;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

class AndroidPlayer implements Player {

	private final MediaPlayer player = new MediaPlayer();
	private boolean prepared;

	AndroidPlayer(AssetFileDescriptor file) throws MediaException {
		try {
			player.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
			file.close();
		} catch (Exception e) {
			throw new MediaException(e.toString());
		}
	}

	@Override
	public int getState() {
		return player.isPlaying() ? STARTED : prepared ? PREFETCHED : UNREALIZED;
	}

	@Override
	public void stop() throws MediaException {
		if (player.isPlaying())
			player.pause();
	}

	@Override
	public long setMediaTime(long microseconds) throws MediaException {
		if (!prepared)
			throw new IllegalStateException("unrealized");
		player.seekTo((int) (microseconds / 1000));
		return microseconds;
	}

	@Override
	public void setLoopCount(int count) {
		// Only a negative count loops. Any other count plays once in this stub, unlike MIDP, where
		// a count of 2 or more plays that many times.
		player.setLooping(count < 0);
	}

	@Override
	public void prefetch() throws MediaException {
		try {
			if (!prepared)
				player.prepare();
			prepared = true;
		} catch (Exception e) {
			throw new MediaException(e.toString());
		}
	}

	@Override
	public void start() throws MediaException {
		prefetch();
		player.start();
	}

	@Override
	public void close() {
		player.release();
	}
}
