/*
 * Stand-in for the simulator library's CircularBuffer (not the original): a fixed-size ring buffer
 * that overwrites its oldest entry; it holds each robot's received messages.
 */
package EDU.gatech.cc.is.util;

public class CircularBuffer {
	private final Object[] items;
	private long count;

	public CircularBuffer(int capacity) {
		items = new Object[capacity];
	}

	public synchronized void put(Object o) {
		items[(int) (count % items.length)] = o;
		count++;
	}

	/** Index of the oldest entry still held. */
	synchronized long first() {
		return Math.max(0, count - items.length);
	}

	synchronized long end() {
		return count;
	}

	synchronized Object get(long index) {
		return items[(int) (index % items.length)];
	}
}
