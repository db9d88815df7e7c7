/* Stand-in for the MIDP-to-Android bridge library's Player, which the bridge implements. */
package javax.microedition.media;

public interface Player {

	int UNREALIZED = 100;

	int PREFETCHED = 300;

	int STARTED = 400;

	int getState();

	void stop() throws MediaException;

	/** IllegalStateException while unrealized. */
	long setMediaTime(long microseconds) throws MediaException;

	/** -1 loops for ever. */
	void setLoopCount(int count);

	void prefetch() throws MediaException;

	void start() throws MediaException;

	void close();
}
