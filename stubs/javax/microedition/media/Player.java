/* Stand-in for the MIDP-to-Android bridge library's Player, which the bridge implements. */
package javax.microedition.media;

public interface Player {

	/** 4 while it plays. */
	int getState();

	void stop() throws MediaException;

	long setMediaTime(long microseconds) throws MediaException;

	/** -1 loops for ever. */
	void setLoopCount(int count);

	void prefetch() throws MediaException;

	void start() throws MediaException;
}
