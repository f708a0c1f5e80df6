/*
 * Stand-in for the simulator library's CircularBufferEnumeration (not the original): reads a
 * CircularBuffer from its oldest held entry on, including entries that arrive later.
 */
package EDU.gatech.cc.is.util;

import java.util.Enumeration;

@SuppressWarnings("rawtypes")
public class CircularBufferEnumeration implements Enumeration {
	private final CircularBuffer buffer;
	private long next;

	public CircularBufferEnumeration(CircularBuffer b) {
		buffer = b;
		next = b.first();
	}

	public boolean hasMoreElements() {
		next = Math.max(next, buffer.first());
		return next < buffer.end();
	}

	public Object nextElement() {
		if (!hasMoreElements())
			throw new java.util.NoSuchElementException();
		return buffer.get(next++);
	}
}
